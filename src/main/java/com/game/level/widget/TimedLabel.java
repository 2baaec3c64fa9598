package com.game.level.widget;

import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.n;
import com.game.level.BaseScreen;

/**
 * A timed label, with fixed size
 *
 */
public class TimedLabel extends Widget {

    private String label = null;
    private float lifetime = 0f;
    private e font;

    public TimedLabel(String name, float x, float y, float width, float height, String label, e font,
            BaseScreen screen, float lifetime) {
        super(name, x, y, width, height, screen);
        // Counts down by tick on each draw and keeps going below zero.
        this.lifetime = lifetime;
        this.font = font;
        this.label = label;
    }

    @Override
    public void draw(n spriteBatch, float tick) {
        super.draw(spriteBatch, tick);

        if (font != null)
            font.b(spriteBatch, label, x, y);

        // Hidden only on the draw after lifetime reaches zero, so the label shows one frame past
        // it.
        if (lifetime <= 0) {
            visible = false;
        }
        lifetime -= tick;
    }
}
