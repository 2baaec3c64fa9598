/*
 * A base pickup drawn with a smaller lift of 10 instead of 80.
 */
package com.game.fish.sprite.pickup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LightPickup extends BasePickup {

	public LightPickup(TextureRegion region, float x, float y, float scale) {
		super(region, x, y, scale);
		offset = 10;
	}

}
