/*
 * The kinds of timed pickup; TimedPickup maps each to a texture and scale.
 */
package com.game.fish.sprite.pickup;

public enum PickupType {
	GOLD, BRAIN, HEALTH, HARPOON, SHEILD;
}
