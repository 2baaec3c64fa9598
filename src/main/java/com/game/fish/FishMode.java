/*
 * Two modes, SWIM and EAT; Plankton holds one as its mode.
 */
package com.game.fish;

public enum FishMode {
	SWIM,
	EAT
}
