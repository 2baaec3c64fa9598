/*
 * Runs a dare as a variant of the hunt GameScreen. It disables the native element, adds a
 * DareTimer to the stage, labels the dare with a 1-based number, moves the coin display 175 units
 * to the right, drops the best-score labels, installs a DareResultOverlay as the coin counter, and
 * shows progress as score/target. DareCompletionCheck supplies the finish test that DareTimer
 * polls.
 */
package com.mellerio.dare.game;

import com.game.asset.Sprites;
import com.game.screen.BaseScreen;
import com.game.screen.Trigger;
import com.game.level.widget.TextLabel;
import com.mellerio.dare.DareConfig;
import com.mellerio.hunt.GameScreen;

public class DareGameScreen extends GameScreen {
	
	public DareGameScreen(BaseScreen game, int dareIndex) {
		super(game);
		game.getNativeElement().setEnabled(false);
		
		// Must be set before createResultOverlay and setCoinCount, both of which read it.
		this.dareIndex = dareIndex;
		this.timer = new DareTimer(game);
		this.timer.setActive(true);
		this.stage.add(this.timer);
		
		this.dareNumText = new TextLabel(
				"dare_num_text_component", 145f, 314f, "DARE: " + (dareIndex + 1),
				Sprites.fontSize16White);

 		this.obstacles.add(this.dareNumText);
 		
 		coinIcon.setX(coinIcon.getX() + 175f);
 		coinCountText.setX(coinCountText.getX() + 175f);
 		this.obstacles.remove(bestLabel);
 		this.obstacles.remove(bestValue);
 		
 		createResultOverlay();
 		setCoinCount(0);
 		// DareTimer.update dereferences completionCheck, so it must be set by the time the timer
 		// first updates.
 		completionCheck = new DareCompletionCheck(this);
 		
 		game.getNativeElement().trackScreen("Dares Play Screen");
	}
	
	private DareTimer timer;
	public int dareIndex;
	public Trigger completionCheck;
	
	protected TextLabel dareNumText;
	protected boolean dareFinished = false;
	
	private void createResultOverlay() {
		coinCounter = new DareResultOverlay(this);
	}
	
	@Override
	public void setCoinCount(Integer currentScore){
		// For example, 7 coins collected in dare 0 displays "7/10".
		coinCountText.setText(currentScore.toString() + "/" + DareConfig.COIN_COSTS[dareIndex]);
	}
}
