package com.mellerio.tutorial;

import com.game.level.ScreenState;
import com.game.asset.Sprites;
import com.game.fish.sprite.MovingSprite;
import com.game.screen.BaseScreen;
import com.game.screen.ComponentFactory;
import com.mellerio.hunt.GameScreen;
import com.velverex.GameSettings;

/**
 * A tutorial timed by tutorialTime, in seconds. Up to 3 the phone rocks. From 3 to 6.5 the fish is
 * steered. At 6.5 the sprites go and tilt stops. From 9 and 13 alerts show. After 15 the real game
 * starts.
 */
public class TutorialScreen extends GameScreen {

	private float rockSpeed = 20f;
	private float rockTimer = 0f;
	private MovingSprite phoneSprite;
	private MovingSprite arrowTopSprite;
	private MovingSprite arrowDownSprite;
	private float tutorialTime = 0f;
	/** The highest time mark whose alert has been made, so each alert is made once. */
	private float alertMark = 0f;

	public TutorialScreen(BaseScreen screen) {
		super(screen);
		// GAME_HELP lets the pause logic run the normal game update during the tutorial.
		this.state = ScreenState.GAME_HELP;
		screen.getNativeElement().setEnabled(false);
		phoneSprite = new MovingSprite(Sprites.phone, 150f, 100f, 0.5f);
		arrowTopSprite = new MovingSprite(Sprites.arrowTop, 30f, 200f, 0.4f);
		arrowDownSprite = new MovingSprite(Sprites.arrowDown, 30f, 50f, 0.4f);

		phoneSprite.originX = 100f;
		phoneSprite.originY = 65f;
		phoneSprite.velocityX = 0.1f;
		phoneSprite.velocityY = 0.1f;

		arrowTopSprite.velocityX = 0.1f;
		arrowTopSprite.velocityY = 0.1f;

		arrowDownSprite.velocityX = 0.1f;
		arrowDownSprite.velocityY = 0.1f;

		phoneSprite.rotation = -20f;
		items.add(phoneSprite);
		items.add(arrowTopSprite);
		items.add(arrowDownSprite);

		tiltController.enabled = true;
		tiltController.touchControl = true;

		ComponentFactory.createAlertComponent(50f, 230f, 100f, 50f, this, null,
				"Tilt screen to swim up and down", Sprites.fontSize20White,
				3f);
		// Takes the pause icon off input handler layer 2. The delta argument is not used.
		hidePauseIcon(1f);
		addUpgradeIcons();
	}

	private void hidePauseIcon(float delta) {
		game.getInputHandler().removeListener(2, pauseIcon);
	}

	@Override
	public void prepare() {

	}

	@Override
	public void update(float delta) {
		super.update(delta);
		tutorialTime += delta;
		rockTimer += delta;
		// The thresholds are tested from the highest down, so each branch covers one time range.
		// Reordering them would hide the later stages.
		if (tutorialTime > 15) {

			// The first-time flag is cleared before the switch, so the tutorial is not marked to
			// run again.
			GameSettings.setFirstTime(false);
			game.setStage(new GameScreen(game));

		} else if (tutorialTime > 13) {

			if (newAlert(13f)) {
				ComponentFactory.createAlertComponent(130f, 250f, 100f, 50f, this,
						null, "START PLAYING !", Sprites.fontSize24Accent, 3f);
			}
		} else if (tutorialTime > 9) {
			if (newAlert(9f)) {
				ComponentFactory.createAlertComponent(320f, 210f, 100f, 50f, this,
						Sprites.arrowTop, "\nTOUCH TO USE",
						Sprites.fontSize20White, 3f);
			}
		} else if (tutorialTime > 6.5) {

			items.remove(phoneSprite);
			items.remove(arrowTopSprite);
			items.remove(arrowDownSprite);
			tiltController.touchControl = false;
			if (newAlert(7.5f)) {

				ComponentFactory.createAlertComponent(70f, 250f, 100f, 50f,
						this, null, "TOUCH SCREEN TO LUNGE FORWARD",
						Sprites.fontSize20White, 3f);
			}

		} else {
			if (tutorialTime > 3) {
				// steer the fish towards the hook
				if (targetSprite.y < fishingHook.targetY - 30) {
					tiltController.touchTilt = 1f;

				} else {
					tiltController.touchTilt = -1f;
				}
				arrowTopSprite.y = targetSprite.y + 80;
				arrowDownSprite.y = targetSprite.y - 90;

			} else {
				// rock the phone back and forth every 1.2 seconds
				if (rockTimer > 1.2f) {
					rockTimer = 0f;
					rockSpeed *= -1;
				}
				arrowTopSprite.y = targetSprite.y + 80;
				arrowDownSprite.y = targetSprite.y - 90;
				phoneSprite.rotation += (rockSpeed * delta * 2);
				tiltController.touchTilt = rockTimer * rockSpeed / 10;
			}
			if (newAlert(3.2f)) {
				ComponentFactory.createAlertComponent(
						40f,
						250f,
						100f,
						50f,
						this,
						null,
						"    EAT PELLETS TO INCREASE HEALTH\n\n SPECIAL PELLETS (BRAIN,HARPOON etc)\n            GIVE SPECIAL POWERS",
						Sprites.fontSize20White, 3f);
			}

		}
	}

	/** True once: on the first update past the mark. */
	private boolean newAlert(float mark) {
		if (tutorialTime <= mark || alertMark >= mark)
			return false;
		alertMark = mark;
		return true;
	}

	@Override
	public void release() {

	}
}
