/*
 * A positioned, scaled TextureRegion that moves on each draw, by its own velocity or, when that is
 * zero, by the camera offsets passed in. It is drawn only while part of it can lie in the 480 by
 * 320 view, and GameRenderer.paused freezes movement but not drawing.
 */
package com.game.fish.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.render.GameRenderer;

public class MovingSprite {

	public float x = 0, y = 0, originX = 0, originY = 0;

	private TextureRegion region = null;

	public float scale = 1.0f;
	public float rotation = 0.0f;
	public boolean visible=true;
	private String label;
	public float velocityX = 0.0f, velocityY = 0.0f;

	public MovingSprite(TextureRegion region, float x, float y, float scale) {
		this.region = region;
		this.x = x;
		this.y = y;
		this.scale = scale;
	}

	
	/**
	 * A sprite fully inside the open box counts as on screen, and one past the right or top edge
	 * does not. At the left and bottom it counts until its scaled size is gone, so a 64-wide
	 * region at scale 0.5 counts until x drops below -32.
	 */
	private boolean isOnScreen ()
	{
		if ((x < 480.0f) && (x > 0.0f)
				&& (y < 320.0f) && (y > 0.0f)) {
			return true;
		}
		if (x > 480.0f) {
			return false;
		}
		if (y > 320.0f) {
			return false;
		}
		if (x < -region.getRegionWidth() * scale) {
			return false;
		}
		if (y < -region.getRegionHeight() * scale) {
			return false;
		}

		return true;		
	}
	
	protected void move(float deltaTime, float camXOffset, float camYOffset) {		

        if (GameRenderer.paused) return;
        // Both velocities zero means following the camera: with camXOffset -225 and a 0.016 delta,
        // x drops by 3.6.
        if (velocityX == 0 && velocityY == 0)
        {
            // no own velocity: follow the camera offsets
            x += camXOffset * deltaTime;
            y += camYOffset * deltaTime;
        }
        else
        {
    		// update sprite position based on velocity
    		x += velocityX * deltaTime;
    		y += velocityY * deltaTime;
        }
	}

	public void draw(SpriteBatch batch, float deltaTime, float camOffsetX, float camOffsetY) {
		
		if (!visible) return;
		
		// Movement happens before the on-screen test, so sprites keep moving while off screen.
		move(deltaTime, camOffsetX, camOffsetY);

		if (isOnScreen())
		batch.draw(region, x, y, originX, originY, region.getRegionWidth(),
				region.getRegionHeight(), scale, scale, rotation);
	}

	public void setRegion(TextureRegion region) {

		this.region = region;
	}


	public void setLabel(String string) {
		label = string;
	}
	
	@Override
	public String toString() {
		return label + super.toString();
	}
}
