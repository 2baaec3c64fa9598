package com.game.level.widget;

import com.badlogic.gdx.math.g;
import com.game.HitTest;
import com.game.input.TouchListener;
import com.game.level.BaseScreen;

import java.util.Iterator;

public class Button extends Widget implements TouchListener {
	private boolean pressed = false;

	public Button(String name, float x, float y, float width, float height, BaseScreen screen) {
		super(name, x, y, width, height, screen);
	}

	public void fireListeners() {
		for (Iterator<WidgetListener> i = listeners.iterator(); i.hasNext();) {
			i.next().onEvent(name);
		}
	}

	/**
	 * Sends onEventValue with the touch duration as value, then starts a cooldown equal to scale.
	 */
	public void onTap(float tick, g point) {
		/* Check if touch within the bounds */
		g copy = point.a();
		if (HitTest.contains(bounds, copy.a, copy.b)) {

			for (Iterator<WidgetListener> i = listeners.iterator(); i.hasNext();)
				i.next().onEventValue(name, tick, point);

			setCooldown(scale);
		}

	}

	@Override
	public void addListener(g point) {
		// Release: onEvent fires only if an earlier touch update landed inside the bounds.
		if (pressed)
			fireListeners();
		pressed = false;

	}

	@Override
	public void onTouchUpdate(g point, float touchDuration) {
		g copy = point.a();
		if (HitTest.contains(bounds, copy.a, copy.b)) {
			/* Check if touch within the bounds */
			pressed = true;
			// The touch duration is passed on as onTap's tick.
			onTap(touchDuration, point);

		}

	}

}
