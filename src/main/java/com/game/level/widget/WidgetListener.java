/*
 * The callbacks buttons send with the widget's name: release, held press with a value, and repeat
 * with a position.
 */
package com.game.level.widget;

import com.badlogic.gdx.math.Vector3;

public interface WidgetListener {
	public void onEvent(String name);

	public void onEventValue(String event, float value, Vector3 point);

	public void onEventPosition(String event, Vector3 point, float value);

}
