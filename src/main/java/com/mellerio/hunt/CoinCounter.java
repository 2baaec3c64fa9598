/*
 * Plays the end-of-round coin tally. Each update puts the live label on screen if it is missing
 * and raises displayedCoins by the hook score times delta, so the count climbs for about one
 * second and a click plays each time the whole value changes. Once the count reaches the score,
 * the result label is added once, the bank total and personal best are saved, and after endDelay
 * runs out the screen moves to END.
 */
package com.mellerio.hunt;

import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.level.ScreenState;
import com.game.level.widget.TextLabel;
import com.game.screen.Updatable;
import com.velverex.GameSettings;

class CoinCounter implements Updatable
{
    final GameScreen gameScreen;
    private TextLabel liveCoinsLabel;
    TextLabel resultLabel;
    /**
     * Bank total at creation; the round's score is added to this value, not to a figure read again
     * later.
     */
    private Integer startCoins;
    private Float displayedCoins;
    private float endDelay=1.5f;
    int lastTickValue=0;

    CoinCounter(GameScreen gameScreen)
    {
        this.gameScreen = gameScreen;
        liveCoinsLabel=new TextLabel("end_counter_component",200,250,"",Sprites.fontSize24Black);
        resultLabel=new TextLabel("end_counter_component",140,200,"",Sprites.fontSize40Black);

        startCoins=GameSettings.getCoins();
        displayedCoins=0f;
        endDelay=1.5f;
        lastTickValue=0;
    }

    @Override
    public void update(float delta)
    {
        if(!gameScreen.getObstacles().contains(liveCoinsLabel))
            gameScreen.getObstacles().add(liveCoinsLabel);

        // Example: with a score of 20 and a delta of 0.016, each frame adds 0.32, so the target is
        // reached in about 63 frames. With a score of 0, this branch runs on the first frame.
        if(displayedCoins.intValue()>=gameScreen.getHook().getScore())
        {
            // The contains check makes the saving block run only once, even though this branch
            // runs again on every later frame.
            if(!gameScreen.getObstacles().contains(resultLabel))
            {
                gameScreen.getObstacles().add(resultLabel);

                int score=gameScreen.getHook().getScore();

                GameSettings.setCoins(startCoins +score);
                //personal best
                if(score>GameSettings.getMaxScore())
                    GameSettings.setMaxScore(score);
                resultLabel.setText(GameSettings.getCoins().toString()+" COINS!");
            }
            endDelay-=delta;
        }
        else
        {
            // When several whole values pass in one frame, the click still plays only once for
            // that frame.
            if(lastTickValue!=displayedCoins.intValue())
            {
                GameAssets.clickSound.play();
                lastTickValue=displayedCoins.intValue();
            }
            displayedCoins+=gameScreen.getHook().getScore()*delta;
            liveCoinsLabel.setText(startCoins+" + "+displayedCoins.intValue());
        }
        // Reached only after the tally is complete, because endDelay decreases only in the branch
        // above.
        if(endDelay<=0)
            gameScreen.setState(ScreenState.END);
    }
}
