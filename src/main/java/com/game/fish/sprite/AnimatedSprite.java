package com.game.fish.sprite;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.n;

public class AnimatedSprite extends MovingSprite{

    protected a_2 animation;
    protected float stateTime;
  
    protected n sheet;  
    u frame;
    protected int frameIndex=0;

                    
    public AnimatedSprite(u r, int x, int y, float scale)
    {
        super(r, x, y, scale);
    }

    
    
    /**
     * This overload never calls move, so velocity and camera offsets have no effect here.
     */
    public void draw(com.badlogic.gdx.graphics.g2d.n sb, float deltaTime)
    {
        stateTime += deltaTime;
        

        // frameIndex is kept so that subclasses such as Fish can choose when to switch animation.
        frameIndex = animation.b(stateTime);        
        frame = animation.a(stateTime, true);
        // rotation is converted from radians to degrees
        sb.a(frame, x, y, 0, 0, sheet.k()/6, sheet.l()/6, scale, scale, 57.295776f * rotation);  
        
    }
       
}
