/*
 * Builds the main menu: two background sprites, a row of resource icons with counts read from
 * GameSettings, a title graphic, six navigation buttons and a back button. All buttons share one
 * MainMenuButtonListener, which is put on the stage and receives their taps by component id. The
 * six navigation buttons are also registered with the input handler and added to obstacles. Counts
 * are read once during construction, and the empty update leaves them unchanged. Dismissing the
 * menu goes to a new WelcomeScreen.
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

public class MainMenuScreen extends BaseScreen implements BackListener {
    
    float stateTime = 0f;

    OrthographicCamera camera;
    protected Rectangle viewport;
    protected Vector3 touchPoint;
    
    /**
     * Holds the RepeatButtons made in createButtons, so that addButtonsToStage can register those
     * same instances afterwards.
     */
    private RepeatButton shopButton, rateUsButton, helpButton, quitButton,
            highScoresButton, freeCoinsButton;
    /**
     * Kept as fields, but each label's text is set only once, in createIcons.
     */
    private TextLabel coinText, heartText, shieldText, brainText, harpoonText,
            healthText, pearlText;
    
    /**
     * Shared by all six navigation buttons and the back button.
     */
    private MainMenuButtonListener buttonListener;
    
    public MainMenuScreen(com.game.screen.BaseScreen screen) {
        super(screen);
        screen.setStage(this);
        screen.getNativeElement().setEnabled(true);
        
        MovingSprite backSprite = new MovingSprite(Sprites.background512, 0, 0,
                1.0f);
        items.add(backSprite);
        
        MovingSprite background = new MovingSprite(Sprites.borderSmall, 0, 2,
                1.0f);
        items.add(background);
        
        // Clearing happens before this screen's listener is added, so that listener is not removed
        // by it.
        if (stage != null) {
            stage.clear();
        }
        
        // The same 320 by 480 camera as the other menu screens, centred at (160, 240) by integer
        // division.
        camera = new OrthographicCamera(320, 480);
        camera.position.set(320 / 2, 480 / 2, 0);
        // The width divides 480 by SCALE_Y and the height divides 320 by SCALE_X; with both scales
        // at 2 this gives a 240 by 160 rectangle.
        viewport = new Rectangle(0, 0, 480f / GameRenderer.SCALE_Y,
                320f / GameRenderer.SCALE_X);
        touchPoint = new Vector3();
        
        // Must be created before createButtons, because every createComponent call there passes
        // buttonListener; any earlier and the field would still be null.
        buttonListener = new MainMenuButtonListener(screen);
        buttonListener.setActive(true);
        stage.add(buttonListener);
        
        // Must run before addButtonsToStage, which registers the button fields assigned here; in
        // the other order those fields would be null.
        createButtons();

        // Sets the shared static pause flag in GameRenderer; this class never clears it.
        GameRenderer.paused = true;
        // The screen goes in at index 4 of the input handler, and addButtonsToStage uses index 2
        // for the buttons.
        screen.getInputHandler().addListener(4, this);
        
        // Registers the six navigation buttons, not the back button made below.
        addButtonsToStage();
        
        // The back button uses the same rectangle as the shop and high-scores screens: (7, 295),
        // 40 by 22. It is wired to buttonListener.
        Rectangle spawnPoint = new Rectangle(7f, 295f, 40, 22f);
        RepeatButton backButtonComponent = ComponentFactory.createComponent(
                "back_component", spawnPoint.x, spawnPoint.y, spawnPoint.width,
                spawnPoint.height, this, buttonListener, Sprites.backButton);
        // setBounds gets the same rectangle that the factory was given, so the button's bounds
        // match its spawn values.
        backButtonComponent.setBounds(spawnPoint);
    }

    private final void createButtons() {
        // Icons and their count labels come first, then the title graphic at (110, 240), 256 by
        // 64, then the buttons.
        createIcons();
        
        ComponentFactory.createPlainComponent("menuComponent", 110f, 240f,
                256f, 64f, this, Sprites.menu);
        
        // Left column: shop, rate us and quit, each 128 by 48 at x 65, stepping down 50 units from
        // y 200 to y 100.
        Rectangle spawnPoint = new Rectangle(65f, 200f, 128, 48);
        shopButton = ComponentFactory.createComponent(
                "shop_component", spawnPoint.x, spawnPoint.y, spawnPoint.width,
                spawnPoint.height, this, buttonListener, Sprites.shop);
        shopButton.setBounds(spawnPoint);
        
        spawnPoint = new Rectangle(65f, 150f, 128, 48);
        rateUsButton = ComponentFactory.createComponent(
                "rate_us_component", spawnPoint.x, spawnPoint.y,
                spawnPoint.width, spawnPoint.height, this, buttonListener,
                Sprites.rateUs);
        rateUsButton.setBounds(spawnPoint);
        
        spawnPoint = new Rectangle(65f, 100f, 128, 48);
        quitButton = ComponentFactory.createComponent(
                "quit_component", spawnPoint.x, spawnPoint.y, spawnPoint.width,
                spawnPoint.height, this, buttonListener, Sprites.quit25);
        quitButton.setBounds(spawnPoint);
        
        // Right column: free coins and high scores use larger 256 by 64 images at x 250, 50 units
        // apart (y 190 and 140). Help sits under them at (300, 100) in the smaller 128 by 48 size.
        spawnPoint = new Rectangle(250f, 190f, 256, 64);
        freeCoinsButton = ComponentFactory.createComponent(
                "free_coins_component", spawnPoint.x, spawnPoint.y,
                spawnPoint.width, spawnPoint.height, this, buttonListener,
                Sprites.freeCoins);
        freeCoinsButton.setBounds(spawnPoint);
        
        spawnPoint = new Rectangle(250f, 140f, 256, 64);
        highScoresButton = ComponentFactory.createComponent(
                "high_scores_component", spawnPoint.x, spawnPoint.y,
                spawnPoint.width, spawnPoint.height, this, buttonListener,
                Sprites.highscores);
        highScoresButton.setBounds(spawnPoint);
        
        spawnPoint = new Rectangle(300f, 100f, 128, 48);
        helpButton = ComponentFactory.createComponent(
                "help_component", spawnPoint.x, spawnPoint.y, spawnPoint.width,
                spawnPoint.height, this, buttonListener, Sprites.help25);
        helpButton.setBounds(spawnPoint);
        
    }
    
    private void createIcons() {
        
        // Each resource gets an icon and a count label. The label starts as "1" and is overwritten
        // at once with the stored value, so getHeart() returning 2 shows "2".
        ComponentFactory.createPlainComponent("heart_icon_component", 70f,
                276f, 42f, 42f, this, Sprites.heart);
        // All count labels share y 314, while the icons vary in size and y so that they line up
        // beside them. For example, the heart icon is 42 by 42 at y 276 and the harpoon icon is 60
        // by 12 at y 302.
        heartText = new TextLabel("heart_text_component", 93f, 314f, "1",
                Sprites.fontSize16Black);
        heartText.setText(GameSettings.getHeart().toString());
        obstacles.add(heartText);
        
        ComponentFactory.createPlainComponent("sheild_icon_component", 120f,
                294f, 23f, 23f, this, Sprites.shield);
        shieldText = new TextLabel("sheild_text_component", 142f, 314f, "1",
                Sprites.fontSize16Black);
        shieldText.setText(GameSettings.getShield().toString());
        obstacles.add(shieldText);
        
        ComponentFactory.createPlainComponent("brain_icon_component", 170f,
                294f, 27f, 27f, this, Sprites.brainRings);
        brainText = new TextLabel("brain_text_component", 196f, 314f, "1",
                Sprites.fontSize16Black);
        brainText.setText(GameSettings.getBrain().toString());
        obstacles.add(brainText);
        
        // The harpoon icon is wide and flat, so its label sits 58 units to the right at x 288,
        // instead of the 22 to 26 used by the square icons.
        ComponentFactory.createPlainComponent("harppon_icon_component", 230f,
                302f, 60f, 12f, this, Sprites.harpoon);
        harpoonText = new TextLabel("harppon_text_component", 288f, 314f, "1",
                Sprites.fontSize16Black);
        harpoonText.setText(GameSettings.getHarpoon().toString());
        obstacles.add(harpoonText);
        
        ComponentFactory.createPlainComponent("health_icon_component", 306f,
                294f, 27f, 27f, this, Sprites.healthPellet);
        healthText = new TextLabel("health_text_component", 331f, 314f, "1",
                Sprites.fontSize16Black);
        healthText.setText(GameSettings.getHealth().toString());
        obstacles.add(healthText);
        
        ComponentFactory.createPlainComponent("pearl_icon_component", 350f,
                294f, 27f, 27f, this, Sprites.pearlWhite);
        pearlText = new TextLabel("pearl_text_component", 375f, 314f, "1",
                Sprites.fontSize16Black);
        pearlText.setText(GameSettings.getPearl().toString());
        obstacles.add(pearlText);
        
        // Coins come last, at the right end of the row (x 393). This is the same value the shop
        // spends from.
        ComponentFactory.createPlainComponent("coin_icon_component", 393f,
                294f, 27f, 27f, this, Sprites.coin);
        coinText = new TextLabel("coin_text_component", 418f, 314f, "1",
                Sprites.fontSize16Black);
        coinText.setText(GameSettings.getCoins().toString());
        obstacles.add(coinText);
        
    }
    
    /**
     * Each button is put into the input handler at index 2 and into obstacles.
     */
    private void addButtonsToStage() {
        game.getInputHandler().addListener(2, shopButton);
        obstacles.add(shopButton);
        game.getInputHandler().addListener(2, rateUsButton);
        obstacles.add(rateUsButton);
        game.getInputHandler().addListener(2, helpButton);
        obstacles.add(helpButton);
        game.getInputHandler().addListener(2, quitButton);
        obstacles.add(quitButton);
        game.getInputHandler().addListener(2, highScoresButton);
        obstacles.add(highScoresButton);
        game.getInputHandler().addListener(2, freeCoinsButton);
        obstacles.add(freeCoinsButton);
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
    
    /**
     * Leaving the menu builds a new WelcomeScreen; delta is not used.
     */
    @Override
    public void dismiss(float delta) {
        game.setStage(new WelcomeScreen(game));
    }
    
}
