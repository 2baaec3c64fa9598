package com.game.input;

import com.badlogic.gdx.math.g;

public interface UpdateListener extends Listener {

	public void onUpdate(g touchPt, float deltaTime);
}
