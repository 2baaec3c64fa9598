/*
 * Builds the dare selection screen: it makes itself the game's stage, shows a background, a title
 * and a border, then adds one 48x48 tile per dare and a back button, all wired to a shared
 * DareTileListener. setStage(this) must run before the listener is created, because the listener's
 * constructor casts the current stage to DareListScreen. At that point the button list is still
 * empty, so each tile also receives the listener as an argument to createComponent. dismiss
 * returns to WelcomeScreen.
 */
package com.mellerio.dare;

import com.game.welcome.WelcomeScreen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.game.asset.Sprites;
import com.game.screen.ComponentFactory;
import com.game.screen.BaseScreen;
import com.game.fish.sprite.MovingSprite;
import com.game.render.GameRenderer;
import com.game.level.widget.RepeatButton;
import com.velverex.GameSettings;

import java.util.ArrayList;
import java.util.List;

public class DareListScreen extends com.game.level.BaseScreen {

	private List dareButtons = new ArrayList();

	public List getDareButtons() {
		return dareButtons;
	}

	protected Rectangle cameraBounds;
	protected Vector3 touchPoint;
	
	OrthographicCamera camera;
	
	private int dareCount = 4;
	
	float[][] darePositions = { 
		{ 40f, 185f }, 
		{ 105f, 220f }, 
		{ 170f, 205f }, 
		{ 220f, 170f }, 
		{ 60f, 60f }, 
		{ 70f, 70f } };

	public DareListScreen(BaseScreen game) {
		super(game);
		game.setStage(this);
		
		// When the random draw is above 0.3 (about 70% of the time) and the settings counter is
		// above 2, the native element is enabled; in all other cases showAd is called instead.
		if (Math.random() > 0.3 && GameSettings.getCounter() > 2)
			game.getNativeElement().setEnabled(true);
		else
			game.getNativeElement().showAd();
		
		MovingSprite background = new MovingSprite(Sprites.daresBackground, 0, 0, 0.5f);
		items.add(background);

		MovingSprite figure = new MovingSprite(Sprites.takeADare, 85, 275,
				0.4f);
		items.add(figure);

		MovingSprite border = new MovingSprite(Sprites.border, 0, 0, 1f);
		items.add(border);

		// Empties the inherited stage before the tile listener is added to it.
		if (stage != null)
			stage.clear();

		camera = new OrthographicCamera(320f, 480f);
		camera.position.set(160f, 240f, 0f);

		cameraBounds = new Rectangle(0, 0, 480f / GameRenderer.SCALE_X, 320f
				/ GameRenderer.SCALE_Y);
		touchPoint = new Vector3();

		// Created before addDareTiles so that every tile can be handed this listener.
		tileListener = new DareTileListener(game);
		tileListener.setActive(true);
		stage.add(tileListener);
		addDareTiles();
		GameRenderer.paused = true;
		
		game.getInputHandler().addListener(4, this);
	}

	private final void addDareTiles() {
		// dareCount is 4 while darePositions has six rows, so only the first four rows are read;
		// the loop bound must never exceed the number of rows.
		for (int i = 0; i < this.dareCount; i++) {
			// The name "dareComponent_" + i is how DareTileListener later recovers the index, by
			// splitting on the underscore.
			dareButton = ComponentFactory.createComponent("dareComponent_" + i, darePositions[i][0],
					darePositions[i][1], 48f, 48f, this,
					tileListener, null);
			
			dareButton.setBounds(new Rectangle(darePositions[i][0],
					darePositions[i][1], 48f, 48f));
			this.dareButtons.add(dareButton);
			game.getInputHandler().addListener(2, dareButton);
			
			// dares above the unlocked level get a lock icon
			if ( i > GameSettings.getDareLevel() ){
				MovingSprite lock = new MovingSprite(Sprites.lock, darePositions[i][0] + 20,
						darePositions[i][1] + 10, 0.3f);
				items.add(lock);
			}
		}

		RepeatButton backButton = ComponentFactory.createComponent("back_component", 7f,
				295f, 40f, 22f, this, tileListener, Sprites.backButton);
		backButton.setBounds(new Rectangle(7f, 295f, 40f, 22f));
	}

	@Override
	public void prepare() {

	}

	private DareTileListener tileListener;
	/**
	 * Overwritten on every loop pass, so after addDareTiles it holds the last tile.
	 */
	private RepeatButton dareButton;

	@Override
	public void update(float deltaTime) {

	}

	@Override
	public void release() {

	}

	@Override
	public void dismiss(float deltaTime) {
		game.setStage(new WelcomeScreen(game));
	}
}
