/*
 * Handles taps on the start button of DareSelectScreen. Each tap plays a click. If the player has
 * enough coins, it deducts the dare's cost and switches to a DareGameScreen for the same index;
 * otherwise it shows an alert giving the required amount.
 */
package com.mellerio.dare;

import com.badlogic.gdx.math.Vector3;
import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.screen.ComponentFactory;
import com.game.screen.BaseScreen;
import com.velverex.GameSettings;
import com.mellerio.dare.game.DareGameScreen;

public class DareStartListener extends com.game.screen.component.ComponentHandler {
	
	public DareStartListener(BaseScreen game, int dareIndex) {
		super(game);
		
		this.game = game;
		this.dareIndex = dareIndex;
	}
	
	private int dareIndex;

	@Override
	public void onEventPosition(String type, Vector3 vector, float value) {
		super.onEventPosition(type, vector, value);
		
		if (type.equals("startdareComponent_")) {
			GameAssets.clickSound.play();
			// The comparison is strictly less-than, so holding exactly the cost is enough; for
			// example, 30 coins for dare 1 leaves 0.
			if (GameSettings.getCoins() < DareConfig.COIN_COSTS[dareIndex]){
				ComponentFactory.createAlertComponent(60f, 220f, 100f, 30f, game.getStage(), null, "YOU NEED " + DareConfig.COIN_COSTS[dareIndex] + " COINS TO TAKE THE DARE !", Sprites.fontSize16White, 2.5f);
			}
			else {
				// The cost is paid up front, so the coin total that DareResultOverlay reads as its
				// starting point is already reduced.
				GameSettings.setCoins(GameSettings.getCoins() - DareConfig.COIN_COSTS[dareIndex]);
				game.setStage(new DareGameScreen(game, dareIndex));
			}	
		}
	}
}
