/*
 * Receives libGDX input and passes touches to listeners registered by an int type: 1 touch, 2
 * update, 3 overlay and 4 for the single back listener. The caller polls update each frame. It
 * unprojects every active pointer through the camera and calls the update listeners, or the paused
 * ones when state is GAME_PAUSED, then the touch listeners. touchDown and touchUp arrive as
 * events, and the back key goes to the back listener or exits the app. No touch is stored or
 * delivered until setCamera has been called.
 */
package com.game.input;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.InputProcessor;
import com.game.level.ScreenState;

import java.util.ArrayList;
import java.util.List;

/**
 * Each update polls pointers 0 to 19 and passes their points to the registered listeners. The
 * constructor passes this instance to app.getInput().setInputProcessor.
 */
public class TouchInputHandler implements InputProcessor {

	private OrthographicCamera camera;
	private boolean enabled = true;
	
	/**
	 * One reused vector per pointer slot. Listeners receive these same instances, so a reference
	 * they keep is overwritten on the next update.
	 */
	private Vector3[] worldTouches;
	/**
	 * Last touch-down position per pointer in world units; touchUp resets slot 0 to the origin.
	 */
	private Vector3[] touchPoints;
	
	private List touchListeners;
	private List updateListeners;
	private List overlays;
	private BackListener backListener;
	/**
	 * addListener has no type for this list; callers fill it through getPausedUpdateListeners.
	 */
	private List pausedUpdateListeners;
	
	private boolean dragging = false;
	private int dragCount = 0;
	
	protected ScreenState state = ScreenState.GAME_RUNNING;	
	private Application app;

	public TouchInputHandler() {
		this.worldTouches = new Vector3[20];
		this.touchPoints = new Vector3[20];
		this.touchListeners = new ArrayList();
		this.updateListeners = new ArrayList();
		this.overlays = new ArrayList();
		backListener = null;
		this.pausedUpdateListeners = new ArrayList();
		// Reads Gdx.app, so the handler must be built after the libGDX application has started.
		app = com.badlogic.gdx.Gdx.app;
		for (int i = 0; i < 20; i++) {
			worldTouches[i] = new Vector3();
		}
		for (int i = 0; i < 20; i++) {
			touchPoints[i] = new Vector3();
		}

		// Registering here replaces any input processor set before.
		app.getInput().setInputProcessor(this);

		// Catching the back key delivers it to keyDown instead of the system's default back
		// action.
		com.badlogic.gdx.Gdx.input.setCatchBackKey(true);
	}

	public void update() {
		if (enabled == false)
			return;
		// Every later step calls camera.unproject, so a missing camera skips the whole update.
		if (camera == null) return;

		if (com.badlogic.gdx.Gdx.input.isTouched()) {
			for (int i = 0; i < 20; i++) {
				// Pointers with a screen x or y of exactly 0 are skipped along with untouched
				// ones.
				if (com.badlogic.gdx.Gdx.input.isTouched(i)
						&& com.badlogic.gdx.Gdx.input.getX(i) > 0
						&& com.badlogic.gdx.Gdx.input.getY(i) > 0) {
					this.camera.unproject(worldTouches[i].set(com.badlogic.gdx.Gdx.input.getX(i),
							com.badlogic.gdx.Gdx.input.getY(i), 0));

					// Each listener is called once per active pointer, so two fingers mean two
					// onUpdate calls per frame, both with the same delta.
					if (state == ScreenState.GAME_PAUSED) {
						for (UpdateListener listener : (List<UpdateListener>) this.pausedUpdateListeners) {
							listener.onUpdate(worldTouches[i], app.getGraphics().getDeltaTime());
						}
					} else {
						for (UpdateListener listener : (List<UpdateListener>) this.updateListeners) {
							listener.onUpdate(worldTouches[i], app.getGraphics().getDeltaTime());
						}
					}

				}
			}
		}

		// This second pass runs without the isTouched() guard; the per-pointer isTouched(i) test
		// still selects the same pointers.
		for (int i = 0; i < 20; i++) {
			if (com.badlogic.gdx.Gdx.input.isTouched(i) && (com.badlogic.gdx.Gdx.input.getX(i) > 0)
					&& (com.badlogic.gdx.Gdx.input.getY(i) > 0)) {

				this.camera.unproject(worldTouches[i].set(com.badlogic.gdx.Gdx.input.getX(i),
						com.badlogic.gdx.Gdx.input.getY(i), 0));

				for (TouchListener listener : (List<TouchListener>) this.touchListeners) {
					listener.onTouchUpdate(worldTouches[i], app.getGraphics().getDeltaTime());
				}

			}
		}
	}

	public void addListener(int type, Listener listener) {
		switch (type) {
		case 1: // touch listener
			// contains uses equals, so adding the same listener twice keeps one entry; the cast
			// throws ClassCastException if the object is not of that type.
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
			// Only one back listener is kept, so a new one replaces the old.
			this.backListener = (BackListener) listener;

			break;
		default:
			break;
		}
	}

	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}

	public void setState(ScreenState state) {
		this.state = state;
	}

	@Override
	public boolean keyDown(int keycode) {		
		// Returning true marks the back key as handled, whether it was dismissed or the app
		// exited.
		if (keycode == Keys.BACK) {

			if (this.backListener != null) {
				this.backListener.dismiss(1f);
			}
			else {
				com.badlogic.gdx.Gdx.app.exit();
			}
			return true;
		}
		return false;

	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		// Counts every drag event for any pointer, even while disabled or without a camera.
		dragCount++;
		return true;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

		if (enabled == false)
			return false;
		if (camera == null)
			return false;

		// pointer indexes the 20-slot array, and the point is stored in world units.
		this.camera.unproject(this.touchPoints[pointer].set(x, y, 0));

		this.dragCount = 0;
		return true;

	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (enabled == false)
			return false;
		// Only the first pointer's release is reported; other pointers return false.
		if (pointer > 0)
			return false;

		// The slot is zeroed before notifying, so listeners get (0, 0, 0) rather than where the
		// finger lifted; this method runs even without a camera.
		touchPoints[pointer].set(0, 0, 0);
		for (TouchListener listener : (List<TouchListener>) this.touchListeners) {
			listener.onTouchUp(touchPoints[pointer]);
		}

		return true;
	}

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
		case 4: // back listener
			// Type 4 clears the back listener whatever object is passed in.
			this.backListener = null;
			break;
		default:
			break;
		}

	}

	@Override
	public boolean touchCancelled(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * Clears any input kept from the previous screen: the stored touch points and the drag count.
	 */
	public void clearInput() {
		for (int i = 0; i < 20; i++) {
			worldTouches[i].set(0, 0, 0);
			touchPoints[i].set(0, 0, 0);
		}
		dragCount = 0;
	}
}
