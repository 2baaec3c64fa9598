/*
 * Releases waves of fish pickups, the first after 3 s and then every 2 s, registering each in its
 * own active list, the shared HUD icon list and the stage items. Each frame every active item
 * drifts in y relative to the player's mouth point, at a scroll speed that creeps up to
 * GameSettings.getCounterScale() + 40. Every 3 s the active list is pruned of items that are no
 * longer visible.
 */
package com.mellerio.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.game.asset.Sprites;
import com.game.fish.Fish;
import com.game.fish.sprite.pickup.LightPickup;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.game.screen.component.ComponentList;
import com.velverex.GameSettings;
import com.mellerio.hunt.GameScreen;

import java.util.ArrayList;
import java.util.List;

public class ObstacleSpawner extends ComponentHandler {
	
	List items = new ArrayList();
	private List keptItems = new ArrayList();
	final float spawnInterval = 2f;
	/**
	 * Starts at 3, so the first wave comes after 3 s; registerItems resets it to 2 after each
	 * wave.
	 */
	float spawnCooldown = 3f; 
	float elapsedTime = 0f;
	List activeItems = new ArrayList(); 
	/**
	 * Grows by dt on each moveItem call, so by dt per active item per frame, until it reaches
	 * getCounterScale() + 40.
	 */
	private float scrollSpeed = 25f;
	Vector3 itemPosition = new Vector3();
	/**
	 * The same getIcons list FishingHook scans, so new wave fish become hook targets.
	 */
	List sceneItems;
	
	Fish player;

	public ObstacleSpawner(BaseScreen scene) {
		super(scene);
		
		sceneItems = ((HudScreen)scene.getStage()).getHudListener().getIcons();
		player = (Fish)((GameScreen)scene.getStage()).getPlayer();
	}
	
	/**
	 * While item.x + player.x < 240 and the item is below the mouth y, y decreases, floored near
	 * 25; otherwise y increases up to 280. Example: scrollSpeed 25 and dt 0.02 move an item 0.5
	 * per call.
	 */
	private void moveItem(LightPickup item, float dt) {
		if (scrollSpeed < (GameSettings.getCounterScale() + 40))
		scrollSpeed += dt; 
		
		itemPosition.x = player.x + 95;
		itemPosition.y = player.y + 38;
		
		
		if (item.x + player.x < 240 && item.y < itemPosition.y) {	
			if (item.y > 25f)
			item.y -= scrollSpeed * dt;
		}
		else {
			if (item.y < 320 - 40)
			item.y += scrollSpeed * dt;
		}
	}
	
	private void registerItems(List items) {	
		for (LightPickup item : (List<LightPickup>)items) {
			activeItems.add(item);
			sceneItems.add(item);
			game.getStage().getItems().add(item);
		}
		
		this.spawnCooldown = 2f;
	}

	/**
	 * One texture per wave; each fish gets x in 480..576 and y equal to col (0..320) minus 0..106,
	 * so a wave clusters in y.
	 */
	private List createWave() {
		List spawn = new ArrayList();
		TextureRegion texture =  randomTexture();
		Math.random();
		int col = (int)(Math.random() * 320);
		// the row count is drawn again on every pass
		for (int i = 0; i < (int)(Math.random() * 7) + 1; i++) {
			spawn.add(new LightPickup(texture, (int)(Math.random() * 480 / 5 + 480), col - (int)(Math.random() * 320 / 3), 0.5f));
		}

		return spawn;
	}

	private TextureRegion randomTexture() {
		switch((int)(Math.random() * 7) + 1) {
			case 1: return Sprites.fish1;
			case 2: return Sprites.fish1;
			case 3: return Sprites.fish1;
			case 4: return Sprites.fish1;
			case 5: return Sprites.fish1;
			case 6: return Sprites.fish1;
			case 7: return Sprites.fish1;
		}
		return Sprites.fish1;
	}
	
	/**
	 * keptItems is emptied every frame. On the 3 s tick it collects the visible items, and
	 * activeItems is rewritten only when their counts differ.
	 */
	@Override
	public void update(float dt) {
		super.update(dt);
		
		keptItems.clear();
		
		if (spawnCooldown <= 0) {
			registerItems(createWave());
		}
		else {
			spawnCooldown -= dt;
		}
		
		for (LightPickup item : (List<LightPickup>)activeItems) {
			moveItem(item, dt);
		}
		
		elapsedTime += dt;
		if (elapsedTime > 3f) {
			elapsedTime = 0f;
			for (LightPickup item : (List<LightPickup>)activeItems) {
				moveItem(item, dt);
	
				if (item.visible == true) {
					keptItems.add(item);
				}
			}
			
			if (activeItems.size() != keptItems.size()) {
				activeItems.clear();
				activeItems.addAll(keptItems);
			}
		}
	}

	@Override
	public void onAdded(ComponentList list) {}

	@Override
	public void onEvent(String type) {}

	@Override
	public void onEventValue(String type, float value, Vector3 position) {}
	
}
