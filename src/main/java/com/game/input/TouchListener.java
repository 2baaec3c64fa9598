/*
 * Gets each active pointer's world point per update, and a zeroed point when the first pointer
 * lifts.
 */
package com.game.input;

import com.badlogic.gdx.math.Vector3;

public interface TouchListener extends Listener {

	public void onTouchUpdate(Vector3 touchPt, float deltaTime);
	
	public void onTouchUp(Vector3 touchPt);
	
}
