/*
 * Handles the game-over prompt: setup shows a border image with live and end buttons and mutes the
 * native element, and onEventPosition reacts to their presses. Spending a life takes one heart and
 * continues the game, while end switches the screen to END_GAME. update and onAdded do nothing, so
 * the handler acts only through events.
 */
package com.game.screen.component;

import com.badlogic.gdx.math.Vector3;
import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.fish.sprite.MovingSprite;
import com.game.screen.BaseScreen;
import com.game.screen.ComponentFactory;
import com.velverex.GameSettings;
import com.game.level.ScreenState;
import com.game.level.widget.RepeatButton;
import com.game.level.widget.WidgetListener;
import com.mellerio.hunt.GameScreen;

public class ComponentHandler implements Component, WidgetListener {

	protected BaseScreen game = null;
	private boolean active = false;

	private RepeatButton liveComponent;
	private RepeatButton endComponent;
	private MovingSprite promptImage;

	public ComponentHandler( BaseScreen game ) {
		this.game = game;
	}

	@Override
	public void update(final  float delta) {
	}

	@Override
	public void onAdded( final ComponentList list ) {
	}

	@Override
	public void onEvent( String event ) {
	}

	@Override
	public void onEventValue(String event, float value, Vector3 position) {
	}

	@Override
	public void onEventPosition( String event, Vector3 position, float value ) {

		// clickSound.play() runs for every event, including names that match none of the branches.
		GameAssets.clickSound.play();
		if( event.equals("live_component")) {

			// With no hearts left (0 or below), a two-second alert appears at (100, 300) and the
			// prompt and buttons stay on screen.
			if( GameSettings.getHeart() <= 0 ) {

				ComponentFactory.createAlertComponent(
						100.0f, 300.0f, 0.0f, 0.0f,
						game.getStage(), null,
						"NO LIVES LEFT, VISIT THE STORE !", Sprites.fontSize16White, 2.0f
				);
			} else {

				((GameScreen)game.getStage()).setState( ScreenState.CONTINUE_GAME );
				game.getStage().getItems().remove( promptImage );

				game.getStage().getObstacles().remove( liveComponent );
				game.getStage().getObstacles().remove( endComponent );

				// One heart is spent, e.g. 3 becomes 2, and the heart count label is set from the
				// new value.
				GameSettings.setHeart( GameSettings.getHeart() - 1 );

				((GameScreen)game.getStage()).getHeartCountText().setText( GameSettings.getHeart().toString() );

				// Undoes the mute applied in setup.
				game.getNativeElement().setMuted( false );
			}


		} else if( event.equals( "end_component") ) {
			game.getStage().getObstacles().remove( endComponent );
			game.getStage().getObstacles().remove( liveComponent );

			((GameScreen)game.getStage()).setState( ScreenState.END_GAME );

		} else if( event.equals( "back_component" ) ) {
			// back_component passes the event value straight to the stage's dismiss.
			game.getStage().dismiss( value );
		}
	}

	public void setActive( final boolean active ) {
		this.active = active;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	/**
	 * The branches above check the names ComponentFactory gives these buttons, and this handler is
	 * their listener, so their presses come back to onEventPosition.
	 */
	protected void setup() {
		promptImage = new MovingSprite( Sprites.borderTiny, 90, 102, 1f);
		game.getStage().getItems().add( promptImage );

		endComponent = ComponentFactory.createEndComponent( this );
		liveComponent = ComponentFactory.createLiveComponent( this );

		game.getNativeElement().setMuted( true );

	}

	public BaseScreen getGame() {
		return game;
	}
}
