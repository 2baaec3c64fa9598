/*
 * Reports a dare as complete once the hook's score reaches that dare's coin target; because the
 * test uses >=, dare 0 passes at exactly 10.
 */
package com.mellerio.dare.game;

import com.game.screen.Trigger;
import com.mellerio.dare.DareConfig;

class DareCompletionCheck implements Trigger {
	
	DareCompletionCheck(DareGameScreen screen){
		this.screen = screen;
	}
	
	final DareGameScreen screen;
	
	@Override
	public boolean test(float delta) {
		return screen.getHook().getScore() >= DareConfig.COIN_COSTS[screen.dareIndex];
	}

}
