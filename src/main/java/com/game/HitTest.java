/*
 * Tests whether a point lies inside a rectangle, counting points on any edge as inside.
 */
package com.game;

import com.badlogic.gdx.math.Rectangle;

public class HitTest {
    public static boolean contains( Rectangle r, float x, float y ) {
        if( r.x <= x && r.x + r.width >= x ) {
            if( r.y <= y && r.y + r.height >= y ) {
                return true;
            }
        }
        return false;
    }
}
