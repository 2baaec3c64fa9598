package com.game.util;

import com.badlogic.gdx.math.g;

import java.util.Random;

public class GeometryUtils {

	private static g tmpVec1 = new g();
	private static g tmpVec2 = new g();
	private static g tmpVec3 = new g();

	private static Random random = new Random();

	/**
	 * Delegates to v1.d(v2); v1 is the receiver and must not be null.
	 */
	public static float distance( final g v1, final g v2 ) {
		return v1.d( v2 );
	}
}
