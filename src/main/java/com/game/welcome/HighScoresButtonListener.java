/*
 * Component handler for the high-scores screen, adding nothing beyond its superclass.
 */
package com.game.welcome;

import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;

public class HighScoresButtonListener extends ComponentHandler {

	public HighScoresButtonListener(BaseScreen game) {
		super(game);
		this.game = game;
	}
}
