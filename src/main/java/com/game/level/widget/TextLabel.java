package com.game.level.widget;

import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.n;

/**
 * A simple text label, no dimensions
 *
 */
public class TextLabel extends Widget {

    private String text = null;
    private e font;

    public TextLabel(String name, float x, float y, String text, e font) {
        // Zero size and no parent screen; font must be non-null, as draw uses it unchecked.
        super(name, x, y, 0, 0, null);
        this.font = font;
        this.text = text;

    }

    @Override
    public void draw(n spriteBatch, float tick) {
        font.a(spriteBatch, text, x, y);
    }

    public void setText(String text) {
        this.text = text;
    }

}
