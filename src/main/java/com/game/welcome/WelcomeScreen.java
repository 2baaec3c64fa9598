/*
 * Builds and draws the welcome screen: a background image, five named buttons, an optional ad and
 * a one-time loading step. The constructor must set this screen as the game's stage and call
 * createButtons before it builds WelcomeClickListener, because that listener reads the buttons
 * back through game.getStage(). On each frame, tick clears the screen, draws, and adds up elapsed
 * time. After more than half a second it calls finish, which loads the sprites and sets
 * game.loaded, the flag that lets clicks through.
 */
package com.game.welcome;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.game.level.BaseScreen;
import com.game.level.widget.RepeatButton;
import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.input.BackListener;
import com.game.render.GameRenderer;
import com.game.screen.ComponentFactory;
import com.menu.assets.MainScreenAssets;
import com.velverex.GameSettings;

public class WelcomeScreen extends BaseScreen implements BackListener {

	/**
	 * Static, so its value carries over from one WelcomeScreen instance to the next; maybeShowAd
	 * sets it to false after it shows an ad.
	 */
	public static boolean eligible = false;

	private RepeatButton soundButton;
	private RepeatButton shareButton;
	private RepeatButton playButton;
	private RepeatButton menuButton;
	private RepeatButton daresButton;

	/**
	 * Seconds of frame time added up in tick; once past 0.5 it triggers finish.
	 */
	private float shownTime = 0f;

	com.badlogic.gdx.graphics.OrthographicCamera camera;
	protected Rectangle viewport;
	protected Vector3 touchPoint;

	private WelcomeClickListener inputListener;

	public WelcomeScreen(final com.game.screen.BaseScreen game) {
		super(game);
		// Must come before the click listener is built, which casts game.getStage() to
		// WelcomeScreen.
		game.setStage(this);
		game.getInputHandler().addListener(4, this);
		game.getNativeElement().setTrackingEnabled(false);

		maybeShowAd();

		game.getNativeElement().startSession();
		// A 320 by 480 camera centred at (160, 240) covers world coordinates from (0, 0) to (320,
		// 480).
		camera = new OrthographicCamera(320f, 480f);
		camera.position.set(160f, 240f, 0f);
		viewport = new Rectangle(0, 0, 480f / GameRenderer.SCALE_X, 320f / GameRenderer.SCALE_Y);
		touchPoint = new Vector3();

		createButtons();

        inputListener = new WelcomeClickListener(game);
        inputListener.setActive(true);
        stage.add(inputListener);

        game.getNativeElement().trackScreen("Welcome Screen");
	}

	// Shows an ad on every fourth play counter value while eligible.
	private void maybeShowAd() {
		System.out.println("Eligible: " + WelcomeScreen.eligible);
		// With a counter of 0, 4 or 8 and eligible set, an ad is shown; with 5 it is not. After
		// showing an ad, eligible becomes false, so later welcome screens show none until it is
		// set again.
		if (WelcomeScreen.eligible && (GameSettings.getCounter() % 4 == 0)) {
			game.getNativeElement().showAd();
			WelcomeScreen.eligible = false;
		}
	}

    private void createButtons() {
		// The starting textures follow the same rule as the toggle in WelcomeClickListener, so the
		// button matches the saved sound setting.
		soundButton = new RepeatButton("soundComponent", 390, 225, 128, 128, this);

        if(GameSettings.isSound()) {
            soundButton.setTexture(GameAssets.soundOnRegion);
            soundButton.setPressedTexture(GameAssets.soundOffRegion);
        } else {
            soundButton.setTexture(GameAssets.soundOffRegion);
            soundButton.setPressedTexture(GameAssets.soundOnRegion);
        }
		soundButton.setScale(0.1f);
		soundButton.setBounds(new Rectangle(380, 220, 128, 128));
		game.getInputHandler().addListener(2, soundButton);


		shareButton = new RepeatButton("shareComponent", 15, 280, 70, 25, this);
		shareButton.setBounds(new Rectangle(5, 270, 150, 40));
		shareButton.setScale(0.1f);

		shareButton.setTexture(GameAssets.shareButton);
		shareButton.setPressedTexture(GameAssets.shareButton);
		game.getInputHandler().addListener(2, shareButton);
		obstacles.add(shareButton);

		// The play, menu and dares buttons use the same rectangle for their bounds as for their
		// constructor position and size.
		playButton = new RepeatButton("playComponent", 170, 70, 140, 70, this);
		playButton.setBounds(new Rectangle(170, 70, 140, 70));
		game.getInputHandler().addListener(2, playButton);

		menuButton = new RepeatButton("menuComponent",  30, 40, 140, 70, this);
		menuButton.setBounds(new Rectangle(30, 40, 140, 70));
		game.getInputHandler().addListener(2, menuButton);

		daresButton = new RepeatButton("dares_component", 325, 35, 140, 70, this);
		daresButton.setBounds(new Rectangle(325, 35, 140, 70));
		game.getInputHandler().addListener(2, daresButton);

	}


	@Override
	public void prepare() {
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void release() {
		// Starts the native session again, as the constructor does.
		game.getNativeElement().startSession();
	}

	@Override
	public void dismiss(float delta) {
		ComponentFactory.disposeScene(game);
	}

	// Loads the sprites and shows the native view once.
	public void finish() {

		// game.loaded makes this a one-time step. Once it is true, later calls from tick do
		// nothing, and the click listener starts handling input.
		synchronized (this) {
			if (!game.loaded) {
				Sprites.load();
				game.getNativeView().hideProgress();
				game.loaded = true;
			}
		}
	}

	@Override
	public void tick(float delta) {
		// Clears the colour and depth buffers each frame before anything is drawn.
		com.badlogic.gdx.Gdx.app.getGraphics().getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		world.getBatch().begin();
		// A scale of 0.49 shrinks the 1024-unit region to about 502 units on each side.
		world.getBatch().draw(MainScreenAssets.region, 0, 0, 0, -300, 1024, 1024, 0.49f, 0.49f, 0);
		soundButton.draw(world.getBatch(), delta);
		shareButton.draw(world.getBatch(), delta);
		daresButton.draw(world.getBatch(), delta);

		world.getBatch().end();

		shownTime += delta;
		// At 60 frames per second each delta is about 0.0167, so the total first passes 0.5 on
		// roughly the 31st frame. After that, finish runs on every frame, but the loaded check
		// turns each later call into a no-op.
		if (shownTime > 0.5) {
			finish();
		}
	}

	/**
	 * WelcomeClickListener uses these getters to subscribe to the buttons and, for sound, to swap
	 * textures.
	 */
	public RepeatButton getSoundButton() {
		return soundButton;
	}

	public RepeatButton getPlayButton() {
		return playButton;
	}

	public RepeatButton getMenuButton() {
		return menuButton;
	}

	public RepeatButton getDaresButton() {
		return daresButton;
	}

	public RepeatButton getShareButton() {
		return shareButton;
	}
}
