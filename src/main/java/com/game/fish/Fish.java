/*
 * A fish sprite on the cartoon sheet that chooses its animation from its FishState on each draw,
 * then lets AnimatedSprite advance time and draw the frame. It also holds a speed capped by
 * maxSpeed and a pickup target.
 */
package com.game.fish;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.asset.Sprites;
import com.game.fish.sprite.AnimatedSprite;
import com.game.fish.sprite.pickup.PickupType;

public class Fish extends AnimatedSprite {
	private PickupType target = null;
	private FishState state = FishState.SWIM;
	float speed = 15.0f, maxSpeed = 15.0f;

	public Fish() {
		super(null, 0, 100, 1f);
		animation = Sprites.cartoonAnimation;
		sheet = Sprites.cartoonSheet;
		stateTime = 0f;

	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		// Out-of-range values are ignored, not clamped: with maxSpeed 15, setSpeed(20) keeps the
		// old speed and setSpeed(10) stores 10.
		if (speed <= maxSpeed && speed >= 0) {
			this.speed = speed;
		}
	}

	@Override
	public void draw(SpriteBatch batch, float deltaTime) {

		// frameIndex is the frame drawn on the previous call, so a state change made while it is 5
		// to 30 waits until the running animation leaves that range.
		if (frameIndex < 5 || frameIndex > 30) {
			switch (state) {
			case SWIM:
				animation = Sprites.cartoonAnimation;
				break;
			case EAT:
				animation = Sprites.cartoonEatFastAnimation;
				break;
			case CAUGHT:
				animation = Sprites.cartoonFastAnimation;
				break;
			case STARVED:
				animation = Sprites.cartoonEatAnimation;
				break;
			default:
				animation = Sprites.cartoonAnimation;
				break;
			}

		}

		super.draw(batch, deltaTime);

	}

	public void setTarget(PickupType target) {
		this.target = target;
	}

	public void setState(FishState state) {
		this.state = state;
	}

	public float getMaxSpeed() {
		return maxSpeed;
	}

	public PickupType getTarget() {
		return target;
	}

}
