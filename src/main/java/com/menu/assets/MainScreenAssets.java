/*
 * Holds the main screen texture and a 1024x1024 region cut from its top-left corner.
 */
package com.menu.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;

public class MainScreenAssets {
	public static Texture background;
	public static TextureRegion region;
	
	public static Texture loadTexture(String filename) {
	        return new Texture(Gdx.files.internal(filename));
	}
	
	public static void loadAssets() {
		background = loadTexture("data/Main Screen.png");
		region = new TextureRegion(background, 0, 0, 1024, 1024);
	}
	
	/**
	 * Call only after loadAssets, since background is null until then; region draws from this
	 * texture and becomes unusable with it.
	 */
	public static void dispose() {
		background.dispose();
	}
}
