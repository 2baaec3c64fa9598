package com.game.level;

import com.game.asset.GameAssets;
import com.game.input.BackListener;
import com.game.input.TouchInputHandler;
import com.game.level.widget.Widget;
import com.game.render.GameRenderer;
import com.game.screen.Updatable;
import com.game.screen.component.ComponentList;
import com.game.screen.component.PassiveHandler;
import com.velverex.GameSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the main Game screen, containing the rendered world and the control
 * stage
 * 
 */
public abstract class BaseScreen implements BackListener {

	protected List obstacles = new ArrayList();
	protected List bullets = new ArrayList();
	/* Active sprites */
	public List items = new ArrayList(); 
	/* Screen specific updates */
	protected Updatable screen;
	/* The Scrolling world part of the screen, rendered sprites */
	protected GameRenderer world;
	/* The fixed position actions */
	protected PassiveHandler input;
	/* Parent game, level holder */
	public com.game.screen.BaseScreen game;
	/* Current active game state */
	protected ScreenState state = ScreenState.GAME_RUNNING;
	/* Component list, holding the game actions */
	protected ComponentList stage;
	/* Time passed in current level */
	protected float elapsed = 0;

	/**
	 * @param game
	 *            Parent / main view game
	 */
	public BaseScreen(com.game.screen.BaseScreen game) {

		this.game = game;
		// The pause flag is static, so a pause left from an earlier screen must be cleared here.
		GameRenderer.paused = false;
		/* Refresh the stages */
		game.setUpdater(new ComponentList());
		game.setInputHandler(new TouchInputHandler());
		/* Prepare the scrolling world with the 2d renderer */
		world = new GameRenderer(this);
		// getUpdater must return a list: the add below runs even when it is null.
		stage = game.getUpdater();
		if (stage != null)
			stage.clear();

		// Runs after the GameRenderer is built, since its camera is passed here.
		game.getInputHandler().setCamera(world.getCamera());

		input = new PassiveHandler(game);
		input.setActive(true);
		stage.add(input);
		// Clear any input when swiching screen
		game.getInputHandler().clearInput();

	}

	public List getItems() {
		return items;
	}

	public ScreenState getState() {
		return state;
	}

	public float getElapsed() {
		return elapsed;
	}

	/**
	 * Prepare level game content
	 */
	public abstract void prepare();

	/**
	 * @param tick
	 *            Time passed
	 */
	public void update(float tick) {
		// elapsed takes the raw tick, but the world step is capped at 0.1 so one long frame cannot
		// jump the simulation.
		elapsed += tick;
		/*
		 * Scroll the camera during the first 10 seconds, and again between 15
		 * and 18 seconds at a speed depending on the counter scale.
		 */
		if (elapsed < 10)
			world.offsetX -= 2.0f * tick;
		// At counter scale 10 or more nothing scrolls in this window; at scale 6 with tick 0.02,
		// offsetX drops by 0.08.
		if (elapsed > 15 && elapsed < 18)
			if (GameSettings.getCounterScale() < 5)
				world.offsetX -= 2.0f * tick;
			else if (GameSettings.getCounterScale() < 8)
				world.offsetX -= 4.0f * tick;
			else if (GameSettings.getCounterScale() < 10)
				world.offsetX -= 4.0f * tick;

		/* Normal update */
		if (tick > 0.1f)
			updateWorld(0.1f);
		else
			updateWorld(tick);

	}

	/**
	 * @param screen
	 *            Level specific updater
	 */
	public void setScreen(Updatable screen) {
		this.screen = screen;
	}

	/**
	 * Release content if required
	 */
	public abstract void release();

	/**
	 * Music starts once, after about 0.3 of ticks with sound enabled; while sound is off the delay
	 * does not advance.
	 */
	private boolean finished = false;
	private float delayTimer = 0;

	/**
	 * Render the game, with tick as the time period between this and previous
	 * frame.
	 */
	public void tick(float tick) {
		// Rendering continues every frame, also after the music has started.
		world.render(tick);
		if (finished)
			return;
		if (GameSettings.isSound()) {
			if (delayTimer > 0.3) {
				GameAssets.happyMusic.play();

				finished = true;
			} else
				delayTimer += tick;

		}
	}

	/**
	 * @param tick
	 *            Time passed in the frame
	 */
	protected void updateWorld(float tick) {

		// Advances every stage component, including the input handler added in the constructor.
		stage.update(tick);

	}

	@Override
	public void dismiss(float tick) {

	}

	/**
	 * free used resources
	 */
	public void dispose() {
		// World and stage end up null, so update and tick must not run after this.
		obstacles.clear();
		bullets.clear();
		items.clear();
		if (world != null)
			world.dispose();
		world = null;
		if (stage != null)
			stage.clear();
		stage = null;

	}

	public List<Widget> getObstacles() {
		return obstacles;
	}

	public List getBullets() {
		return bullets;
	}

	public com.game.screen.BaseScreen getGame() {
		return game;
	}

	public void setState(ScreenState state) {
		this.state = state;
	}

}
