/*
 * Routes taps on the main-menu buttons by component id. Every matched id first plays the click
 * sound and then does one thing: it opens the shop, bonus, high-scores or tutorial screen, asks
 * the native layer to show the rate prompt, or disposes the scene for quit. An id that matches no
 * branch gets only the superclass handling.
 */
package com.game.welcome;

import com.badlogic.gdx.math.Vector3;
import com.game.asset.GameAssets;
import com.game.screen.ComponentFactory;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.mellerio.bonus.BonusScreen;
import com.mellerio.tutorial.TutorialScreen;

public class MainMenuButtonListener extends ComponentHandler {
    
    public MainMenuButtonListener(BaseScreen game) {
        super(game);
        this.game = game;
    }
    
    @Override
    public void onEventPosition(String id, Vector3 touchPoint, float value) {
        // The superclass runs first for every id, including ids such as back_component that no
        // branch below matches.
        super.onEventPosition(id, touchPoint, value);
        
        // Ids are compared exactly with equals, so each button's id string must match the one used
        // when MainMenuScreen created it.
        if (id.equals("shop_component")) {
            GameAssets.clickSound.play();
            game.setStage(new ShopScreen(game));
        } else if (id.equals("rate_us_component")) {
            GameAssets.clickSound.play();
            game.getNativeElement().setRatePromptShown(true);
        } else if (id.equals("quit_component")) {
            GameAssets.clickSound.play();
            ComponentFactory.disposeScene(game);
        } else if (id.equals("free_coins_component")) {
            GameAssets.clickSound.play();
            game.setStage(new BonusScreen(game));
        } else if (id.equals("high_scores_component")) {
            GameAssets.clickSound.play();
            game.setStage(new HighScoresScreen(game));
        } else if (id.equals("help_component")) {
            GameAssets.clickSound.play();
            game.setStage(new TutorialScreen(game));
        }
        
    }
}
