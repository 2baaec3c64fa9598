/*
 * A widget that reacts to touch. While a touch is held inside its bounds, it marks itself pressed
 * and sends onEventValue to each listener. On release after a press, it sends onEvent.
 */
package com.game.level.widget;

import com.badlogic.gdx.math.Vector3;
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

	public void onTap(float tick, Vector3 point) {
		/* Check if touch within the bounds */
		if (HitTest.contains(bounds, point.x, point.y)) {

			for (Iterator<WidgetListener> i = listeners.iterator(); i.hasNext();)
				i.next().onEventValue(name, tick, point);

			// Sets cooldown to scale (1 by default), so Widget.draw shows the pressed texture for
			// that much tick time.
			setCooldown(scale);
		}

	}

	@Override
	public void onTouchUp(Vector3 point) {
		if (pressed)
			fireListeners();
		// Cleared on every release, even outside the bounds, so only a release that follows a
		// press fires.
		pressed = false;

	}

	@Override
	public void onTouchUpdate(Vector3 point, float touchDuration) {
		if (HitTest.contains(bounds, point.x, point.y)) {
			/* Check if touch within the bounds */
			pressed = true;
			// touchDuration is passed as the tick value, and onTap checks the bounds again.
			onTap(touchDuration, point);

		}

	}

}
