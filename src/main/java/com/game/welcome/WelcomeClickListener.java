/*
 * Turns clicks on the welcome screen's buttons into actions: switching sound and music on or off,
 * starting the tutorial or the game, opening the main menu or the dare list, and sharing. The
 * constructor casts the game's current stage to WelcomeScreen and subscribes to its buttons. It
 * must therefore run after WelcomeScreen has set itself as the stage and built its buttons.
 * onEventPosition picks an action by matching the component name each RepeatButton was created
 * with.
 */
package com.game.welcome;

import com.badlogic.gdx.math.Vector3;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.game.asset.GameAssets;
import com.velverex.GameSettings;
import com.mellerio.dare.DareListScreen;
import com.mellerio.tutorial.TutorialScreen;
import com.mellerio.hunt.GameScreen;

public class WelcomeClickListener extends ComponentHandler {

    public WelcomeClickListener(BaseScreen game) {
        super(game);
        this.game = game;

		((WelcomeScreen) game.getStage()).getSoundButton().addListener(this);
		((WelcomeScreen) game.getStage()).getPlayButton().addListener(this);
		((WelcomeScreen) game.getStage()).getMenuButton().addListener(this);
		((WelcomeScreen) game.getStage()).getDaresButton().addListener(this);
		((WelcomeScreen) game.getStage()).getDaresButton().addListener(this);
		((WelcomeScreen) game.getStage()).getShareButton().addListener(this);
    }

    @Override
    public void onEventPosition(String name, Vector3 position, float value) {

        // Clicks are ignored until WelcomeScreen.finish has set loaded, about half a second after
        // the screen starts drawing.
        if (game.loaded) {
			// The sound branch flips the stored setting and swaps the normal and pressed textures,
			// so the button shows the current state and shows the other state while held.
			if (name.equals("soundComponent")) {
				if (GameSettings.isSound()) {
					GameSettings.setSound(false);
					GameAssets.happyMusic.stop();
					((WelcomeScreen) game.getStage()).getSoundButton().setTexture(GameAssets.soundOffRegion);
					((WelcomeScreen) game.getStage()).getSoundButton().setPressedTexture(GameAssets.soundOnRegion);
				} else {
					GameSettings.setSound(true);
					GameAssets.happyMusic.play();
					GameAssets.happyMusic.setLooping(true);
					((WelcomeScreen) game.getStage()).getSoundButton().setTexture(GameAssets.soundOnRegion);
					((WelcomeScreen) game.getStage()).getSoundButton().setPressedTexture(GameAssets.soundOffRegion);
				}
			} else if (name.equals("playComponent")) {
				GameAssets.happyMusic.stop();
				GameAssets.clickSound.play();
				// Disposes the welcome stage before the next screen replaces it.
				game.getStage().dispose();

				// First-time players go to the tutorial. Only a direct game start raises the play
				// counter, which WelcomeScreen.maybeShowAd tests with modulo 4.
				if(GameSettings.isFirstTime()) {
					game.setStage(new TutorialScreen(game));
				} else {
					game.setStage(new GameScreen(game));
					GameSettings.setCounter(GameSettings.getCounter()+1);
				}


			}  else if (name.equals("menuComponent")) {
				GameAssets.clickSound.play();
			    game.setStage(new MainMenuScreen(game));
			} else if (name.equals("dares_component")) {
				GameAssets.clickSound.play();
				game.setStage(new DareListScreen(game));
			} else if (name.equals("shareComponent")) {
				GameAssets.clickSound.play();
				game.getNativeElement().trackEvent("track_category_shares", "track_action_share", "track_label_share_welcome");
				// Offers the share image and text through the native view.
				game.getNativeView().share();
			}
        }
    }
}
