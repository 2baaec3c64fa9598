/*
 * Builds the heads-up display on top of the pause screen and keeps its coin counter current. The
 * constructor creates an IconSpawner, activates it and adds it to the stage, then lays out the
 * heart and coin counters and the upgrade buttons. setCoinCount refreshes the coin label and, the
 * first time the count passes the best score read when the screen was built, shows two alerts.
 * Each upgrade button is created only when the player holds that upgrade or the screen is in the
 * GAME_HELP state; otherwise its field stays null and its getter returns null.
 */
package com.mellerio.game;

import com.game.asset.Sprites;
import com.game.screen.ComponentFactory;
import com.game.level.ScreenState;
import com.game.level.widget.RepeatButton;
import com.game.level.widget.TextLabel;
import com.game.level.widget.Widget;
import com.game.screen.BaseScreen;
import com.mellerio.pause.PauseScreen;
import com.velverex.GameSettings;

public class HudScreen extends PauseScreen
{
    /**
     * Best score captured once, when the screen is built, so the high-score check compares against
     * the record from before this run.
     */
    private Integer bestAtStart=GameSettings.getMaxScore();
    /**
     * Guard that limits the high-score alerts to one showing per screen instance.
     */
    private boolean newHighScoreShown=false;
    protected IconSpawner hudListener;

    protected Widget coinIcon;
    protected TextLabel coinCountText;
    private TextLabel heartCountText;
    private Widget heartIcon;
    private RepeatButton brainIcon, harpoonIcon;
    private RepeatButton healthIcon;
    private RepeatButton shieldIcon;

    public HudScreen(BaseScreen g)
    {
        super(g);
        // Created before createHud because addUpgradeIcons passes hudListener to every upgrade
        // button; swapping the order would give the buttons a null listener.
        hudListener=new IconSpawner(g);
        hudListener.setActive(true);
        stage.add(hudListener);
        createHud();
    }

    private final void createHud()
    {
        heartIcon= ComponentFactory.createPlainComponent("heart_icon_component",3,278,42,42,
                this, Sprites.heart);
        // The text is read from GameSettings only here; other code reaches the label through
        // getHeartCountText to change it later.
        heartCountText=new TextLabel("coin_text_component",25,314,GameSettings.getHeart().toString(), Sprites.fontSize16Black);
        obstacles.add(heartCountText);

        coinIcon=new Widget("coin_icon_component",45,294,27,27,
                this);
        coinIcon.setTexture(Sprites.coin);
        obstacles.add(coinIcon);

        coinCountText=new TextLabel("coin_text_component",70,314,"0",Sprites.fontSize16Black);
        obstacles.add(coinCountText);
        addUpgradeIcons();
    }

    @Override
    public void prepare()
    {

    }
    public void setCoinCount(Integer val)
    {
        coinCountText.setText(val.toString());
        // Example: with bestAtStart at 12, a count of 13 shows the alerts and sets the flag, so a
        // later 14 only updates the label. The alerts are never shown in the GAME_HELP state.
        if(val>bestAtStart && !newHighScoreShown && state!=ScreenState.GAME_HELP) {
            newHighScoreShown = true;
            // Chooses "COIN" or "COINS" to match the count.
            if (val > 1)
                ComponentFactory.createAlertComponent(220, 250, 0, 0, this, null, val.toString() + " COINS", Sprites.fontSize24Black, 1);
            else
                ComponentFactory.createAlertComponent(220, 250, 0, 0, this, null, val.toString() + " COIN", Sprites.fontSize24Black, 1);

            ComponentFactory.createAlertComponent(170, 210, 0, 0, this, null, "NEW HIGH SCORE !", Sprites.fontSize24Black, 1);
        }
    }
    @Override
    public void release() {

    }

    /**
     * Reads state when called from the constructor, so an upgrade gained after the screen is built
     * gets no button here.
     */
    protected void addUpgradeIcons()
    {
        //ad upgrade buttons if the player has any upgrades available
        if(GameSettings.getBrain()>0 || (state==ScreenState.GAME_HELP))
            brainIcon= ComponentFactory.createComponent("brain_icon_component",397,294,27,27,
                    this,hudListener, Sprites.brainRings,null,true);
        // Same rule as the brain button: a positive stock or the GAME_HELP state.
        if(GameSettings.getHealth()>0 || (state==ScreenState.GAME_HELP))
            healthIcon= ComponentFactory.createComponent("health_icon_component",420,294,
                    27,27, this,hudListener, Sprites.healthPellet,null,true);
        // Same rule as the brain button: a positive stock or the GAME_HELP state.
        if(GameSettings.getHarpoon()>0 || (state==ScreenState.GAME_HELP))
            harpoonIcon= ComponentFactory.createComponent("harppon_icon_component",368,280,
                    60,12,this,hudListener,Sprites.harpoon,null,true);
        // Same rule as the brain button: a positive stock or the GAME_HELP state.
        if(GameSettings.getShield()>0 || (state==ScreenState.GAME_HELP))
            shieldIcon= ComponentFactory.createComponent("sheild_icon_component",424,270,
                    23,23,this, hudListener,Sprites.shield,null,true);

    }

    public IconSpawner getHudListener() {
        return hudListener;
    }

    public RepeatButton getShieldIcon() {
        return shieldIcon;
    }

    public RepeatButton getBrainIcon() {
        return brainIcon;
    }

    public RepeatButton getHarpoonIcon() {
        return harpoonIcon;
    }

    public RepeatButton getHealthIcon() {
        return healthIcon;
    }

    public TextLabel getHeartCountText() {
        return heartCountText;
    }
}
