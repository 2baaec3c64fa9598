/*
 * A pickup whose texture and size are chosen from its kind when it is built, and which can blink.
 * While flashing, draw runs a countdown and skips drawing during a short hidden phase, but still
 * moves the sprite so its position keeps advancing.
 */
package com.game.fish.sprite.pickup;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.asset.Sprites;

/**
 * Collectable items on screen
 *
 */
public class TimedPickup extends BasePickup {
	private PickupType kind;
	private boolean flashing = true;
	private float flashTimer = 0;

	public TimedPickup(PickupType kind, float x, float y, float scale) {
		// The size comes from scaleFor(kind), not from the scale argument.
		super(textureFor(kind), x, y, scaleFor(kind));
		this.kind = kind;
	}

	private static float scaleFor(PickupType kind) {
		// GOLD and SHEILD keep 0.4, HARPOON gets 0.6, and BRAIN and HEALTH get 0.5.
		float scale = 0.4f;
		switch (kind) {
		case GOLD:
			break;
		case HARPOON:
			scale = 0.6f;
			break;
		case BRAIN:
			scale = 0.5f;
			break;
		case HEALTH:
			scale = 0.5f;
			break;
		case SHEILD:
			break;

		}
		return scale;
	}

	private static TextureRegion textureFor(PickupType kind) {
		TextureRegion region = null;
		switch (kind) {
		case GOLD:
			region = Sprites.gold;
			break;
		case BRAIN:
			region = Sprites.brainRings;
			break;
		case HEALTH:
			region = Sprites.healthPellet;
			break;
		case HARPOON:
			region = Sprites.harpoon;
			break;
		case SHEILD:
			region = Sprites.shield;
			break;

		}
		return region;
	}

	public PickupType getKind() {
		return kind;
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float tick, float ox, float oy) {
		if (flashing) {
			flashTimer -= tick;
			// The timer falls from 0.6 and is reset once it reaches -0.05, so each cycle is about
			// 0.6 s shown and 0.05 s hidden.
			if (flashTimer <= -0.05f) {
				flashTimer = 0.6f;
			}

			if (flashTimer < 0) {
				/* Hidden phase of the flash: move without drawing */
				move(tick, ox, oy - offset);
				return;
			}
		}
		// The shown phase goes through BasePickup.draw, which applies the visible check and the
		// offset.
		super.draw(spriteBatch, tick, ox, oy);
	}

	public void setFlashing(boolean flashing) {
		this.flashing = flashing;
	}

}
