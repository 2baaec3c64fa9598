/*
 * Treats the player fish's speed as oxygen and mirrors it on the OxygenHud each update. Once the
 * stage has run 5 seconds, speed drops by delta per update. The ratio to max speed sets the bar
 * height (0 to 256) and the percent text, and flashes the icon below 30. At 0 percent while the
 * game runs, it pauses with no menu and shows a starved label once. The live component restores
 * full speed, and the end component switches to the coin counter.
 */
package com.mellerio.oxygen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector3;
import com.game.level.ScreenState;
import com.game.level.widget.Widget;
import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.fish.Fish;
import com.game.fish.FishState;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.game.screen.component.ComponentList;
import com.mellerio.hunt.GameScreen;

public class OxygenMonitor extends ComponentHandler {
	boolean dead = false;
	boolean hasAccelerometer = Gdx.input
			.isPeripheralAvailable(Input.Peripheral.Accelerometer);
	private Widget deadLabel = new Widget("Dead", 80f, 170f, 340f, 100f,
			game.getStage());
	private int lastPercent = 0;
	Fish fish;

	public OxygenMonitor(BaseScreen screen) {
		super(screen);
		// The stage must already be an OxygenHud whose player is a Fish, since this cast runs at
		// construction.
		fish = (Fish) ((OxygenHud) screen.getStage()).getPlayer();
	}

	private void handleDeath() {
		if (!dead) {
			Gdx.input.vibrate(250);
			GameAssets.happyMusic.pause();
			((GameScreen) game.getStage()).setState(ScreenState.PAUSED_NO_MENU);
			deadLabel.setTexture(Sprites.starved);
			if (!game.getStage().getObstacles().contains(deadLabel)) {
				((GameScreen) game.getStage()).getObstacles().add(deadLabel);
			}
			setup();
		}
	}

	@Override
	public void update(float delta) {

		if (game.getStage().getElapsed() > 5f) {
			fish.setSpeed(fish.getSpeed() - delta);
		}
		// calculate percentage
		float ratio = (fish.getSpeed() / fish.getMaxSpeed());
		float width = 256f * ratio;

		// Truncated, so a ratio of 0.299 gives 29 and the icon flashes.
		int percent = (int) (ratio * 100);
		if (lastPercent != percent) {
			((OxygenHud) game.getStage()).getHealthText().setText(percent + " %");
			lastPercent = percent;
		}
		((OxygenHud) game.getStage()).getHealthBar().setHeight(width);

		if (percent < 30) {
			((OxygenHud) game.getStage()).getHealthBarIcon().setFlashing(true);
		} else {
			((OxygenHud) game.getStage()).getHealthBarIcon().setFlashing(false);
		}
		if (percent <= 0) {
			if (game.getStage().getState() == ScreenState.GAME_RUNNING) {
				handleDeath();
				// Set after handleDeath, whose check on dead keeps the pause and label from
				// repeating.
				dead = true;
			}
		}

	}

	@Override
	public void onAdded(ComponentList list) {

	}


	@Override
	public void onEventPosition(String event, Vector3 position, float value) {
		super.onEventPosition(event, position, value);
		if (event.equals("live_component")) {
			if (((GameScreen) game.getStage()).getState() == ScreenState.CONTINUE_GAME) {
				game.getStage().getObstacles().remove(deadLabel);
				fish.visible = true;
				fish.setSpeed(fish.getMaxSpeed());
				fish.setState(FishState.SWIM);
				dead = false;
			}
		} else if (event.equals("end_component")) {
			game.getStage().getObstacles().remove(deadLabel);

			game.getStage().setScreen(((GameScreen) game.getStage()).getCoinCounter());

		}
	}

}
