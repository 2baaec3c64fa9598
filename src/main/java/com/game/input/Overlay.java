/*
 * Marker type kept in TouchInputHandler's overlay list under type 3.
 */
package com.game.input;

public interface Overlay extends Listener {
	
	
	
}
