/*
 * Routes pause-menu taps for a PauseScreen stage. The pause icon sets GAME_PAUSED with a click,
 * and continue sets CONTINUE_GAME so PauseScreen's update restores the controls. Home or help swap
 * the stage to the welcome or tutorial screen, restarting music when sound is on. The constructor
 * registers on all four buttons, so the stage must already be a PauseScreen with them built.
 */
package com.mellerio.pause;

import com.badlogic.gdx.math.Vector3;
import com.game.level.ScreenState;
import com.game.asset.GameAssets;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.game.screen.component.ComponentList;
import com.game.welcome.WelcomeScreen;
import com.mellerio.tutorial.TutorialScreen;
import com.velverex.GameSettings;

public class PauseButtonListener extends ComponentHandler {
	public PauseButtonListener(BaseScreen screen) {
		super(screen);

		this.game = screen;
		((PauseScreen) game.getStage()).getPauseIcon().addListener(this);
		((PauseScreen) game.getStage()).getHomeButton().addListener(this);
		((PauseScreen) game.getStage()).getHelpButton().addListener(this);

		((PauseScreen) game.getStage()).getContinueButton().addListener(this);
	}

	@Override
	public void onAdded(ComponentList list) {

	}

	@Override
	public void onEventPosition(String event, Vector3 position, float value) {
		if (event.equals("pauseIcon")) {
			((PauseScreen) game.getStage()).setState(ScreenState.GAME_PAUSED);

			GameAssets.happyMusic.pause();

			GameAssets.clickSound.play();
		}
		// A separate if from the pause check, so one event could match both; home and help match
		// by suffix.
		if (event.equals("continue_component")) {
			((PauseScreen) game.getStage()).setState(ScreenState.CONTINUE_GAME);
		} else if (event.endsWith("home_component")) {
			game.setStage(new WelcomeScreen(game));
			if (GameSettings.isSound()) {
				GameAssets.happyMusic.play();
			}
		}

		else if (event.endsWith("help_component")) {
			game.setStage(new TutorialScreen(this.game));
			if (GameSettings.isSound()) {
				GameAssets.happyMusic.play();
			}
		}

	}

}
