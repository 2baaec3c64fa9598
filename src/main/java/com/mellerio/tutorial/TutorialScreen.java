package com.mellerio.tutorial;

import com.game.level.ScreenState;
import com.game.asset.Sprites;
import com.game.fish.sprite.MovingSprite;
import com.game.screen.BaseScreen;
import com.game.screen.ComponentFactory;
import com.mellerio.hunt.GameScreen;
import com.velverex.GameSettings;

/**
 * A tutorial timed by elapsed4, in seconds. Up to 3 the phone rocks. From 3 to 6.5 the fish is
 * steered. At 6.5 the sprites go and tilt stops. From 9 and 13 alerts show. After 15 the real game
 * starts.
 */
public class TutorialScreen extends GameScreen {

	private float swimSpeed = 20f;
	private float swimTimer = 0f;
	private MovingSprite topSprite;
	private MovingSprite middleSprite;
	private MovingSprite bottomSprite;
	private float elapsed4 = 0f;
	/** The highest time mark whose alert has been made, so each alert is made once. */
	private float alertMark = 0f;

	public TutorialScreen(BaseScreen screen) {
		super(screen);
		// GAME_HELP lets the pause logic run the normal game update during the tutorial.
		this.state = ScreenState.GAME_HELP;
		screen.getNativeElement().setEnabled(false);
		topSprite = new MovingSprite(Sprites.phone, 150f, 100f, 0.5f);
		middleSprite = new MovingSprite(Sprites.arrowTop, 30f, 200f, 0.4f);
		bottomSprite = new MovingSprite(Sprites.arrowDown, 30f, 50f, 0.4f);

		topSprite.originX = 100f;
		topSprite.originY = 65f;
		topSprite.velocityX = 0.1f;
		topSprite.velocityY = 0.1f;

		middleSprite.velocityX = 0.1f;
		middleSprite.velocityY = 0.1f;

		bottomSprite.velocityX = 0.1f;
		bottomSprite.velocityY = 0.1f;

		topSprite.rotation = -20f;
		items.add(topSprite);
		items.add(middleSprite);
		items.add(bottomSprite);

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
		elapsed4 += delta;
		swimTimer += delta;
		// The thresholds are tested from the highest down, so each branch covers one time range.
		// Reordering them would hide the later stages.
		if (elapsed4 > 15) {

			// The first-time flag is cleared before the switch, so the tutorial is not marked to
			// run again.
			GameSettings.setFirstTime(false);
			game.setStage(new GameScreen(game));

		} else if (elapsed4 > 13) {

			if (newAlert(13f)) {
				ComponentFactory.createAlertComponent(130f, 250f, 100f, 50f, this,
						null, "START PLAYING !", Sprites.fontSize24Accent, 3f);
			}
		} else if (elapsed4 > 9) {
			if (newAlert(9f)) {
				ComponentFactory.createAlertComponent(320f, 210f, 100f, 50f, this,
						Sprites.arrowTop, "\nTOUCH TO USE",
						Sprites.fontSize20White, 3f);
			}
		} else if (elapsed4 > 6.5) {

			items.remove(topSprite);
			items.remove(middleSprite);
			items.remove(bottomSprite);
			tiltController.touchControl = false;
			if (newAlert(7.5f)) {

				ComponentFactory.createAlertComponent(70f, 250f, 100f, 50f,
						this, null, "TOUCH SCREEN TO LUNGE FORWARD",
						Sprites.fontSize20White, 3f);
			}

		} else {
			if (elapsed4 > 3) {
				// steer the fish towards the hook
				if (targetSprite.y < fishingHook.targetY - 30) {
					tiltController.touchTilt = 1f;

				} else {
					tiltController.touchTilt = -1f;
				}
				middleSprite.y = targetSprite.y + 80;
				bottomSprite.y = targetSprite.y - 90;

			} else {
				// rock the phone back and forth every 1.2 seconds
				if (swimTimer > 1.2f) {
					swimTimer = 0f;
					swimSpeed *= -1;
				}
				middleSprite.y = targetSprite.y + 80;
				bottomSprite.y = targetSprite.y - 90;
				topSprite.rotation += (swimSpeed * delta * 2);
				tiltController.touchTilt = swimTimer * swimSpeed / 10;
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
		if (elapsed4 <= mark || alertMark >= mark)
			return false;
		alertMark = mark;
		return true;
	}

	@Override
	public void release() {

	}
}
