/*
 * Contract for objects that advance their state by a float delta.
 */
package com.game.screen;

public interface Updatable {
    public void update( float delta );
}
