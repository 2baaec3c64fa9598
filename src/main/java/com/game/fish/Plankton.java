/*
 * A shark-sheet sprite drawn at 0.6 scale with its animation set to loop; AnimatedSprite does all
 * the drawing.
 */
package com.game.fish;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.asset.Sprites;
import com.game.fish.sprite.AnimatedSprite;

public class Plankton extends AnimatedSprite {
	private FishMode mode = FishMode.SWIM;

	public Plankton() {
		super(null, 0, 100, 1f);

		sheet = Sprites.sharkSheet;
		animation = Sprites.sharkAnimation;
		// This sets the play mode on the object held in Sprites, so other sprites using it loop
		// too.
		animation.setPlayMode(com.badlogic.gdx.graphics.g2d.Animation.PlayMode.LOOP);

		stateTime = 0f;
		scale = 0.6f;
	}

	@Override
	public void draw(SpriteBatch batch, float deltaTime) {

		super.draw(batch, deltaTime);
	}

}
