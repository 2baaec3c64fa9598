/*
 * Fish.draw maps each of these four states to a cartoon animation.
 */
package com.game.fish;

public enum FishState {
	SWIM,
	EAT,
	CAUGHT,
	STARVED
}
