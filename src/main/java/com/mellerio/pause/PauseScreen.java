/*
 * A scrolling game screen with a pause menu driven by its state field, which update reads every
 * frame. GAME_PAUSED removes the pause icon and accelerator and shows continue, home and help,
 * while PAUSED_NO_MENU only removes the controls. CONTINUE_GAME restores the controls and returns
 * to GAME_RUNNING. END goes to nextScreen, or to a new welcome screen when it is null.
 * PauseButtonListener and the back key (dismiss) set the state.
 */
package com.mellerio.pause;

import com.badlogic.gdx.math.Rectangle;
import com.game.level.ScreenState;
import com.game.level.widget.RepeatButton;
import com.game.level.widget.SimpleButton;
import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.input.BackListener;
import com.game.render.GameRenderer;
import com.game.screen.BaseScreen;
import com.game.welcome.WelcomeScreen;
import com.mellerio.scenery.ScrollingBackground;
import com.velverex.GameSettings;

public class PauseScreen extends ScrollingBackground implements BackListener {

	/**
	 * When left null, the END state opens a new WelcomeScreen with eligible set.
	 */
	public com.game.level.BaseScreen nextScreen = null;
	protected SimpleButton pauseIcon;
	protected PauseButtonListener buttonListener;

	private RepeatButton continueButton;
	private RepeatButton homeButton;

	private RepeatButton helpButton;

	public PauseScreen(BaseScreen screen) {
		super(screen);

		this.createButtons();

		// Created after createButtons; its constructor reads the buttons through the screen's
		// stage cast to PauseScreen.
		buttonListener = new PauseButtonListener(screen);
		buttonListener.setActive(true);
		screen.getInputHandler().addListener(4, this);
	}

	private final void createButtons() {

		pauseIcon = new SimpleButton("pauseIcon", 457f, 300f, 12f, 18f, this);
		pauseIcon.setTexture(Sprites.pause);
		pauseIcon.setPressedTexture(Sprites.pause);
		pauseIcon.setScale(1f);
		// The 80 by 80 touch area from (450, 290) is far larger than the 12 by 18 icon.
		pauseIcon.setBounds(new Rectangle(450f, 290f, 80f, 80f));
		game.getInputHandler().addListener(2, pauseIcon);
		obstacles.add(pauseIcon);
		continueButton = new RepeatButton("continue_component", 182f, 200f,
				128f, 128f, this);
		continueButton.setTexture(Sprites.continueButton);
		continueButton.setPressedTexture(Sprites.continueButton);
		continueButton.setScale(1f);
		// Bounds are 40 high and start 50 above the drawn y; home and help use the same offset.
		continueButton.setBounds(new Rectangle(180f, 250f, 128f, 40f));

		homeButton = new RepeatButton("home_component", 180f, 150f, 128f, 128f,
				this);
		homeButton.setTexture(Sprites.home);
		homeButton.setPressedTexture(Sprites.home);
		homeButton.setScale(1f);
		homeButton.setBounds(new Rectangle(180f, 200f, 128f, 40f));

		helpButton = new RepeatButton("help_component", 188f, 100f, 128f, 128f,
				this);
		helpButton.setTexture(Sprites.help);
		helpButton.setPressedTexture(Sprites.help);
		helpButton.setScale(1f);
		helpButton.setBounds(new Rectangle(180f, 150f, 128f, 40f));

	}

	private void showMenuButtons() {
		// Runs every frame while GAME_PAUSED; the homeButton check keeps the buttons from being
		// added twice to obstacles and the paused-update list.
		if (!this.obstacles.contains(homeButton)) {

			game.getInputHandler().getPausedUpdateListeners().add(continueButton);
			obstacles.add(continueButton);
			game.getInputHandler().getPausedUpdateListeners().add(homeButton);
			obstacles.add(homeButton);

			game.getInputHandler().getPausedUpdateListeners().add(helpButton);
			obstacles.add(helpButton);

		}
	}

	private void hideMenuButtons() {
		obstacles.remove(continueButton);
		obstacles.remove(homeButton);
		obstacles.remove(helpButton);
	}

	private void hideGameControls(float delta) {

		// Skipped once the menu shows, so under GAME_PAUSED the removal happens on the first frame
		// only; under PAUSED_NO_MENU the menu never shows, so it repeats each frame.
		if (!this.obstacles.contains(homeButton)) {

			obstacles.remove(pauseIcon);
			game.getInputHandler().removeListener(2, pauseIcon);

			obstacles.remove(acceleratorComponent);
			game.getInputHandler().removeListener(1, acceleratorComponent);
		}
	}

	/**
	 * Runs once per CONTINUE_GAME, since that state switches to GAME_RUNNING in the same frame.
	 */
	private void resumeGame(float delta) {
		game.getInputHandler().addListener(2, pauseIcon);
		obstacles.add(pauseIcon);
		game.getInputHandler().addListener(1, acceleratorComponent);
		obstacles.add(acceleratorComponent);
		hideMenuButtons();
	}

	@Override
	public void update(float delta) {

		switch (this.state) {
		case GAME_RUNNING:
			super.update(delta);
			break;
		case GAME_PAUSED:

			game.getInputHandler().setState(ScreenState.GAME_PAUSED);
			hideGameControls(delta);
			this.showMenuButtons();
			GameRenderer.paused = true;
			break;
		case PAUSED_NO_MENU:
			game.getInputHandler().setState(ScreenState.GAME_PAUSED);
			hideGameControls(delta);
			GameRenderer.paused = true;
			break;
		case CONTINUE_GAME:
			if (GameSettings.isSound()) {
				GameAssets.happyMusic.play();
			}

			game.getInputHandler().setState(ScreenState.CONTINUE_GAME);
			// Empties the list showMenuButtons filled; hideMenuButtons in resumeGame clears
			// obstacles, so the next pause adds both afresh.
			game.getInputHandler().getPausedUpdateListeners().clear();
			resumeGame(delta);
			state = ScreenState.GAME_RUNNING;
			GameRenderer.paused = false;
			break;

		case GAME_HELP:
			super.update(delta);
			break;
		case END_GAME:
			game.getInputHandler().setState(ScreenState.GAME_PAUSED);
			GameRenderer.paused = true;
			// Only the inherited screen field is updated here, if one is set, while the game
			// itself stays paused.
			if (screen != null) {
				screen.update(delta);
			}
			break;
		case END:
			game.getInputHandler().getPausedUpdateListeners().clear();
			if (GameSettings.isSound()) {
				GameAssets.happyMusic.play();
			}
			game.getInputHandler().setState(ScreenState.GAME_RUNNING);
			if (null == nextScreen) {
				WelcomeScreen.eligible = true;
				game.setStage(new WelcomeScreen(game));
			} else {
				game.setStage(nextScreen);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void dismiss(float delta) {
		// The back key pauses only a running game; in any other state it is ignored.
		if (this.state == ScreenState.GAME_RUNNING) {
			this.state = ScreenState.GAME_PAUSED;
			GameAssets.happyMusic.pause();
			GameAssets.clickSound.play();
		}
	}

	public SimpleButton getPauseIcon() {
		return pauseIcon;
	}

	public RepeatButton getHomeButton() {
		return homeButton;
	}

	public RepeatButton getHelpButton() {
		return helpButton;
	}

	public RepeatButton getContinueButton() {
		return continueButton;
	}

}
