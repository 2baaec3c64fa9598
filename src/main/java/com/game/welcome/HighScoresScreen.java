/*
 * Shows the stored top score over two background sprites, with a back button, and returns to the
 * main menu when dismissed. The constructor makes the screen the current stage, builds a
 * HighScoresButtonListener for the back button, and adds three text labels. The coin total in one
 * label is read from GameSettings once, during construction. The prepare, update and release hooks
 * are empty, so the labels do not change while the screen is open.
 */
package com.game.welcome;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.game.asset.Sprites;
import com.game.fish.sprite.MovingSprite;
import com.game.input.BackListener;
import com.game.render.GameRenderer;
import com.game.screen.ComponentFactory;
import com.velverex.GameSettings;
import com.game.level.BaseScreen;
import com.game.level.widget.RepeatButton;
import com.game.level.widget.TextLabel;

public class HighScoresScreen extends BaseScreen implements BackListener {
    
    OrthographicCamera camera;
    
    private HighScoresButtonListener backListener;
    private TextLabel maxScoreLabel, scoreCoinsText, comingSoonText;
    
    public HighScoresScreen(com.game.screen.BaseScreen screen) {
        super(screen);
        screen.setStage(this);
        screen.getNativeElement().setEnabled(true);
        
        backListener = new HighScoresButtonListener(screen);
        backListener.setActive(true);
        stage.add(backListener);
        
        MovingSprite backSprite = new MovingSprite(Sprites.background1, 0, 0,
                1.0f);
        items.add(backSprite);
        
        MovingSprite background = new MovingSprite(Sprites.border, 0, 0, 1.0f);
        items.add(background);
        
        // clear() empties the stage, which drops the listener added above; the listener created a
        // few lines below is the one left on the stage for the back button.
        if (stage != null) {
            stage.clear();
        }
        
        camera = new OrthographicCamera(320, 480);
        // 320 / 2 and 480 / 2 are integer divisions giving 160 and 240, which centres the 320 by
        // 480 camera so that world (0, 0) is the view's lower-left corner.
        camera.position.set(320 / 2, 480 / 2, 0);
        backListener = new HighScoresButtonListener(screen);
        backListener.setActive(true);
        stage.add(backListener);
        
        // Sets the shared static pause flag in GameRenderer; nothing in this class clears it.
        GameRenderer.paused = true;
        screen.getInputHandler().addListener(4, this);
        
        Rectangle spawnPoint = new Rectangle(7, 295f, 40, 22f);
        RepeatButton backButtonComponent = ComponentFactory.createComponent(
                "back_component", spawnPoint.x, spawnPoint.y, spawnPoint.width,
                spawnPoint.height, this, backListener, Sprites.backButton);
        backButtonComponent.setBounds(spawnPoint);
        
        addScoreLabels();
        
    }
    
    private void addScoreLabels() {
        maxScoreLabel = new TextLabel("max_score_component", 150f, 250f,
                "TOP SCORE: ", Sprites.fontSize16White);
        obstacles.add(maxScoreLabel);
        
        scoreCoinsText = new TextLabel("max_score_component", 255f, 250f, "",
                Sprites.fontSize16Black);
        // The stored maximum is turned into text with toString, so a stored 1200 reads "1200
        // COINS" beside the "TOP SCORE: " label.
        scoreCoinsText.setText(GameSettings.getMaxScore().toString() + " COINS");
        obstacles.add(scoreCoinsText);
        
        comingSoonText = new TextLabel("max_score_component", 50f, 150,
                "Leaderboards coming soon !", Sprites.fontSize24Accent);
        obstacles.add(comingSoonText);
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
        // Builds a new MainMenuScreen, whose constructor already calls setStage with itself, and
        // then installs it again here.
        game.setStage(new MainMenuScreen(game));
    }
}
