package com.game.input;

import com.badlogic.gdx.math.g;

public interface TouchListener extends Listener {

	public void onTouchUpdate(g touchPt, float deltaTime);
	
	public void onTouchUp(g touchPt);
	
}
