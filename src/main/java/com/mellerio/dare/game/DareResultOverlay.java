/*
 * Drives the end-of-dare display, one update per frame. On a finished dare, it counts the
 * collected coins up at score-per-second (so the count takes about one second), then pays out once
 * and waits 2 s. On a failed dare, it shows the loss texts and waits 2 s. Either way, it then sets
 * DareListScreen as the next screen and moves to END.
 */
package com.mellerio.dare.game;

import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.screen.Updatable;
import com.game.fish.sprite.MovingSprite;
import com.game.level.ScreenState;
import com.game.level.widget.TextLabel;
import com.velverex.GameSettings;
import com.mellerio.dare.DareConfig;
import com.mellerio.dare.DareListScreen;

class DareResultOverlay implements Updatable {
	
	final DareGameScreen screen;

	private TextLabel lostText, lostCoinsText, lostCoinsValueText,
			completedText, counterText, counterCoinsText, counterPearlsText;
	
	private MovingSprite coinSprite;

	DareResultOverlay(DareGameScreen screen) {
		this.screen = screen;
		
		this.lostText = new TextLabel(
				"dare_lost_component", 140f, 220f, "DARE FAILED !!!",
				Sprites.fontSize24White);
 		
		this.lostCoinsText = new TextLabel(
				"dare_lost_coins_component", 120f, 180f, "YOU LOST ",
				Sprites.fontSize24White);
		
		this.lostCoinsValueText = new TextLabel(
				"dare_lost_coins1_component", 250f, 180f, DareConfig.COIN_COSTS[screen.dareIndex] + " COINS",
				Sprites.fontSize24Black);
		
		this.completedText = new TextLabel(
				"dare_lost_component", 140f, 270f, "DARE COMPLETED !",
				Sprites.fontSize24White);
		
		this.counterText = new TextLabel(
				"end_counter_component", 180f, 230f, "",
				Sprites.fontSize24Black);
		
		this.counterCoinsText = new TextLabel(
				"end_counter_component", 140f, 190f, "",
				Sprites.fontSize40Black);
		
		this.counterPearlsText = new TextLabel(
				"end_counter_component", 180f, 150f, "",
				Sprites.fontSize24Accent);
		
		this.coinSprite = new MovingSprite(Sprites.borderTiny, 90, 102, 1f);

		// Read while the game screen is being built, after the cost was deducted; for example, 100
		// coins before dare 1 gives 70.
		startCoins = GameSettings.getCoins();
		earnedCoins = 0f;
		remainingTime = 2f;
		lastCoinCount = 0;
	}
	
	private Integer startCoins;
	private Float earnedCoins;
	private float remainingTime;
	int lastCoinCount;
	
	@Override
	public void update(float deltaTime) {

		if (screen.dareFinished){
			if(!screen.items.contains(this.coinSprite)) {
				screen.items.add(this.coinSprite);
			}
			if(!screen.getObstacles().contains(this.completedText)) {
				screen.getObstacles().add(this.completedText);
			}
			if(!screen.getObstacles().contains(this.counterText)) {
				screen.getObstacles().add(this.counterText);
			}
			// the counter has caught up with the collected coins: pay out once
			if ( earnedCoins.intValue() >= screen.getHook().getScore()){
				// The presence of counterCoinsText in the obstacles marks the payout as done;
				// without this guard, coins and pearls would be added again on every frame of the
				// 2 s wait.
				if(!screen.getObstacles().contains(this.counterCoinsText)) {
					screen.getObstacles().add(this.counterCoinsText);
					screen.getObstacles().add(this.counterPearlsText);
					GameSettings.setCoins(startCoins + screen.getHook().getScore() * 2);
					int pearls = DareConfig.PEARL_REWARDS[screen.dareIndex];
					String txt = "";
					if (pearls > 0){
						// The text is built before setPearl and shows the new total, not the
						// reward.
						txt = (GameSettings.getPearl() + pearls) + " PEARLS";
						GameSettings.setPearl(pearls + GameSettings.getPearl());
						counterPearlsText.setText(txt);
					}
					counterCoinsText.setText(GameSettings.getCoins().toString() + " COINS");
				}
				this.remainingTime -= deltaTime;
			}
			else {
				// Plays a click each time the whole-number part of the count changes.
				if ( lastCoinCount != earnedCoins.intValue() ){
					GameAssets.clickSound.play();
					this.lastCoinCount = earnedCoins.intValue(); 
				}
				
				// Adding score × delta lets the counter reach the score after one second of
				// frames, whatever the score.
				earnedCoins+= screen.getHook().getScore() * deltaTime;
				counterText.setText(startCoins + " + " + earnedCoins.intValue() + " x 2  ");
			}
		}
		else {
			if(!screen.getObstacles().contains(this.lostText)) {
				screen.getObstacles().add(this.lostText);
				screen.getObstacles().add(this.lostCoinsText);
				screen.getObstacles().add(this.lostCoinsValueText);
			}	
			this.remainingTime -= deltaTime;
		}
		
		
		if ( remainingTime <= 0 ){
			screen.nextScreen = new DareListScreen(screen.game);
			screen.setState(ScreenState.END);
		}
	}

}
