/*
 * A splash that hides itself for good once x goes below 0 or y above 320, and otherwise drifts by
 * a random push each frame through MovingSprite.
 */
package com.game.fish.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SplashSprite extends MovingSprite {    

	public SplashSprite(TextureRegion r, float x, float y, float scale) {
        super(r, x, y, scale);
        
    }
    
	@Override
	public void draw(SpriteBatch batch, float deltaTime, float offsetX, float offsetY)
    {
    	if (!visible) return;
    	
    	if (x < 0.0f || y > 320.0f) {
    		visible = false;
    		return;
    	}
    	
    	// The caller's x offset is replaced and its y offset raised: x gets -90 to -70 and y gets
    	// 60 to 80 plus offsetY. With zero velocity a 0.02 delta shifts x by -1.8 to -1.4.
    	offsetX = (float)(-90.0 + Math.random() * 20.0);
    	offsetY = 60.0f + (float)(offsetY + Math.random() * 20.0);

		super.draw(batch, deltaTime, offsetX, offsetY);
        
    }
}
