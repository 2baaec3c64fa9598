package com.velverex;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.game.input.TouchInputHandler;
import com.game.level.ScreenState;
import com.game.level.widget.Button;
import com.game.level.widget.RepeatButton;
import com.game.level.widget.TextLabel;
import com.game.level.widget.TimedLabel;
import com.game.level.widget.Widget;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone under Robolectric: starts the launcher on a 480 by 320 surface with the device's GL
 * stand-in, draws frames of 1/60 s, and delivers taps and the back key as the screen would.
 */
public class Phone {
	static final long FRAME_NANOS = 1000000000L / 60;

	public final AndroidLauncher launcher;
	final AndroidGraphics graphics;
	final GL10 gl10 = DeviceGL.gl10();

	public Phone() {
		this(false);
	}

	/** A phone with or without an accelerometer. */
	public Phone(boolean accelerometer) {
		// the phone's media player reads each sound asset as a 2 s clip
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		if (accelerometer)
			shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		graphics = (AndroidGraphics) launcher.getGraphics();
		graphics.onSurfaceCreated(gl10, null);
		graphics.setGL20(DeviceGL.gl20());
		graphics.onSurfaceChanged(gl10, 480, 320);
		frames(1);
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Tilts the phone: the accelerometer reads the value on its first two axes. */
	public void tilt(float value) {
		Sensor sensor = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(new float[] { value, value, 0 }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	public ToffeeSnapper game() {
		return (ToffeeSnapper) launcher.getApplicationListener();
	}

	public void frames(int count) {
		for (int i = 0; i < count && !launcher.isFinishing(); i++) {
			set(graphics, "lastFrameTime", System.nanoTime() - FRAME_NANOS);
			graphics.onDrawFrame(gl10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Touches the screen at x, y (pixels from the top left) for the given frames, then lets go. */
	public void tap(float x, float y, int heldFrames) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(heldFrames);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Taps the point given in the game's own coordinates (origin bottom left). */
	public void tapGame(float x, float y) {
		tap(x, 320 - y, 1);
	}

	public void back() {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	public com.game.level.BaseScreen stage() {
		return game().getStage();
	}

	/** The text of each visible label on the current stage, alerts included. */
	public List<String> labels() {
		List<String> texts = new ArrayList<String>();
		for (Widget widget : new ArrayList<Widget>(stage().getObstacles())) {
			if (widget.isVisible() && widget instanceof TextLabel)
				texts.add((String) get(widget, "text"));
			else if (widget.isVisible() && widget instanceof TimedLabel)
				texts.add((String) get(widget, "label"));
		}
		return texts;
	}

	/** The name of each button that touches reach now. */
	public List<String> buttons() {
		TouchInputHandler input = game().getInputHandler();
		List<Object> listeners = new ArrayList<Object>();
		if (get(input, "state") == ScreenState.GAME_PAUSED) {
			listeners.addAll((List<?>) get(input, "pausedUpdateListeners"));
		} else {
			listeners.addAll((List<?>) get(input, "updateListeners"));
			listeners.addAll((List<?>) get(input, "touchListeners"));
		}
		List<String> names = new ArrayList<String>();
		for (Object listener : listeners)
			if (listener instanceof RepeatButton || listener instanceof Button)
				names.add(((Widget) listener).getName());
		return names;
	}

	public String settings() {
		return "coins=" + GameSettings.getCoins() + " pearls=" + GameSettings.getPearl() + " hearts="
				+ GameSettings.getHeart() + " shield=" + GameSettings.getShield() + " brain=" + GameSettings.getBrain()
				+ " harpoon=" + GameSettings.getHarpoon() + " health=" + GameSettings.getHealth() + " best="
				+ GameSettings.getMaxScore() + " dare=" + GameSettings.getDareLevel() + " counter="
				+ GameSettings.getCounter() + " sound=" + GameSettings.isSound() + " firstTime="
				+ GameSettings.isFirstTime();
	}

	public String dump() {
		if (launcher.isFinishing())
			return "app: finished\n";
		return "stage: " + stage().getClass().getSimpleName() + "\nlabels: " + labels() + "\nbuttons: " + buttons()
				+ "\nsettings: " + settings() + "\n";
	}

	static Object get(Object owner, String name) {
		try {
			return field(owner.getClass(), name).get(owner);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	static void set(Object owner, String name, long value) {
		try {
			field(owner.getClass(), name).setLong(owner, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field field(Class<?> type, String name) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the super class
			}
		}
		throw new IllegalArgumentException(name);
	}
}
