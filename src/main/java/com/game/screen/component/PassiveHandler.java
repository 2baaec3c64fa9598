/*
 * ComponentHandler subclass whose update just calls the parent's and whose onAdded does nothing.
 */
package com.game.screen.component;

import com.game.screen.BaseScreen;

public class PassiveHandler extends ComponentHandler  {

	public PassiveHandler( BaseScreen game ) {
		super( game );
	}

	@Override
	public void update( final float delta ) {
		super.update( delta );
	}

	@Override
	public void onAdded( final ComponentList list ) {
	}
}
