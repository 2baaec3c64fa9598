/*
 * Routes taps on dare tiles. The component name carries the dare index after its underscore.
 * Indices above the saved dare level show a short "LOCKED !" alert, and all others open
 * DareSelectScreen for that dare.
 */
package com.mellerio.dare;

import com.badlogic.gdx.math.Vector3;
import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.screen.ComponentFactory;
import com.game.screen.BaseScreen;
import com.game.level.widget.RepeatButton;
import com.velverex.GameSettings;

import java.util.List;

public class DareTileListener extends com.game.screen.component.ComponentHandler {
	public DareTileListener(BaseScreen game) {
		super(game);
		
		this.game = game;
		
		// This requires the game's current stage to be a DareListScreen at construction time,
		// which DareListScreen guarantees by calling setStage on itself first.
		DareListScreen scr = (DareListScreen) game.getStage();
		List dareButtons = scr.getDareButtons();
		for (RepeatButton button : (List<RepeatButton>) dareButtons){
			button.addListener(this);
		}
		
	}


	@Override
	public void onEventPosition(String type, Vector3 vector, float value) {
		super.onEventPosition(type, vector, value);

		if (type.contains("dareComponent_")) {
			GameAssets.clickSound.play();
			// For example, "dareComponent_2".split("_") gives ["dareComponent", "2"], which yields
			// 2.
			int dareIndex = Integer.valueOf(type.split("_")[1]);
			// This is the same rule used for the lock icons: at level 1, dares 0 and 1 open and
			// dares 2 and 3 are locked.
			if ( dareIndex > GameSettings.getDareLevel()){
				ComponentFactory.createAlertComponent(155f, 265f, 0f, 0f, game.getStage(), null, "LOCKED !", Sprites.fontSize16White, 1f);
			}
			else {
				game.setStage(new DareSelectScreen(game, dareIndex));
			}
		}
	}

}
