/*
 * A widget that sends onEventPosition to each listener repeatedly while a touch is held inside it,
 * at most once per cooldown period.
 */
package com.game.level.widget;

import com.badlogic.gdx.math.Vector3;
import com.game.HitTest;
import com.game.input.UpdateListener;
import com.game.level.BaseScreen;

import java.util.Iterator;

public class RepeatButton extends Widget implements UpdateListener {
	public RepeatButton(String name, float x, float y, float width, float height, BaseScreen screen) {
		super(name, x, y, width, height, screen);
	}

	public void onRepeat(float touchDuration, Vector3 point) {
		if (HitTest.contains(bounds, point.x, point.y)) {
			/* Check if touch within the bounds */
			if (cooldown <= 0) {
				for (Iterator<WidgetListener> i = listeners.iterator(); i.hasNext();)
					i.next().onEventPosition(name, point, touchDuration);

				setCooldown(scale);

			}
		}

	}

	@Override
	public void onUpdate(Vector3 point, float tick) {
		if (HitTest.contains(bounds, point.x, point.y)) {
			// tick is passed on as touchDuration.
			onRepeat(tick, point);
		}

	}

};
