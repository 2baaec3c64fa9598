/*
 * Handles the back key; TouchInputHandler calls dismiss(1f) when one is set.
 */
package com.game.input;

public interface BackListener extends Listener {
	public void dismiss(float delta);
}
