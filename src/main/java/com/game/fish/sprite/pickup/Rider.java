/*
 * A hook-pellet pickup holding a link to its Carrier line; Carrier keeps the matching link, set
 * separately.
 */
package com.game.fish.sprite.pickup;

import com.game.asset.Sprites;

/**
 * Collectable items on screen
 *
 */
public class Rider extends BasePickup {
	private Carrier carrier;

	public Rider(float x, float y, float scale) {
		super(Sprites.hookPellet, x, y, scale);
	}

	public Carrier getCarrier() {
		return carrier;
	}

	public void setCarrier(Carrier carrier) {
		this.carrier = carrier;
	}

}
