/*
 * Spawns pickups into the stage items from a shifting spawn column every 0.5 s: mostly toffee
 * sprites, sometimes timed power-ups, and riders with their carriers, whose share rises with
 * elapsed time. Each pickup it adds is also tracked in spawnedIcons, which getIcons returns.
 * cleanupEntities rebuilds that list in place every 3 s while pruning off-screen or consumed
 * sprites from the stage. HUD icon events spend a stored charge from GameSettings and spawn the
 * matching power-up at the icon; exhausted icons leave the obstacles and their input listeners are
 * dropped on the next update.
 */
package com.mellerio.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.fish.sprite.BubbleSprite;
import com.game.fish.sprite.MovingSprite;
import com.game.fish.sprite.SplashSprite;
import com.game.fish.sprite.pickup.BasePickup;
import com.game.fish.sprite.pickup.Carrier;
import com.game.fish.sprite.pickup.PickupType;
import com.game.fish.sprite.pickup.Rider;
import com.game.fish.sprite.pickup.TimedPickup;
import com.game.input.UpdateListener;
import com.game.level.ScreenState;
import com.game.level.widget.RepeatButton;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.game.screen.component.ComponentList;
import com.velverex.GameSettings;

import java.util.ArrayList;
import java.util.List;

public class IconSpawner extends ComponentHandler {
	
	List items = new ArrayList();
	/**
	 * Scratch list for cleanupEntities, emptied after each use.
	 */
	private List keptItems = new ArrayList();
	/**
	 * Cleared and refilled in place, never replaced, so holders of the getIcons reference stay
	 * current.
	 */
	List spawnedIcons = new ArrayList();
	/**
	 * Delay between spawns; addItem resets cooldown to it, including for items spawned from icons.
	 */
	final float resetDelay = 0.5f;
	float cooldown = 0f; 
	/**
	 * Base x for spawns, rerolled to 220..700 each time spawnXTimer (0..10 s) runs out.
	 */
	int spawnX = 0;
	float spawnXTimer = 0;
	float bubbleChance = 0f; // chance to spawn a rider instead of a falling item
	float rescanTimer = 0f;
	/**
	 * Share of non-rider spawns that are toffee sprites, raised to 0.95 after 15 s.
	 */
	private float textureChance = .9f;
	/**
	 * Exhausted icons whose input listeners update removes on its next run.
	 */
	private List pendingRemovals = new ArrayList();
	
	/**
	 * Seconds since the last rider-chance reroll after the 15 s mark.
	 */
	float itemTimer = 0;
	
	public IconSpawner(BaseScreen scene) {
		super(scene);
	}

	
	/**
	 * Adds a rider's carrier to the stage before the rider itself, tracks the pickup in
	 * spawnedIcons and restarts the spawn cooldown.
	 */
	private void addItem(BasePickup item) {
		
		if (item instanceof Rider) {
			game.getStage().getItems().add(((Rider)item).getCarrier());
		}
		
		spawnedIcons.add(item);
		game.getStage().getItems().add(item);
		cooldown = resetDelay;
	}
	
	/**
	 * Rebuilds the screen list and spawnedIcons in place, so anyone holding getIcons() sees the
	 * result. keptItems collects the items to keep.
	 */
	private void cleanupEntities() {
		spawnedIcons.clear();
		keptItems.clear();
		
		for (MovingSprite item : (List<MovingSprite>)game.getStage().getItems()) {
			if (item instanceof BasePickup) {
				
				// pickups that left the screen to the left are no longer visible
				if (item.x < 0) {
					item.visible = false;
				}
				
				// if item hasn't been consumed
				if (item.visible == true) {
					keptItems.add(item);
					spawnedIcons.add(item);
				}
			}
			else if (item instanceof Carrier) {
				// A carrier stays only while its rider is visible. Since addItem puts the carrier
				// first, a rider hidden later in the same pass keeps its carrier until the next
				// cleanup.
				if (((Carrier)item).getRider().visible == true) {
					keptItems.add(item);

				}
			}
			else if ((item instanceof BubbleSprite) || (item instanceof SplashSprite)  ) {
				// Effects are kept only while x > 0 and y < 320.
				if (item.x > 0 && item.y < 320f) {
					keptItems.add(item);
				}
			}
			else {

				keptItems.add(item);
			}
		}
		
		// Survivors are written back in their original order.
		game.getStage().getItems().clear();
		game.getStage().getItems().addAll(keptItems);
		
		keptItems.clear();
	}
	
	/**
	 * The rider chance depends on elapsed stage time: 0 before 4 s, 0.1 between 4 and 8 s, 0.2
	 * between 8 and 15 s. After 15 s it is a fresh value in 0.15..0.30 each time itemTimer passes
	 * 10 s. Example: at 0.2, a roll of 0.15 gives a rider and 0.5 a falling item.
	 */
	private BasePickup pickNextSpawn() {
		
		float elapsedSeconds = game.getStage().getElapsed();
		
		if (elapsedSeconds > 4f && elapsedSeconds < 8f)
			bubbleChance = 0.1f;
		else if (elapsedSeconds > 8f && elapsedSeconds < 15f)
			bubbleChance = 0.2f;
		else if (elapsedSeconds > 15f) {
			textureChance = 0.95f;

			if (itemTimer > 10f) {
				bubbleChance = (float)(Math.random() * 0.15) + 0.15f;
				itemTimer = 0f;
			}
		}
			
		boolean spawnBubble = Math.random() > bubbleChance;
		if (spawnBubble) {
			return createBubbleOrItem();
		}
		
		return createSwimmer();
	}
	
		/**
		 * Toffee with probability textureChance, otherwise a timed power-up; x is spawnX plus
		 * 0..40, y is 320, and the rotation is random.
		 */
		private BasePickup createBubbleOrItem() {
			BasePickup spawn;
			boolean spawnTexture = Math.random() <= textureChance;
			if (spawnTexture == true) {
			
				int col = (int)(spawnX + (Math.random() * 480 / 12));

				spawn = new BasePickup(randomBubbleTexture(), col, 320f, 0.5f);
				spawn.rotation = (float)Math.random() * 360f;
			}
			else {
				spawn = createFoodItem();
				
				
			}
					
			return spawn;
		}
	
		private TextureRegion randomBubbleTexture() {
			// The roll is always 1..7, picking one of seven toffee sprites with equal odds.
			switch((int)(Math.random() * 7) + 1) {
				case 1: return Sprites.toffee1;
				case 2: return Sprites.toffee2;
				case 3: return Sprites.toffee3;
				case 4: return Sprites.toffee4;
				case 5: return Sprites.toffee5;
				case 6: return Sprites.toffee6;
				case 7: return Sprites.toffee7;
			}
			return Sprites.toffee1;
		}
		
		private BasePickup createFoodItem() {
			BasePickup pickup;
			// Thresholds on one roll: health 35%, gold 35%, brain 20%, harpoon 5%, shield 5%.
			// Example: 0.8 gives brain.
			float spawnChance = (float)Math.random();
			PickupType type;
			
			if (spawnChance <= 0.35f) {
				type = PickupType.HEALTH;
			}
			else if (spawnChance <= 0.7f) {
				type = PickupType.GOLD;
			}
			else if (spawnChance <= 0.9f) {
				type = PickupType.BRAIN;
			}
			else if (spawnChance <= 0.95f) {
				type = PickupType.HARPOON;
			}
			else {
				type = PickupType.SHEILD;	
			}

			
			pickup = new TimedPickup(type, (int)(spawnX + (Math.random() * 480 / 12)), 320f, 0.5f);
			return pickup;
		}
		
		private BasePickup createSwimmer() {
			BasePickup swimmer;

			// The rider starts at spawnX plus 0..40 with y 320. Its carrier sits 7 further in x
			// and 20 further in y, and the two reference each other, which cleanupEntities and
			// FishingHook rely on.
			swimmer = new Rider((int)(spawnX + (Math.random() * 480 / 12)), 320f, 0.5f);
			((Rider)swimmer).setCarrier(new Carrier(swimmer.x + 7, swimmer.y + 20, 1f));
			((Rider)swimmer).getCarrier().setRider((Rider)swimmer);
			return swimmer;
		}

	/**
	 * Per frame, in order: clean up every 3 s, reroll the spawn column when its timer runs out,
	 * spawn one item once cooldown is spent, then remove listeners of exhausted icons.
	 */
	@Override
	public void update(float dt) {
		super.update(dt);
		
		itemTimer += dt;
		
		rescanTimer += dt;
		if (rescanTimer > 3f) {
			cleanupEntities();
			rescanTimer = 0f;
		}
		
		if (spawnXTimer <= 0f) {
			spawnX = (int)(220f + (Math.random() * 480f));
			spawnXTimer = (float)(Math.random() * 10f);
		}
		spawnXTimer -= dt;
		
		if (cooldown <= 0) {	
			addItem(pickNextSpawn());
		
		}
		else {
			cooldown -= dt;
		}
		
		if (pendingRemovals.size() > 0) {

	        for (UpdateListener toRemove : (List<UpdateListener>)pendingRemovals) {
	        	game.getInputHandler().removeListener(2, toRemove);
	        }

	        pendingRemovals.clear();
	        return;
	    }
	}

	@Override
	public void onAdded(ComponentList list) {

		
	}

	@Override
	public void onEvent(String type) {}
	@Override
	public void onEventValue(String type, float value, Vector3 position) {}
	
	@Override
	public void onEventPosition(String type, Vector3 position, float amount) {
		if (type.equals("brain_icon_component")) {
			
			GameAssets.clickSound.play();
			
			// get icon and generate new item to move to fish hook
			 RepeatButton icon = ((HudScreen)game.getStage()).getBrainIcon();
			
			// use up one charge; remove the icon when none are left
			 if (game.getStage().getState() == ScreenState.GAME_RUNNING) {
				 // At 0 or fewer charges, the icon leaves the obstacles and is queued so update
				 // drops its input listener.
				 GameSettings.setBrain(GameSettings.getBrain() -1);

				 if (GameSettings.getBrain() <= 0) {
					 ((HudScreen)game.getStage()).getObstacles().remove(icon);
					 pendingRemovals.add(icon);
				 }
			 }

			 addItem(new TimedPickup(PickupType.BRAIN, icon.getX(), icon.getY(), 0.5f));
		 }
		 else if (type.equals("health_icon_component")) {
			 GameAssets.clickSound.play();
			    
			 // get icon and generate new item to move to fish hook
			 RepeatButton icon = ((HudScreen)game.getStage()).getHealthIcon();

			// use up one charge; remove the icon when none are left
			 if (game.getStage().getState() == ScreenState.GAME_RUNNING) {
				 GameSettings.setHealth(GameSettings.getHealth() -1);
				 

				 if (GameSettings.getHealth() <= 0) {
					 ((HudScreen)game.getStage()).getObstacles().remove(icon);
					 pendingRemovals.add(icon);
				 }
			 }
				    
			 addItem(new TimedPickup(PickupType.HEALTH, icon.getX(), icon.getY(), 0.5f));
		 }
		 else if (type.equals("harppon_icon_component")) {
			 GameAssets.clickSound.play();
			    
			 // get icon and generate new item to move to fish hook
			 RepeatButton icon = ((HudScreen)game.getStage()).getHarpoonIcon();

			// use up one charge; remove the icon when none are left
			 if (game.getStage().getState() == ScreenState.GAME_RUNNING) {
				 GameSettings.setHarpoon(GameSettings.getHarpoon() -1);
				 

				 if (GameSettings.getHarpoon() <= 0) {
					 ((HudScreen)game.getStage()).getObstacles().remove(icon);
					 pendingRemovals.add(icon);
				 }
			 }
				    
			 addItem(new TimedPickup(PickupType.HARPOON, icon.getX(), icon.getY(), 0.5f));
		 }
		 else if (type.equals("sheild_icon_component")) {
			 GameAssets.clickSound.play();
			    
			 // get icon and generate new item to move to fish hook
			 RepeatButton icon = ((HudScreen)game.getStage()).getShieldIcon();

			// use up one charge; remove the icon when none are left
			 if (game.getStage().getState() == ScreenState.GAME_RUNNING) {
				 GameSettings.setShield(GameSettings.getShield() -1);
				 

				 if (GameSettings.getShield() <= 0) {
					 ((HudScreen)game.getStage()).getObstacles().remove(icon);
					 pendingRemovals.add(icon);
				 }
			 }
				    
			 addItem(new TimedPickup(PickupType.SHEILD, icon.getX(), icon.getY(), 0.5f));
		 }
	}

	/**
	 * Returns the list itself, not a copy; its contents are replaced at each cleanup.
	 */
	public List getIcons() {
		return spawnedIcons;
	}
}
