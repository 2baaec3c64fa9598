package com.game.fish;

import com.badlogic.gdx.graphics.g2d.n;
import com.game.asset.Sprites;
import com.game.fish.sprite.AnimatedSprite;

public class Plankton extends AnimatedSprite {
	private FishMode mode = FishMode.SWIM;

	public Plankton() {
		super(null, 0, 100, 1f);

		sheet = Sprites.planktonSheet;
		animation = Sprites.sharkAnimation;
		// sharkAnimation is a static Sprites field, so this call changes it for every other user
		// too.
		animation.a(com.badlogic.gdx.graphics.g2d.c.LOOP);

		stateTime = 0f;
		scale = 0.6f;
	}

	@Override
	public void draw(n batch, float deltaTime) {

		super.draw(batch, deltaTime);
	}

}
