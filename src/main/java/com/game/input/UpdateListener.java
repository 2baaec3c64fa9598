/*
 * Called once per active pointer per update with its world point and frame delta.
 */
package com.game.input;

import com.badlogic.gdx.math.Vector3;

public interface UpdateListener extends Listener {

	public void onUpdate(Vector3 touchPt, float deltaTime);
}
