/*
 * A widget that draws its texture and text, counting its lifetime down on each draw and marking
 * itself invisible once it runs out. draw itself does not stop, so hiding the label is left to
 * whoever checks isVisible.
 */
package com.game.level.widget;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.level.BaseScreen;

/**
 * A timed label, with fixed size
 *
 */
public class TimedLabel extends Widget {

    private String label = null;
    private float lifetime = 0f;
    private BitmapFont font;

    public TimedLabel(String name, float x, float y, float width, float height, String label, BitmapFont font,
            BaseScreen screen, float lifetime) {
        super(name, x, y, width, height, screen);
        this.lifetime = lifetime;
        this.font = font;
        this.label = label;
    }

    @Override
    public void draw(SpriteBatch spriteBatch, float tick) {
        super.draw(spriteBatch, tick);

        if (font != null)
            font.draw(spriteBatch, label, x, y);

        // Checked before the decrement: lifetime 0.5 with tick 0.2 stays visible on draws at 0.5,
        // 0.3 and 0.1, then hides on the fourth at -0.1.
        if (lifetime <= 0) {
            visible = false;
        }
        lifetime -= tick;
    }
}
