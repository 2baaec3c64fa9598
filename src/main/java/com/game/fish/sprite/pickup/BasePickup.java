/*
 * A moving sprite that is drawn only while visible, lifted by subtracting a per-instance offset
 * from the vertical draw origin.
 */
package com.game.fish.sprite.pickup;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.fish.sprite.MovingSprite;

public class BasePickup extends MovingSprite {
	/**
	 * Default lift of 80, subtracted from oy on each draw; LightPickup uses 10.
	 */
	protected float offset = 80;

	public BasePickup(TextureRegion reg, float x, float y, float scale) {
		super(reg, x, y, scale);
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float tick, float ox, float oy) {
		if (visible)
			super.draw(spriteBatch, tick, ox, oy - offset);

	}
}
