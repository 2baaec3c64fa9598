package com.game.level.widget;

import com.badlogic.gdx.math.g;

/**
 * Buttons call onEvent on release and onEventValue on a tap; repeat buttons call onEventPosition.
 */
public interface WidgetListener {
	public void onEvent(String name);

	public void onEventValue(String event, float value, g point2);

	public void onEventPosition(String event, g point, float value);

}
