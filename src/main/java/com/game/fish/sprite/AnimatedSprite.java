/*
 * Adds frame animation to MovingSprite. Each draw advances stateTime by the frame delta, picks the
 * key frame for that time and draws it at (x, y) with the rotation turned from radians to degrees.
 */
package com.game.fish.sprite;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;

public class AnimatedSprite extends MovingSprite{

    protected Animation<TextureRegion> animation;
    protected float stateTime;
  
    protected Texture sheet;  
    TextureRegion frame;
    protected int frameIndex=0;

                    
    public AnimatedSprite(TextureRegion r, int x, int y, float scale)
    {
        super(r, x, y, scale);
    }

    
    
    /**
     * This two-argument draw never calls move or isOnScreen, so the position changes only when x
     * and y are set elsewhere.
     */
    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch sb, float deltaTime)
    {
        stateTime += deltaTime;
        

        frameIndex = animation.getKeyFrameIndex(stateTime);        
        // Drawn size is the sheet's width and height divided by 6 in integer math, so a
        // 604-pixel-wide sheet gives 100, and that size is then multiplied by scale.
        frame = animation.getKeyFrame(stateTime, true);
        // rotation is converted from radians to degrees
        sb.draw(frame, x, y, 0, 0, sheet.getWidth()/6, sheet.getHeight()/6, scale, scale, MathUtils.radiansToDegrees * rotation);  
        
    }
       
}
