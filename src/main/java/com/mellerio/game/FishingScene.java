/*
 * Builds the fishing scene by creating the obstacle spawner and the fishing hook, activating each
 * and adding it to the stage so both update with the scene; getHook exposes the hook.
 */
package com.mellerio.game;

import com.game.screen.BaseScreen;

public class FishingScene extends HudScreen  {

 	protected ObstacleSpawner obstacleSpawner;
 	protected FishingHook fishingHook;
 	
	public FishingScene(BaseScreen scene) {
		super(scene);
		
		obstacleSpawner = new ObstacleSpawner(scene);
		obstacleSpawner.setActive(true);
		stage.add(obstacleSpawner);
		
		fishingHook = new FishingHook(scene);
		fishingHook.setActive(true);
		stage.add(fishingHook);
		
		createAcceleratorComponent();
	}

	private void createAcceleratorComponent() {
	}

	@Override
	public void prepare() {
		
	}
	
	@Override
	public void release() {
		return;
		
	}

	public FishingHook getHook() {
		return this.fishingHook;
	}
	
	
}
