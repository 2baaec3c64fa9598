/*
 * A fishing-line sprite paired with a Rider. It draws only while its rider is visible and uses the
 * rider's offset, so the line stays level with the pellet.
 */
package com.game.fish.sprite.pickup;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.asset.Sprites;
import com.game.fish.sprite.MovingSprite;

public class Carrier extends MovingSprite {
	private Rider rider;

	public Carrier(float x, float y, float scale) {
		super(Sprites.fishLine, x, y, scale);
	}

	public Rider getRider() {
		return rider;
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float tick, float ox, float oy) {
		// setRider must be called before the first draw, since rider is read here.
		if (rider.visible)
			super.draw(spriteBatch, tick, ox, oy - rider.offset);

	}

	public void setRider(Rider rider) {
		this.rider = rider;
	}
}
