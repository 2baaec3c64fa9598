package com.menu.assets;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.n;

public class MainScreenAssets {
	public static n background;
	public static u region;
	
	public static n loadTexture(String filename) {
	        n texture = new n(g.e.b(filename));
	        return texture;
	}
	
	/**
	 * Call before using region or dispose(). region takes 1024x1024 from background's origin.
	 */
	public static void loadAssets() {
		background = loadTexture("data/Main Screen.png");
		region = new u(background, 0, 0, 1024, 1024);
	}
	
	public static void dispose() {
		background.c();
	}
}
