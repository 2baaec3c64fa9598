package com.game.util;

import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class GeometryUtils {

	private static Vector3 tmpVec1 = new Vector3();
	private static Vector3 tmpVec2 = new Vector3();
	private static Vector3 tmpVec3 = new Vector3();

	private static Random random = new Random();

	/**
	 * Delegates to v1.dst(v2); v1 is the receiver and must not be null.
	 */
	public static float distance( final Vector3 v1, final Vector3 v2 ) {
		return v1.dst( v2 );
	}
}
