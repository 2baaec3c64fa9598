/*
 * Polls the current DareGameScreen's completionCheck on each update. When the check passes, it
 * unlocks the next dare if this one was the highest unlocked, marks the dare finished, hands the
 * screen over to the game's coin counter (DareResultOverlay), and sets END_GAME. The current stage
 * must be a DareGameScreen whose completionCheck is already set.
 */
package com.mellerio.dare.game;

import com.badlogic.gdx.math.Vector3;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.game.screen.component.ComponentList;
import com.game.level.ScreenState;
import com.velverex.GameSettings;
import com.mellerio.hunt.GameScreen;

public class DareTimer extends ComponentHandler {
	public DareTimer(BaseScreen game) {
		super(game);
	}

	Vector3 startPoint = new Vector3();
	Vector3 endPoint = new Vector3();
	
	@Override
	public void update(float deltaTime) {
		if (((DareGameScreen)game.getStage()).completionCheck.test(deltaTime)){
			// completing the highest unlocked dare unlocks the next one
			if ( GameSettings.getDareLevel() == ((DareGameScreen)game.getStage()).dareIndex ){
				GameSettings.setDareLevel(((DareGameScreen)game.getStage()).dareIndex + 1);
			}
			((DareGameScreen)game.getStage()).dareFinished = true;
			// dareFinished is set first, because the overlay reads it to choose the completed
			// branch over the failed one.
			game.getStage().setScreen(((GameScreen)game.getStage()).getCoinCounter());
			((GameScreen)game.getStage()).setState(ScreenState.END_GAME);
		}
	}

	@Override
	public void onAdded(ComponentList components) {

	}
}
