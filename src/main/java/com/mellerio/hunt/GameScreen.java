/*
 * Sets up the harpoon-hunt game screen. The constructor disables the native element, adds a
 * Plankton target at x 480 and the best-score labels, then creates the HarpoonHunter, activates it
 * and adds it to the stage. It also builds a CoinCounter and keeps it for later. createLabels must
 * run before the hunter is built, because the hunter's constructor reads getTargetSprite.
 */
package com.mellerio.hunt;

import com.game.asset.Sprites;
import com.game.level.widget.TextLabel;
import com.game.fish.Plankton;
import com.game.screen.BaseScreen;
import com.game.screen.Updatable;
import com.mellerio.oxygen.OxygenHud;
import com.velverex.GameSettings;

public class GameScreen extends OxygenHud
{
    protected Plankton targetSprite;
    protected TextLabel bestLabel,bestValue;

    protected HarpoonHunter hunter;
    protected Updatable coinCounter;

    public GameScreen(BaseScreen g)
    {
        super(g);
        g.getNativeElement().setEnabled(false);
        createLabels();
        hunter=new HarpoonHunter(g);
        hunter.setActive(true);
        stage.add(hunter);
        // Not added to the stage here; HarpoonHunter passes it to setScreen when it receives the
        // end_component event.
        coinCounter=new CoinCounter(this);
        g.getNativeView().hideProgress();
    }
    private void createLabels()
    {
        targetSprite=new Plankton();
        targetSprite.x=480;
        bullets.add(targetSprite);

        bestLabel=new TextLabel("best_text_component",200,314,"BEST: ",Sprites.fontSize16White);
        obstacles.add(bestLabel);
        bestValue=new TextLabel("best_text_component",248,314,GameSettings.getMaxScore().toString(),Sprites.fontSize16Black);
        obstacles.add(bestValue);
    }
    @Override
    public void prepare()
    {

    }

    @Override
    public void release()
    {

    }
    public Updatable getCoinCounter()
    {
       return coinCounter;
    }
    public Plankton getTargetSprite()
    {
        return targetSprite;
    }
}
