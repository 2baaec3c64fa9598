/*
 * A repeat button that also accepts back events, and does nothing on dismiss.
 */
package com.game.level.widget;

import com.game.input.BackListener;
import com.game.level.BaseScreen;

public class SimpleButton extends RepeatButton implements BackListener {

	public SimpleButton(String name, float x, float y, float width, float height, BaseScreen screen) {
		super(name, x, y, width, height, screen);
	}

	@Override
	public void dismiss(float tick) {

	}

}
