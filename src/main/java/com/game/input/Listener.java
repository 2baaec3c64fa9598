package com.game.input;

/**
 * Marker for everything the touch input handler keeps in its lists.
 */
public interface Listener {
}
