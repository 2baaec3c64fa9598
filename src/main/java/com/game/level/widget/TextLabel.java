/*
 * A widget that only draws a text string at its position in the given font, with no size, parent
 * screen or texture.
 */
package com.game.level.widget;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A simple text label, no dimensions
 *
 */
public class TextLabel extends Widget {

    private String text = null;
    private BitmapFont font;

    public TextLabel(String name, float x, float y, String text, BitmapFont font) {
        super(name, x, y, 0, 0, null);
        this.font = font;
        this.text = text;

    }

    @Override
    public void draw(SpriteBatch spriteBatch, float tick) {
        // Replaces Widget.draw entirely, so flashing and the cooldown textures have no effect
        // here.
        font.draw(spriteBatch, text, x, y);
    }

    public void setText(String text) {
        this.text = text;
    }

}
