/*
 * Builds widgets and buttons and registers them with a stage's obstacle list and the game's input
 * handler. The createComponent overloads chain together: the short form passes its texture as the
 * pressed texture too, and the bounded form adds a Rectangle. replaceComponent first drops a
 * TimedLabel with the same name. The live and end helpers then move their buttons from input
 * channel 2 to the listeners updated while paused.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.game.asset.Sprites;
import com.game.screen.component.ComponentHandler;
import com.game.level.BaseScreen;
import com.game.level.widget.RepeatButton;
import com.game.level.widget.TimedLabel;
import com.game.level.widget.Widget;

public class ComponentFactory {

	/**
	 * Places the live button at (150, 120), 90 wide and 47 high, with its bounds set to that
	 * rectangle.
	 */
	public static RepeatButton createLiveComponent( ComponentHandler handler ) {

		RepeatButton component = replaceComponent(
			"live_component", 150.0f, 120.0f, 90.0f, 47.0f,
			handler.getGame().getStage(), handler, Sprites.buttonLive, true
		);

		// move the button from the regular listeners to the ones updated while paused
		handler.getGame().getInputHandler().removeListener( 2, component );
		handler.getGame().getInputHandler().getPausedUpdateListeners().add( component );

		return component;
	}

	public static RepeatButton createComponent( String name, float x, float y, float width, float height, BaseScreen stage, ComponentHandler handler, TextureRegion texture ) {
		return createComponent( name, x, y, width, height, stage, handler, texture, texture );
	}


	public static RepeatButton createComponent(
			String name, float x, float y, float width, float height,
			BaseScreen stage, ComponentHandler handler, TextureRegion texture, TextureRegion pressedTexture
	) {

		RepeatButton component = new RepeatButton(name, x, y, width, height, stage );

		component.setTexture( texture );
		component.setPressedTexture( pressedTexture );
		component.setScale( 1.0f );

		stage.getObstacles().add( component );
		component.addListener( handler );
		// Registered on input handler channel 2; the live and end buttons take themselves off this
		// channel again.
		stage.getGame().getInputHandler().addListener( 2, component );

		// The scale ends at 0.2; the 1.0 set earlier does not last past this line.
		component.setScale( 0.2f );

		return component;
	}

	public static RepeatButton createComponent(
			String name, float x, float y, float width, float height,
			BaseScreen stage, ComponentHandler handler, TextureRegion texture, TextureRegion pressedTexture, boolean setupBounds
	) {

		RepeatButton component = createComponent( name, x, y, width, height, stage, handler, texture, pressedTexture );

		if( setupBounds ) {
			component.setBounds( new Rectangle(x, y, width, height ) );
		}

		return component;
	}

	/**
	 * Only a TimedLabel with the given name is removed first; a widget of another type with that
	 * name stays in the obstacle list.
	 */
	public static RepeatButton replaceComponent(
			String name, float x, float y, float width, float height,
			BaseScreen stage, ComponentHandler handler, TextureRegion texture, boolean setupBounds
	) {

		// remove an existing label with the same name
		Widget alertComponent = null;

		// If several labels share the name, the loop keeps the last one, so only that one is
		// removed.
		for( Widget component : stage.getObstacles() ) {
			if( component instanceof TimedLabel ) {
				if( component.getName().equals( name ) ) {
					alertComponent = component;
				}
			}
		}

		// Removal happens after the loop, so the obstacle list is not changed while it is being
		// iterated.
		if( alertComponent != null ) {
			stage.getObstacles().remove( alertComponent );
		}

		// create and add the component
		RepeatButton component = createComponent( name, x, y, width, height, stage, handler, texture );

		if( setupBounds ) {
			component.setBounds( new Rectangle(x, y, width, height ) );
		}

		return component;
	}

	/**
	 * Every alert uses the fixed name alert_component, so a new alert replaces the one shown
	 * before; duration is passed on to TimedLabel.
	 */
	public static Widget createAlertComponent(
			float x, float y, float width, float height,
			BaseScreen stage, TextureRegion texture, String text,
			BitmapFont font, float duration
	) {

		TimedLabel component = new TimedLabel( "alert_component", x, y, width, height, text, font, stage, duration );
		component.setTexture( texture );

		// remove any existing alert component
		Widget alertComponent = null;

		for( Widget testComponent : stage.getObstacles() ) {
			if( testComponent instanceof TimedLabel ) {
				if( testComponent.getName().equals( "alert_component" ) ) {
					alertComponent = testComponent;
				}
			}
		}

		if( alertComponent != null ) {
			stage.getObstacles().remove( alertComponent );
		}

		stage.getObstacles().add( component );

		return component;
	}


	/**
	 * Gets no listener and no input handler registration, unlike the buttons created above.
	 */
	public static Widget createPlainComponent(
			String name, float x, float y, float width, float height,
			BaseScreen stage, TextureRegion texture
	) {

		Widget component = new Widget(name, x, y, width, height, stage );

		component.setTexture( texture );

		stage.getObstacles().add( component );

		return component;
	}


	/**
	 * Shuts the game down: pause stops the music and prepares the current stage, then the stage is
	 * released before the application exits.
	 */
	public static void disposeScene( com.game.screen.BaseScreen game ) {
		game.pause();
		// setStage(null) disposes the stage once.
		game.setStage( null );
		System.gc();
		Gdx.app.exit();
	}

	/**
	 * The end button sits 90 units right of the live button, at (240, 120), with the same size and
	 * the same move to the paused listeners.
	 */
	public static RepeatButton createEndComponent( ComponentHandler handler ) {

		RepeatButton component = replaceComponent(
				"end_component", 240.0f, 120.0f, 90.0f, 47.0f,
				handler.getGame().getStage(), handler, Sprites.buttonEnd, true
		);


		handler.getGame().getInputHandler().removeListener( 2, component );
		handler.getGame().getInputHandler().getPausedUpdateListeners().add( component );

		return component;
	}
}
