/*
 * Steers the player fish toward the nearest pickup each frame and consumes the pickup once the
 * mouth point comes close enough. update first rotates a mouth point around the fish into
 * hookPosition. It then runs either the caught animation (dive, spin, death screen), the surfacing
 * animation, or the hunt: scan the shared icon list for the nearest candidate, lock on within 30
 * units, tilt toward it and eat it within 15. Eating awards score, spawns bubble and splash
 * effects, changes speed, or attaches a timed power-up that follows the hook while grabTimer runs
 * down. onEventPosition handles the continue and end choices after a catch.
 */
package com.mellerio.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.fish.Fish;
import com.game.fish.FishState;
import com.game.fish.sprite.BubbleSprite;
import com.game.fish.sprite.SplashSprite;
import com.game.fish.sprite.pickup.BasePickup;
import com.game.fish.sprite.pickup.LightPickup;
import com.game.fish.sprite.pickup.PickupType;
import com.game.fish.sprite.pickup.Rider;
import com.game.fish.sprite.pickup.TimedPickup;
import com.game.level.ScreenState;
import com.game.level.widget.Widget;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.game.screen.component.ComponentList;
import com.game.util.GeometryUtils;
import com.mellerio.hunt.GameScreen;

import java.util.List;

public class FishingHook extends ComponentHandler {

	/**
	 * Locked-on pickup, null while searching. It is set only within 30 units of the hook, and
	 * cleared when eaten or when it falls more than 10 units behind the hook in x.
	 */
	BasePickup target = null;
	/**
	 * y of the nearest candidate in the latest scan, updated even when nothing is close enough to
	 * lock on.
	 */
	public float targetY = 200f;

	/**
	 * Mouth point, recomputed at the start of every update; targetPosition is scratch space reused
	 * for distance checks.
	 */
	Vector3 hookPosition = new Vector3();
	Vector3 targetPosition = new Vector3();

	/**
	 * Net tilt added while chasing a target. With no target, update unwinds it toward zero at the
	 * same rate of 1 per second, and ascend uses it as the vertical speed.
	 */
	private float turnAccumulator;

	/**
	 * Set when a Rider is eaten while the game runs; from then on update only runs diveAndSpin
	 * until a live_component event clears it.
	 */
	public boolean isCaught = false;
	private boolean isSurfacing = false; // surface animation
	private float stateTimer = 0f; // drives death / surface animations

	/**
	 * Limits showDeathScreen to acting once per catch; reset on continue.
	 */
	private boolean gameOverTriggered = false;

	/**
	 * Seconds left on the held power-up. Below 2 it switches to its red sprite, and at 0 the item
	 * is dropped.
	 */
	private float grabTimer = 0f;
	private TimedPickup grabbedItem;

	private Integer score = 0;

	/**
	 * Overlay that is added to the stage obstacles on death and removed on continue or end.
	 */
	private Widget deadLabel = new Widget("Dead",75, 170, 340, 100, game.getStage());
	/**
	 * List from the HUD listener's getIcons, read directly on every scan rather than copied.
	 */
	List entities;
	Fish playerFish;

	public FishingHook(BaseScreen scene){
		super(scene);
		entities = ((HudScreen)scene.getStage()).getHudListener().getIcons();
		
		playerFish = (Fish)((HudScreen)scene.getStage()).getPlayer();
	}

	/**
	 * Moves the fish by speed * 10 * dt in y, where speed is turnAccumulator, so a positive value
	 * lowers y. It only acts while y is within 0..160, and a result below 0 becomes 1. Example:
	 * speed 0.5 with dt 0.016 lowers y by 0.08.
	 */
	private void ascend(float speed, float dt){
		float baseSpeed = 10f;
		
        float y = playerFish.y;

        if(y <= 160f && y >= 0){
        	y -= speed * baseSpeed * dt;
        
	        if(y < 0){
	            y = 1;
	        } else if(y > 220f){
	            y = 219f;
	        }
        }
        playerFish.y = y;
	}

	/**
	 * Pins the held power-up just past the given hook point, with the harpoon placed further left,
	 * and counts grabTimer down. Once the timer is spent, the item and the fish's target kind are
	 * cleared. Callers pass hookY already raised by 20.
	 */
	private void updateGrabbedItem(float hookX, float hookY, float dt) {
		if (grabTimer > 0) {
			grabbedItem.x = hookX - 15;
			grabbedItem.y = hookY + 20;

			if (grabbedItem.getKind() == PickupType.HARPOON) {
				grabbedItem.x = hookX - 70;
				grabbedItem.y = hookY + 12;
			}

			grabTimer -= dt;
			// During the last 2 seconds the item shows its red variant.
			if (grabTimer < 2f) {
				if (grabbedItem.getKind() == PickupType.BRAIN) {
					grabbedItem.setRegion(Sprites.brainRingsRed);
				}
				else if (grabbedItem.getKind() == PickupType.SHEILD) {
					grabbedItem.setRegion(Sprites.shieldRed);
				}
				else if (grabbedItem.getKind() == PickupType.HARPOON) {
					grabbedItem.setRegion(Sprites.harpoonRed);
				}
			}

			// Keeps the item held this frame; the clearing below runs only after the timer has
			// expired.
			return;
		}

		grabbedItem = null;
		playerFish.setTarget(null);
	}

	/**
	 * stateTimer wraps every 0.7 s, so showDeathScreen is reached repeatedly, but only the first
	 * call acts because of its gameOverTriggered check.
	 */
	private void diveAndSpin(float dt) {
		// push the fish off-screen while spinning; after 0.7s show the death screen
		stateTimer += dt;
		if (stateTimer > 0.7f) {
			stateTimer = 0f;
			showDeathScreen();
			// Set after the call, since showDeathScreen only acts while this is still false.
			gameOverTriggered = true;
		}
		// horizontal shove
		playerFish.x += 250 * dt;
		// vertical drift
		playerFish.y += 50 * dt;
		// rotate (increase angle each frame)
		playerFish.rotation += (1f * dt * 2f);

		// keep the caught rider and its carrier at the hook
		target.x = hookPosition.x - 17;
		// The Rider cast holds because isCaught is set only by eatTarget's Rider branch, which
		// leaves target in place.
		target.y = hookPosition.y - 8;
		((Rider)target).getCarrier().x = target.x + 7;
		((Rider)target).getCarrier().y = target.y + 20;
	}
	
	/**
	 * Runs after a continue. It lowers y by 50 per second and unwinds rotation for 0.7 s, then
	 * clears isSurfacing so hunting resumes. target is still the Rider kept from the catch.
	 */
	private void surface(float dt) { 
		stateTimer += dt;
		if (stateTimer > 0.7f) {
			isSurfacing = false;
			stateTimer = 0f;
		}
		
		playerFish.y -= 50 * dt;
		playerFish.rotation += (-1f * dt * 2f);
		System.out.println("Rot: "+playerFish.rotation);
		
		// keep the rider and its carrier at the hook
		target.x = hookPosition.x - 17;
		target.y = hookPosition.y - 8;
		((Rider)target).getCarrier().x = target.x + 7;
		((Rider)target).getCarrier().y = target.y + 20;
	}

	/**
	 * Placed 0..30 lower in x and 0..40 higher in y than the hook point; spawnSplash uses the same
	 * offsets with the bubbleHealth sprite.
	 */
	private BubbleSprite spawnBubble(float scale) {
		return new BubbleSprite(Sprites.bubbleCoin, (float)(hookPosition.x - (Math.random() * 30f)), (float)(hookPosition.y + (Math.random() * 40f)), scale);
	}

	private SplashSprite spawnSplash(float scale) {
		return new SplashSprite(Sprites.bubbleHealth, (float)(hookPosition.x - (Math.random() * 30f)), (float)(hookPosition.y + (Math.random() * 40f)), scale);
	}

	/**
	 * Freezes play with PAUSED_NO_MENU, vibrates for 250 ms, pauses the music and shows the hooked
	 * texture. The overlay is added only if it is not already among the obstacles, so repeated
	 * catches don't duplicate it; then setup runs.
	 */
	private void showDeathScreen() {
		if (this.gameOverTriggered == false) {
			Gdx.input.vibrate(250);
			GameAssets.happyMusic.pause();
			((GameScreen)game.getStage()).setState(ScreenState.PAUSED_NO_MENU);
			deadLabel.setTexture(Sprites.hooked);
			if (!game.getStage().getObstacles().contains(deadLabel)) {
				((GameScreen)game.getStage()).getObstacles().add(deadLabel);
			}
			
			setup();
		}
	}
	
	/**
	 * A Rider target is not removed: it sets isCaught only while the game runs and stays as target
	 * for the caught and surfacing animations.
	 */
	private void eatTarget() {
		BubbleSprite bubble;
		SplashSprite splash;
		
		if (target instanceof Rider) {
			if (game.getStage().getState() == ScreenState.GAME_RUNNING) {
				this.isCaught = true;
				Gdx.input.vibrate(250);
				playerFish.setState(FishState.CAUGHT);
			}
			return;
		}
		else if (target instanceof TimedPickup) {
			playerFish.setState(FishState.EAT);
			((TimedPickup)target).setFlashing(false);
			
			switch (((TimedPickup)target).getKind()) {
				case GOLD:
					for (int i = 0; i < 4; i++) {
						
						bubble = spawnBubble((float)((Math.random() * 0.16f) + 0.35f));
						game.getStage().getItems().add(bubble);
					}
					score += 4;
					((HudScreen)game.getStage()).setCoinCount(score);
					target.visible = false;
					target = null;
					break;
				case HEALTH:
					for (int i = 0; i < 4; i++) {
						splash = spawnSplash((float)((Math.random() * 0.16f) + 0.35f));
						game.getStage().getItems().add(splash);
					}
						
					playerFish.setSpeed(playerFish.getMaxSpeed());
					target.visible = false;
					target = null;
					break;
				case SHEILD:
					this.grabTimer = 10f;
					grabbedItem = (TimedPickup)target;
					target = null;
					playerFish.setTarget(PickupType.SHEILD);
					break;
				case HARPOON:
					this.grabTimer = 10f;
					grabbedItem = (TimedPickup)target;
					playerFish.setTarget(PickupType.HARPOON);
					target = null;
					break;
				// Brain resets to the normal ring sprite, replacing a red one left from an earlier
				// hold.
				case BRAIN:
					this.grabTimer = 10f;
					grabbedItem = (TimedPickup)target;
					playerFish.setTarget(PickupType.BRAIN);
					grabbedItem.setRegion(Sprites.brainRings);
					target = null;
					break;
				default:
					break;
			} 
		}
		else if (target instanceof LightPickup) {
			for (int i = 0; i < 6; i++) {
				bubble = spawnBubble((float)((Math.random() * 0.16f) + 0.35f));
				game.getStage().getItems().add(bubble);
				splash = spawnSplash((float)((Math.random() * 0.16f) + 0.35f));
				game.getStage().getItems().add(splash);
			}
			target.visible = false;
			target = null;
			score += 6;
			((HudScreen)game.getStage()).setCoinCount(score);
			playerFish.setSpeed(playerFish.getSpeed() + 6f);
			return;
		}
		else {
			bubble = spawnDefaultBubble();
			splash = spawnDefaultSplash();
			game.getStage().getItems().add(bubble);
			game.getStage().getItems().add(splash);
			playerFish.setSpeed(playerFish.getSpeed() + 1f);
			score += 1;
			((HudScreen)game.getStage()).setCoinCount(score);
			target.visible = false;
			target = null;
		}
	}

	private BubbleSprite spawnDefaultBubble() {
		return spawnBubble(0.5f);
	}
	
	private SplashSprite spawnDefaultSplash() {
		return spawnSplash(0.5f);
	}

	/**
	 * Set at the end of each update from the speed ratio and used at the start of the next to
	 * place the mouth point, so the hook follows the fish's size one frame late.
	 */
	private float speedScale = 1f;

	/**
	 * Each frame places the hook, runs one of caught, surfacing or hunting, then rescales the
	 * fish. The caught and surfacing branches return early, so speedScale and the fish scale stay
	 * fixed during those animations.
	 */
	@Override
	public void update(float dt) {
		// compute the hook origin based on the rotated fish head
		float mouthX = playerFish.x + 95f * speedScale;
		float mouthY = playerFish.y + 38f * speedScale;

		// rotate the mouth point by playerFish.rotation around the fish position
		if (playerFish.rotation != 0) {
			// 2D rotation of the mouth offset by rotation radians around (x, y). Example: offset
			// (95, 38) at rotation π/2 becomes (-38, 95) from the fish position.
			hookPosition.x = (float) (Math.cos(playerFish.rotation) * (mouthX - playerFish.x)
					- Math.sin(playerFish.rotation) * (mouthY - playerFish.y) + playerFish.x);
			hookPosition.y = (float) ((mouthY - playerFish.y) * Math.cos(playerFish.rotation)
					+ Math.sin(playerFish.rotation) * (mouthX - playerFish.x) + playerFish.y);
		} else {
			hookPosition.x = mouthX;
			hookPosition.y = mouthY;
		}
		
		if (this.isCaught) {
			this.diveAndSpin(dt);
			return;
		}
		else if (isSurfacing) {
			surface(dt);
			return;
		}

		// A held power-up rides the hook 20 higher in y than the mouth point.
		if (playerFish.getTarget() != null) {
			this.updateGrabbedItem(hookPosition.x, hookPosition.y + 20f, dt);
		}

		// The scan skips hidden items, items with x below 50, and riders while a brain is held.
		// targetY follows each nearer candidate, but target is set only within 30 and never to the
		// held item; a later, nearer item can overwrite it.
		if (target == null) {
			float dist = 999f;
			for (BasePickup item : (List<BasePickup>) entities) {
				boolean invalid;
				invalid = item.x < 50f | item.visible == false;
				if (invalid == false) {
					// ignore rider targets when brain mode is active
					if (!(item instanceof Rider) || playerFish.getTarget() != PickupType.BRAIN) {
						targetPosition.x = item.x;
						targetPosition.y = item.y;
						float d = GeometryUtils.distance(hookPosition, targetPosition);

						if (d < dist) {
							targetY = targetPosition.y;

							if (d <= 30 && item != grabbedItem) {
								target = item;
							}
							dist = d;
						}
					}
				}
			}

			// With no target, the tilt gathered during the chase is undone at 1 per second.
			if (this.turnAccumulator > 0) {
				playerFish.rotation -= dt * 1f;
				turnAccumulator -= dt * 1f;
			}
			if (turnAccumulator < 0) {
				playerFish.rotation += dt * 1f;
				turnAccumulator += dt * 1f;
			}
		}
		else {
			// A target more than 10 behind the hook in x is dropped, and the scan runs next frame.
			if (target.x < hookPosition.x - 10) {
				target = null;
				return;
			}
			
			playerFish.setState(FishState.EAT);
			
			targetPosition.x = target.x;
			targetPosition.y = target.y;
			
			// Eating needs 15 units, half the 30-unit lock-on radius.
			if (GeometryUtils.distance(hookPosition, targetPosition) <= 15) {
				this.eatTarget();
				return;
			}
			
			// rotation in degrees
			float ang = playerFish.rotation * MathUtils.radiansToDegrees;
			
			// Tilts toward the target's y at 1 per second only while the tilt is under 15 degrees
			// (about 0.26 rad), adding each step to turnAccumulator, which ascend then applies to
			// y.
			if (target.y > hookPosition.y) {
				if ((Math.abs(ang)) < 15f) {
					playerFish.rotation += dt * 1f;
					turnAccumulator += dt * 1f;
				}
			}
			else if (target.y < hookPosition.y) {
				if ((Math.abs(ang)) < 15f) {
					playerFish.rotation -= dt * 1f;
					turnAccumulator -= dt * 1f;
				}
			}

			this.ascend(turnAccumulator, dt);
		}

		
		// Example: getSpeed()/getMaxSpeed() of 0.5 gives speedScale 0.75 and a fish scale of
		// 0.225.
		this.speedScale = ((playerFish.getSpeed() / playerFish.getMaxSpeed()) * 0.5f) + 0.5f;
		playerFish.scale =this.speedScale * 0.3f;
	}

	
	@Override
	public void onAdded(ComponentList list) {
		return;
	}
	
	/**
	 * Replaces the score without updating the HUD count; the next eat pushes the new value.
	 */
	public void setScore(Integer amt) {
		this.score = amt;
	}

	@Override
	public void onEventPosition(String type, Vector3 position, float amount) {
		// live_component only revives the fish in CONTINUE_GAME: it removes the overlay, clears
		// isCaught and starts surfacing. end_component removes the overlay and switches to the
		// coin counter screen.
		super.onEventPosition(type, position, amount);
		
		if (type.equals("live_component")) {
			if (((GameScreen)game.getStage()).getState() == ScreenState.CONTINUE_GAME) {
				
				game.getStage().getObstacles().remove(deadLabel);
				
				this.isCaught = false;
				this.isSurfacing = true;
				this.playerFish.visible = true;
				playerFish.setState(FishState.SWIM);	
				// Re-arms showDeathScreen for the next catch.
				this.gameOverTriggered = false;
			}
		}
		else if (type.equals("end_component")) {
			game.getStage().getObstacles().remove(deadLabel);
			game.getStage().setScreen(((GameScreen)game.getStage()).getCoinCounter());
		}
	}
	
	


	public Integer getScore() {
		return this.score;
	}

}
