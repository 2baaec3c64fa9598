/*
 * Component that steers the screen's fish every frame. Its constructor takes the player and the
 * accelerator button from the current stage, which must be an AcceleratorScreen, and registers
 * itself as the button's listener. While enabled, update reads a tilt (the accelerometer X, or
 * touchTilt when touchControl is set) and moves the fish vertically. Each frame it also drifts the
 * fish left toward x = 10, while value events from the button push it right.
 */
package com.mellerio.tilt;

import com.badlogic.gdx.Input.Peripheral;
import com.badlogic.gdx.math.Vector3;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.game.screen.component.ComponentList;
import com.game.fish.Fish;
import com.game.level.widget.WidgetListener;

public class TiltInput extends ComponentHandler implements WidgetListener {
	
	public boolean enabled = true;
	public boolean touchEnabled = false;
	public boolean touchControl = false;
	public float touchTilt = 0;
	boolean accelerometerAvailable = com.badlogic.gdx.Gdx.input.isPeripheralAvailable(Peripheral.Accelerometer);
	Vector3[] touches = null;
	
	private int touchCount = 0;
	private Vector3 tmpVector = new Vector3();
	
	private Fish player;

	public TiltInput(BaseScreen g) {
		super(g);
		player = (Fish) ((AcceleratorScreen) g.getStage()).getPlayer();
		((AcceleratorScreen) g.getStage()).getAcceleratorComponent().addListener(this);
		// Without an accelerometer, update never reads tilt, but button pushes and the leftward
		// drift still act.
		if (!accelerometerAvailable) {
			enabled = false;
		}
	}

	@Override
	public void onAdded (ComponentList list) {
		
	}

	@Override
	public void onEvent (String id) {
		
	}

	@Override
	public void onEventValue (String id, float value, Vector3 coords) {
		if (id.equals("accelerator_component")) {
			// Pushes right only while x is below this threshold, so button events stop moving the
			// fish beyond it.
			if (player.x < 369.23077f) {
				movePlayerHorizontally(50, value);
			}
		}
	}

	@Override
	public void onEventPosition (String id, Vector3 coords, float delta) {
		if (id.equals("tiltOrTouchComponent")) {	
		}
	}

	private void movePlayerVertically (float accelerometerValue, float deltaValue) {
		// Magnitudes under 5 are raised to 5 keeping their sign, e.g. 3 becomes 5 and -3 becomes
		// -5; 0 stays 0 because signum(0) is 0.
		if (Math.abs(accelerometerValue) < 5) {
			accelerometerValue = Math.signum(accelerometerValue) * 5;
		}
		float amountToMove = 15 * accelerometerValue * deltaValue;
		// Positive tilt lowers y, e.g. tilt 18 at delta 0.016 subtracts 15 * 18 * 0.016 = 4.32.
		float newValue = player.y - amountToMove;
		
		// Keeps y within 1..219: a result below 0 becomes 1, and one above 220 becomes 219.
		if (newValue < 0)
			newValue = 1;
		else if (newValue > (240-20))
			newValue = 239-20;
		
		player.y = newValue;

	}

	private float readTilt () {
		return touchControl == true ? -touchTilt : com.badlogic.gdx.Gdx.input.getAccelerometerX();
	}
	
	private void movePlayerHorizontally (float accelerometerValue, float deltaValue) {
		// The x limits are checked before the step, so a single step of 6 * value * delta can
		// carry x past 480 or below 10.
		if (accelerometerValue > 0 && player.x < 480) {
			player.x = player.x + accelerometerValue * 6.0f * deltaValue;
		}

		if (accelerometerValue < 0 && player.x > 10) {
			player.x = player.x + accelerometerValue * 6.0f * deltaValue;
		}
	}

	@Override
	public void update (float delta) {

		// read rotation
		if (enabled) {
			// Scaled by 9, then only magnitudes above 2 and below 85 move the fish, e.g. a raw 1
			// gives 9 and moves it, while a raw 10 gives 90 and is ignored.
			float tilt = readTilt() * 9f;
			
				if (Math.abs(tilt) > 2 && ((tilt > 0 && tilt < 85) || (tilt < 0 && tilt > -85))) {
				movePlayerVertically(tilt, delta);
			} else {
				if (player.rotation < 0) {
				}
				else if (player.rotation > 0) {
				}
			}
		}

		// The drift runs even when disabled, e.g. at delta 0.016 it moves x by -25 * 6 * 0.016 =
		// -2.4.
		if (player.x > 10)
			movePlayerHorizontally(-25, delta);
	}

}
