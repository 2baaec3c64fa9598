/*
 * Builds the shop screen: background sprites, icons with count labels for seven stored resources,
 * two columns of purchase buttons under "USE PEARLS" and "USE COINS", and a back button. All
 * buttons share one ShopButtonListener. On each tap it reads and writes GameSettings and then
 * calls refreshCounters on this screen to redraw the labels. The labels must exist before
 * refreshCounters runs, which is why addResourceLabels calls it last. Dismissing the shop returns
 * to a new MainMenuScreen.
 */
package com.game.welcome;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.game.asset.Sprites;
import com.game.fish.sprite.MovingSprite;
import com.game.input.BackListener;
import com.game.render.GameRenderer;
import com.game.screen.ComponentFactory;
import com.velverex.GameSettings;
import com.game.level.BaseScreen;
import com.game.level.widget.RepeatButton;
import com.game.level.widget.TextLabel;

public class ShopScreen extends BaseScreen implements BackListener {
    
    float stateTime = 0f;
    
    OrthographicCamera camera;
    protected Rectangle viewport;
    protected Vector3 touchPoint;
    
    /**
     * Label fields are kept so that refreshCounters can rewrite them after each purchase.
     */
    private TextLabel coinText, healthText, heartText, shieldText,
            brainText, harpoonText, pearlText, usePearlsText, useCoinsText;
    
    /**
     * Created before buildLayout, since addPurchaseButtons passes it to every purchase button; the
     * back button uses it as well.
     */
    private ShopButtonListener shopListener;
    
    public ShopScreen(com.game.screen.BaseScreen screen) {
        super(screen);
        screen.setStage(this);
        screen.getNativeElement().setEnabled(true);
        // Unlike the other menu screens, the shop also asks the native element to refresh when it
        // opens.
        screen.getNativeElement().refresh();
        
        MovingSprite backSprite = new MovingSprite(Sprites.shopBackground, 0,
                0, 1.0f);
        items.add(backSprite);
        
        // The border is drawn at y 3 over the shop background, which is added first.
        MovingSprite background = new MovingSprite(Sprites.border, 0, 3, 1.0f);
        items.add(background);
        
        if (stage != null) {
            stage.clear();
        }
        
        // A 320 by 480 camera centred at (160, 240), matching the main menu.
        camera = new OrthographicCamera(320, 480);
        camera.position.set(320 / 2, 480 / 2, 0);
        viewport = new Rectangle(0, 0, 480f / GameRenderer.SCALE_Y,
                320f / GameRenderer.SCALE_X);
        touchPoint = new Vector3();
        
        shopListener = new ShopButtonListener(screen);
        shopListener.setActive(true);
        stage.add(shopListener);
        
        buildLayout();
        
        // Sets the shared static pause flag in GameRenderer; nothing in this class clears it.
        GameRenderer.paused = true;
        // The screen is registered at input-handler index 4, the same index the main menu uses for
        // itself.
        screen.getInputHandler().addListener(4, this);
        
        Rectangle spawnPoint = new Rectangle(7, 295f, 40, 22f);
        RepeatButton backButtonComponent = ComponentFactory.createComponent(
                "back_component", spawnPoint.x, spawnPoint.y, spawnPoint.width,
                spawnPoint.height, this, shopListener, Sprites.backButton);
        backButtonComponent.setBounds(spawnPoint);
    }

    private final void buildLayout() {
        // The labels are built and filled before any purchase button exists.
        addResourceLabels();
        addPurchaseButtons();
    }
    
    private final void addResourceLabels() {
        // Icon rows line up with the button rows. Health icon at y 185 sits beside buttons at y
        // 180, brains 150 beside 145, shields 115 beside 108, harpoons 85 beside 72, and hearts 30
        // beside 34. Each count label sits just to the right of its icon.
        ComponentFactory.createPlainComponent("health_icon_component", 200f,
                185f, 27f, 27f, this, Sprites.healthPellet);
        healthText = new TextLabel("health_text_component", 227f, 205f, "1",
                Sprites.fontSize16Black);
        obstacles.add(healthText);
        
        ComponentFactory.createPlainComponent("sheild_icon_component", 203f,
                115f, 23f, 23f, this, Sprites.shield);
        shieldText = new TextLabel("sheild_text_component", 228f, 132f, "1",
                Sprites.fontSize16Black);
        obstacles.add(shieldText);
        
        ComponentFactory.createPlainComponent("brain_icon_component", 200f,
                150f, 27f, 27f, this, Sprites.brainRings);
        brainText = new TextLabel("brain_text_component", 227f, 172f, "1",
                Sprites.fontSize16Black);
        obstacles.add(brainText);
        
        ComponentFactory.createPlainComponent("harppon_icon_component", 168f,
                85f, 60f, 12f, this, Sprites.harpoon);
        harpoonText = new TextLabel("harppon_text_component", 229f, 96f, "1",
                Sprites.fontSize16Black);
        obstacles.add(harpoonText);
        
        ComponentFactory.createPlainComponent("heart_icon_component", 205f,
                30f, 42f, 42f, this, Sprites.heart);
        heartText = new TextLabel("health_text_component", 229f, 68f, "1",
                Sprites.fontSize16Black);
        obstacles.add(heartText);
        
        // The pearl and coin balances sit apart at the left edge (x 8), with pearls above coins.
        ComponentFactory.createPlainComponent("pearl_icon_component", 8f,
                229f, 27f, 27f, this, Sprites.pearlWhite);
        pearlText = new TextLabel("pearl_text_component", 33f, 249f, "1",
                Sprites.fontSize16Black);
        obstacles.add(pearlText);
        
        ComponentFactory.createPlainComponent("coin_icon_component", 8f,
                207f, 27f, 27f, this, Sprites.coin);
        coinText = new TextLabel("coin_text_component", 33f, 227f, "1",
                Sprites.fontSize16Black);
        obstacles.add(coinText);
        
        // Called last, when every label field has been assigned; any earlier, refreshCounters
        // would dereference a null label.
        refreshCounters();
    }
    
    private final void addPurchaseButtons() {
        
        // Both labels start as "1" and get their heading text at once. "USE PEARLS" at x 250 heads
        // the pearl buttons at x 260, and "USE COINS" at x 370 heads the coin buttons at x 360.
        usePearlsText = new TextLabel("use_pearls_text_component", 250f, 240f,
                "1", Sprites.fontSize16White);
        usePearlsText.setText("USE PEARLS");
        obstacles.add(usePearlsText);
        
        useCoinsText = new TextLabel("use_coin_text_component", 370f, 240f,
                "1", Sprites.fontSize16White);
        useCoinsText.setText("USE COINS");
        obstacles.add(useCoinsText);
        
        // Each id must match a branch in ShopButtonListener. The row at y 180 buys health, 145
        // buys brains, 108 buys shields and 72 buys harpoons. Coin buttons exist only for health
        // and brains.
        ComponentFactory.replaceComponent("button_250_component", 360f, 180f,
                90f, 47f, this, shopListener, Sprites.button250Coins, true);
        ComponentFactory.replaceComponent("pearl_1_component", 260f, 180f, 90f,
                47f, this, shopListener, Sprites.button1Pearl, true);
        
        ComponentFactory.replaceComponent("button_250_component1", 360f, 145f,
                90f, 47f, this, shopListener, Sprites.button250Coins, true);
        ComponentFactory.replaceComponent("pearl_1_component1", 260f, 145f,
                90f, 47f, this, shopListener, Sprites.button1Pearl, true);
        
        ComponentFactory.replaceComponent("pearl_3_component", 260f, 108f, 90f,
                47f, this, shopListener, Sprites.button3Pearl, true);
        ComponentFactory.replaceComponent("pearl_3_component1", 260f, 72f, 90f,
                47f, this, shopListener, Sprites.button3Pearl, true);
        
        // Bottom row at y 34: hearts for 5 pearls or for 1000 coins.
        ComponentFactory.replaceComponent("pearl_5_component", 260f, 34f, 90f,
                47f, this, shopListener, Sprites.button5Pearl, true);
        ComponentFactory.replaceComponent("button_1000_component", 360f, 34f,
                90f, 47f, this, shopListener, Sprites.button1000Coins, true);
        
    }
    
    @Override
    public void prepare() {
        
    }
    
    @Override
    public void update(float delta) {
        
    }
    
    @Override
    public void release() {
        
    }
    
    @Override
    public void dismiss(float delta) {
        // Back goes to a new MainMenuScreen, which rereads the counts that purchases here may have
        // changed.
        game.setStage(new MainMenuScreen(game));
    }
    
    /**
     * Rewrites all seven labels from GameSettings. It is public because ShopButtonListener calls
     * it through a cast after each purchase. It only sets text, so calling it repeatedly gives the
     * same result.
     */
    public final void refreshCounters() {
        healthText.setText(GameSettings.getHealth().toString());
        heartText.setText(GameSettings.getHeart().toString());
        shieldText.setText(GameSettings.getShield().toString());
        brainText.setText(GameSettings.getBrain().toString());
        harpoonText.setText(GameSettings.getHarpoon().toString());
        pearlText.setText(GameSettings.getPearl().toString());
        coinText.setText(GameSettings.getCoins().toString());
        
    }
    
}
