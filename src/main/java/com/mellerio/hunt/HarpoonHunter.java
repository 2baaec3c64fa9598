/*
 * Runs the harpoon hazard for the hunt screen. On each update a cooldown counts down; when it
 * expires, hunting starts and the target moves left until it passes x -150 and is reset. After
 * that, updateHarpoon works out the hook and muzzle points and their distance. Within 35 units,
 * contact kills the player unless the player's target is SHEILD or HARPOON or the hook has caught
 * something; with HARPOON it pays 10 coins instead. steerTarget then raises the difficulty over
 * time and moves the target vertically. onEventPosition handles reviving the player or handing
 * over to the coin tally.
 */
package com.mellerio.hunt;

import com.badlogic.gdx.math.Vector3;
import com.game.level.widget.Widget;
import com.game.fish.Fish;
import com.game.fish.Plankton;
import com.game.fish.sprite.BubbleSprite;
import com.game.fish.sprite.SplashSprite;
import com.game.fish.sprite.pickup.PickupType;
import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.level.ScreenState;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.game.screen.component.ComponentList;
import com.game.util.GeometryUtils;
import com.mellerio.game.FishingScene;
import com.velverex.GameSettings;

public class HarpoonHunter extends ComponentHandler
{
    private boolean hunting=false;
    /**
     * Vertical speed of the target in units per second of delta; steerTarget raises it by 1 per
     * second up to 50 plus the counter scale.
     */
    private float pullSpeed=40f;
    /**
     * Horizontal speed factor, and it must stay negative: moveTarget moves the target by 6 ×
     * aimOffset × delta, so -40 gives -240 units per second.
     */
    private float aimOffset=-40f;
    private float targetDistance=999f;

    public boolean dead=false;
    /**
     * The first hunt starts once 10 units of delta have passed; each reset then picks a value in
     * [0, 10).
     */
    private float cooldown=10f;

	Vector3 hookPoint=new Vector3();
	Vector3 muzzlePoint=new Vector3();

    private Widget deadSprite=new Widget("Dead",125,50,256,256,game.getStage());

    Fish player;
    Plankton target;

    public HarpoonHunter(BaseScreen g)
    {
        super(g);
        // Both casts require the stage to be a GameScreen, and the target must already exist on
        // it.
        player=(Fish)((GameScreen)g.getStage()).getPlayer();
        target=((GameScreen)g.getStage()).getTargetSprite();
        aimOffset-=GameSettings.getCounterScale();
        System.out.println("Hardness: "+GameSettings.getCounterScale());
    }
    private void moveTarget(float accel,float delta)
    {
        // A zero or positive value leaves the target in place.
        if(accel<0)
        target.x+=6*accel*delta;
    }
    private void resetTarget()
    {
        hunting=false;
        target.x=480;
        // The y value falls in [-100, 220) and is raised to a floor of 50. Example: a random value
        // of 0.3 gives -4, which becomes 50.
        target.y=(float) (Math.random()*320-100);
        if(target.y<50)
        target.y=50;
        cooldown=(float)(10*Math.random());
    }
    private void updateHarpoon(float delta)
    {
        // The hook sits 40 right and 92 up from the target's origin. When the target has a
        // rotation, this point is rotated about the origin by that angle in radians; at rotation 0
        // it stays at (x+40, y+92).
        float px=target.x+40;
        float py=target.y+92;
        if(target.rotation!=0)
        {
            hookPoint.x=(float) (Math.cos(target.rotation)*(px-target.x) - Math.sin(target.rotation)*(py-target.y)+target.x );
            hookPoint.y=(float)  ((Math.sin(target.rotation)*(px-target.x) + Math.cos(target.rotation)*(py-target.y)) + target.y );
        }
        else
        {
            hookPoint.x=px;
            hookPoint.y=py;
        }
        // The muzzle sits at (95, 38) from the player, and 12 higher while the harpoon is the
        // player's target.
        muzzlePoint.x=player.x+95;
        muzzlePoint.y=player.y+38;

        if(player.getTarget()== PickupType.HARPOON)
            muzzlePoint.y+=12;

         // This distance is also read by steerTarget in the same update.
         targetDistance= GeometryUtils.distance(hookPoint, muzzlePoint);

        if(targetDistance<35)
        {
            if(player.getTarget()!=PickupType.SHEILD && player.getTarget()!=PickupType.HARPOON &&
                    !((FishingScene)game.getStage()).getHook().isCaught)
                die();
            else
                if(player.getTarget()==PickupType.HARPOON)
                    collectReward();
        }

    }
    private BubbleSprite createCoin(float rot)
    {
        return new BubbleSprite(Sprites.bubbleCoin,(float) (hookPoint.x-Math.random()*60),(float) (hookPoint.y+Math.random()*30),rot);
    }
    private void collectReward()
    {
        // Resetting first moves the target back to x 480, so the next frame cannot collect the
        // reward a second time.
        resetTarget();
        BubbleSprite coin;
        SplashSprite splash;
        // Spawns 10 coins and 10 splashes around the hook, each with a rotation in [0.35, 0.51).
        for(int i=0;i<10;i++)
        {
            coin=createCoin((float) (Math.random()*0.16f +0.35f));
            game.getStage().getItems().add(coin);
            splash=createSplash((float)(Math.random()*0.16f +0.35f));
            game.getStage().getItems().add(splash);
        }
        player.setSpeed(player.getMaxSpeed());
        // Adds 10 to the hook score and passes the new value to the HUD, where setCoinCount may
        // show the high-score alerts.
        int coins=((GameScreen)game.getStage()).getHook().getScore()+10;
        ((GameScreen)game.getStage()).getHook().setScore(coins);
        ((GameScreen)game.getStage()).setCoinCount(coins);

    }

    private SplashSprite createSplash(float rot)
    {
        return new SplashSprite(Sprites.bubbleHealth,(float) (hookPoint.x-Math.random()*60),
                                        (float) (hookPoint.y+Math.random()*30),rot);
    }

    private void steerTarget(float delta)
    {
        // With a counter scale of 0: before 50 elapsed, aimOffset falls by 1 per second to -60.
        // After that, both checks subtract while it is above -60, giving 2 per second, then 1 per
        // second down to -70.
        if(game.getStage().getElapsed()>50 && aimOffset>-70-GameSettings.getCounterScale()*2)
            aimOffset-=delta;
        if(aimOffset>-60-GameSettings.getCounterScale()*2)
            aimOffset-=delta;
        if(pullSpeed<50+GameSettings.getCounterScale())
            pullSpeed+=delta;

        // Near the player while the player's target is HARPOON, the target moves vertically away
        // from the muzzle, but only within hook heights of 50 to 220.
        if(targetDistance<300 && player.getTarget()==PickupType.HARPOON)
        {
            if(hookPoint.y<muzzlePoint.y)
            {
                if(hookPoint.y>50)
                    target.y -= (pullSpeed * delta);
            }
            else
                if(hookPoint.y<220)
                    target.y+= (pullSpeed*delta);
        }
        else
        {//steer toward the player's height
            // The chase starts sooner as the counter scale grows, and it uses a speed 10 above
            // pullSpeed.
            if(game.getStage().getElapsed()>25-GameSettings.getCounterScale())
                if(hookPoint.y<muzzlePoint.y)
                    target.y+= (pullSpeed+10)*delta;
                else
                    target.y-= (pullSpeed+10)*delta;
        }
    }

    private void die()
    {
        // Only acts while the game is running, so repeated contact after the state changes does
        // nothing.
        if(game.getStage().getState()== ScreenState.GAME_RUNNING)
        {
            com.badlogic.gdx.Gdx.input.vibrate(250);
            GameAssets.happyMusic.pause();
            ((GameScreen)game.getStage()).setState(ScreenState.PAUSED_NO_MENU);
            target.visible=false;
            player.visible=false;
            deadSprite.setTexture(Sprites.sharkEatFish);
            // The contains check keeps the dead sprite from being added twice.
            if(!game.getStage().getObstacles().contains(deadSprite))
                ((GameScreen)game.getStage()).getObstacles().add(deadSprite);
            setup();
        }
    }
    @Override
    public void update(float delta)
    {
        super.update(delta);
        // The cooldown keeps falling during a hunt; resetTarget gives it a new value before the
        // next one.
        cooldown-=delta;
        if(hunting)
        {
            moveTarget(aimOffset,delta);
            // Past x -150 the target is off screen, so the pass ends and a new cooldown begins.
            if(target.x<-150)
            {
                resetTarget();
            }
        }
        else
        if(cooldown<=0)
        {
            hunting=true;
        }

        // The harpoon is updated before steering, so steerTarget uses this frame's points and
        // distance.
        updateHarpoon(delta);
        steerTarget(delta);
    }

    @Override
    public void onAdded(ComponentList list)
    {

    }

    @Override
    public void onEventPosition(String action, Vector3 pos, float value)
    {
        super.onEventPosition(action, pos, value);
        // Reviving only takes effect in the CONTINUE_GAME state.
        if(action.equals("live_component"))
        {
            //live
            if(((GameScreen)game.getStage()).getState()== ScreenState.CONTINUE_GAME)
            {
                game.getStage().getObstacles().remove(deadSprite);
                target.visible=true;
                player.visible=true;
                resetTarget();
            }
        }
        else
            if(action.equals("end_component"))
            {
                //killed
                game.getStage().getObstacles().remove(deadSprite);
                // Hands updates to the CoinCounter, which tallies the score and then sets the END
                // state.
                game.getStage().setScreen(((GameScreen)game.getStage()).getCoinCounter());
            }
    }


}
