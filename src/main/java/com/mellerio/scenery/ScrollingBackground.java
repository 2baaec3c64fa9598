/*
 * Scrolls scenery for the screen. Two sky pieces and two soil pieces sit 480 apart, and 20 plants
 * are placed at random positions; all of them are added to items. After the superclass update, the
 * four background pieces jump back together once the first sky reaches -480. Any plant fully past
 * the left edge is moved to a random x off the right edge.
 */
package com.mellerio.scenery;

import com.game.asset.Sprites;
import com.game.fish.sprite.MovingSprite;
import com.game.screen.BaseScreen;
import com.mellerio.tilt.AcceleratorScreen;

import java.util.ArrayList;
import java.util.List;

public class ScrollingBackground extends AcceleratorScreen
{
    /**
     * Each pair of pieces is 480 apart, so the second copy fills the screen while the first
     * scrolls out.
     */
    private MovingSprite skyFirst=new MovingSprite(Sprites.background1,0,0,1);
    private MovingSprite skySecond=new MovingSprite(Sprites.background1,480,0,1);
    private MovingSprite groundFirst=new MovingSprite(Sprites.soil,0,-15,1);
    private MovingSprite groundSecond=new MovingSprite(Sprites.soil,480,-15,1);

    private List plants=new ArrayList();
    /**
     * Cached plant width, used as the off-screen threshold in update.
     */
    private final float plantWidth=Sprites.plants.getRegionWidth();

    public ScrollingBackground(BaseScreen screen)
    {
        super(screen);
        createScenery();
    }

    private final void createScenery()
    {
        items.add(skyFirst);
        items.add(skySecond);
        items.add(groundFirst);
        items.add(groundSecond);

        MovingSprite plantItem;
        for(int i=0;i<20;i++)
        {
            // Start x is spread over two screen widths (0 to 959), shifted left by half of
            // Sprites.plants.getRegionWidth().
            int startX=(int)(Math.random()*960)-(Sprites.plants.getRegionWidth()/2);
            // Plants start at heights from 0 to 63.
            int startY=(int)(Math.random()*64f);
            plantItem=new MovingSprite(Sprites.plants,startX,startY,1);
            plantItem.setLabel("plant");
            plants.add(plantItem);
        }
        items.addAll(plants);
    }

    @Override
    public void update(float delta)
    {
        super.update(delta);
        // Only skyFirst is checked, and all four pieces are reset at once, which keeps each pair
        // aligned.
        if(skyFirst.x<=-480)
        {
            skyFirst.x=0;
            groundFirst.x=0;
            skySecond.x=480;
            groundSecond.x=480;
        }

        MovingSprite plantItem;
        int size=plants.size();
        for(int i=0;i<size;i++)
        {
            plantItem=(MovingSprite)plants.get(i);
            // Example: with a width of 64, a plant at x -64 moves to a random x from 480 to 1439.
            if(plantItem.x<=-plantWidth)
                plantItem.x=(int)(Math.random()*960)+480;
        }
    }

}
