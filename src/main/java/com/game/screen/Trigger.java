/*
 * A condition tested against a float delta, answering true or false.
 */
package com.game.screen;

public interface Trigger {
	public boolean test( float delta );
}
