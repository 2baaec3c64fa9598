package com.game.input;

import com.badlogic.gdx.a_2;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.o;
import com.game.level.ScreenState;

import java.util.ArrayList;
import java.util.List;

/**
 * Each update polls pointers 0 to 19 and passes their points to the registered listeners. The
 * constructor passes this instance to app.c().a.
 */
public class TouchInputHandler implements o {

	private h camera;
	private boolean enabled = true;
	
	/**
	 * There is one reused vector per pointer index. Listeners get these same objects, so the
	 * values change on the next update.
	 */
	private g[] worldTouches;
	private g[] touchPoints;
	
	private List touchListeners;
	private List updateListeners;
	private List overlays;
	private BackListener backListener;
	private List pausedUpdateListeners;
	
	private boolean dragging = false;
	private int dragCount = 0;
	
	protected ScreenState state = ScreenState.GAME_RUNNING;	
	private a_2 app;

	public TouchInputHandler() {
		// The size 20 must match the loop bounds below and every pointer index passed to the touch
		// callbacks.
		this.worldTouches = new g[20];
		this.touchPoints = new g[20];
		this.touchListeners = new ArrayList();
		this.updateListeners = new ArrayList();
		this.overlays = new ArrayList();
		backListener = null;
		this.pausedUpdateListeners = new ArrayList();
		app = com.badlogic.gdx.g.a;
		for (int i = 0; i < 20; i++) {
			worldTouches[i] = new g();
		}
		for (int i = 0; i < 20; i++) {
			touchPoints[i] = new g();
		}

		app.c().a(this);

		com.badlogic.gdx.g.d.a(true);
	}

	public void update() {
		if (enabled == false)
			return;
		// Every later step calls camera.a, so a missing camera skips the whole update.
		if (camera == null) return;

		if (com.badlogic.gdx.g.d.b()) {
			for (int i = 0; i < 20; i++) {
				// A pointer at x or y equal to 0 is skipped just like an inactive one.
				if (com.badlogic.gdx.g.d.c(i)
						&& com.badlogic.gdx.g.d.a(i) > 0
						&& com.badlogic.gdx.g.d.b(i) > 0) {
					this.camera.a(worldTouches[i].a(com.badlogic.gdx.g.d.a(i),
							com.badlogic.gdx.g.d.b(i), 0));

					// While paused, only the paused list runs and regular update listeners get
					// nothing.
					if (state == ScreenState.GAME_PAUSED) {
						for (UpdateListener listener : (List<UpdateListener>) this.pausedUpdateListeners) {
							listener.onUpdate(worldTouches[i], app.b().d());
						}
					} else {
						for (UpdateListener listener : (List<UpdateListener>) this.updateListeners) {
							listener.onUpdate(worldTouches[i], app.b().d());
						}
					}

				}
			}
		}

		// Touch listeners get every active pointer whether or not the game is paused.
		for (int i = 0; i < 20; i++) {
			if (com.badlogic.gdx.g.d.c(i) && (com.badlogic.gdx.g.d.a(i) > 0)
					&& (com.badlogic.gdx.g.d.b(i) > 0)) {

				this.camera.a(worldTouches[i].a(com.badlogic.gdx.g.d.a(i),
						com.badlogic.gdx.g.d.b(i), 0));

				for (TouchListener listener : (List<TouchListener>) this.touchListeners) {
					listener.onTouchUpdate(worldTouches[i], app.b().d());
				}

			}
		}
	}

	/**
	 * Codes are 1 touch, 2 update, 3 overlay and 4 back, and other codes are ignored. Duplicates
	 * are skipped. A listener of the wrong interface for its code throws ClassCastException.
	 */
	public void addListener(int type, Listener listener) {
		switch (type) {
		case 1: // touch listener
			if (!touchListeners.contains(listener))
				this.touchListeners.add((TouchListener) listener);
			break;
		case 2: // update listener
			if (!updateListeners.contains(listener))
				this.updateListeners.add((UpdateListener) listener);
			break;
		case 3: // overlay
			if (!overlays.contains(listener))
				this.overlays.add((Overlay) listener);
			break;
		case 4: // back listener
			this.backListener = (BackListener) listener;

			break;
		default:
			break;
		}
	}

	public void setCamera(h camera2) {
		this.camera = camera2;
	}

	public void setState(ScreenState state) {
		this.state = state;
	}

	@Override
	public boolean a(int keycode) {		
		// 4 is the Android back key
		if ((keycode == 4)) {

			if (this.backListener != null) {
				// The argument is always 1f, whatever the frame time.
				this.backListener.dismiss(1f);
			}
			else {
				com.badlogic.gdx.g.a.e();
			}
			return true;
		}
		return false;

	}

	@Override
	public boolean a(char character) {
		return false;
	}

	@Override
	public boolean b(int keycode) {
		return false;
	}

	@Override
	public boolean a(int x, int y, int pointer) {
		// Only counts drag events and stores no position. Each touch down resets the count to 0.
		dragCount++;
		return true;
	}

	@Override
	public boolean a(int x, int y, int pointer, int button) {

		if (enabled == false)
			return false;
		if (camera == null)
			return false;

		// pointer must be below 20, or this index throws.
		this.camera.a(this.touchPoints[pointer].a(x, y, 0));

		this.dragCount = 0;
		return true;

	}

	@Override
	public boolean b(int x, int y, int pointer, int button) {
		if (enabled == false)
			return false;
		// Only the release of pointer 0 reaches listeners. Other pointers return false.
		if (pointer > 0)
			return false;

		touchPoints[pointer].a(0, 0, 0);
		for (TouchListener listener : (List<TouchListener>) this.touchListeners) {
			listener.onTouchUp(touchPoints[pointer]);
		}

		return true;
	}

	/**
	 * Returns the live list. Paused listeners are added here directly, because addListener has no
	 * code for them.
	 */
	public List getPausedUpdateListeners() {
		return pausedUpdateListeners;
	}

	public void removeListener(int type, Listener listener) {
		switch (type) {
		case 1: // touch listener
			this.touchListeners.remove((TouchListener) listener);
			break;
		case 2: // update listener
			this.updateListeners.remove((UpdateListener) listener);
			break;
		case 3: // overlay
			this.overlays.remove((Overlay) listener);
			break;
		// Clears the back listener whichever listener is passed.
		case 4: // back listener
			this.backListener = null;
			break;
		default:
			break;
		}

	}
}
