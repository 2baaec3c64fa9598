/*
 * The base screen element, with a position, a size, an optional hit-test rectangle, normal and
 * pressed textures, and listeners. While cooldown is positive, draw shows the pressed texture and
 * counts cooldown down by tick; otherwise it shows the normal texture with rotation. An optional
 * flash hides the widget briefly in a repeating cycle. Subclasses fire the listeners and set the
 * cooldown on touch.
 */
package com.game.level.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.game.level.BaseScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic screen widget
 *
 */
public class Widget {

    /**
     * Used by subclasses for hit tests; it is set separately with setBounds and does not follow x,
     * y, width or height.
     */
    protected Rectangle bounds;
    private TextureRegion texture = null;
    private TextureRegion pressedTexture = null;
    /**
     * Time left to show the pressed texture; only draw decreases it.
     */
    protected float cooldown = 0;
    protected List listeners = new ArrayList();
    protected float rotation = 0;
    protected String name = null;
    /**
     * The buttons use this as the cooldown length; draw always uses a scale of 1.
     */
    protected float scale = 1;
    private boolean flashing = false;
    private float flashTimer = 0;

    protected boolean visible = true;
    protected float x, y, width, height;
    protected BaseScreen parent;

    public Widget(String name, float x, float y, float width, float height, BaseScreen screen) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.parent = screen;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void draw(SpriteBatch spriteBatch, float tick) {
        if (flashing) {
            flashTimer -= tick;
            // The same cycle as TimedPickup: shown for about 0.6 s, then hidden until the timer
            // reaches -0.05.
            if (flashTimer <= -0.05f) {
                flashTimer = 0.6f;
            }

            if (flashTimer < 0)

                return;

        }
        if (cooldown <= 0) {
            if (texture != null)
                spriteBatch.draw(texture, x, y, 0, 0, width, height, 1, 1, rotation);
        } else {
            // The pressed texture is drawn without rotation.
            if (pressedTexture != null)
                spriteBatch.draw(pressedTexture, x, y, width, height);

            // This only runs on drawn frames, so a flashing widget's cooldown pauses during the
            // hidden phase.
            cooldown -= 1.0f * tick;
        }
    }

    public void setTexture(TextureRegion texture) {
        this.texture = texture;
    }

    public void setBounds(Rectangle r) {
        this.bounds = r;
    }

    public void addListener(WidgetListener listener) {
        // Repeats are skipped via equals, so each listener is notified once per event.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void setFlashing(boolean flashing) {
        this.flashing = flashing;
    }

    /**
     * @return the x
     */
    public float getX() {
        return x;
    }

    public void setPressedTexture(TextureRegion pressedTexture) {
        this.pressedTexture = pressedTexture;
    }

    /**
     * @return the y
     */
    public float getY() {
        return y;
    }

    public void setCooldown(float f) {
        cooldown = f;
    }

    public String getName() {
        return name;
    }

    /**
     * @param scale the scale to set
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * @return the visible
     */
    public boolean isVisible() {
        return visible;
    }

}
