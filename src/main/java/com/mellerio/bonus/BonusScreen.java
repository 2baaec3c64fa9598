/*
 * Builds the bonus screen. It makes itself the stage, disables the native element, and adds
 * background and border sprites. It then adds a facebook button and a free-offers button on input
 * layer 2, plus a back component; the facebook texture depends on whether that bonus was already
 * claimed. A BonusButtonListener, created after both buttons exist, handles their taps. The world
 * advances at most 0.1 per frame, and dismissing opens the main menu.
 */
package com.mellerio.bonus;

import com.badlogic.gdx.math.Rectangle;
import com.game.level.widget.RepeatButton;
import com.game.asset.Sprites;
import com.game.fish.sprite.MovingSprite;
import com.game.render.GameRenderer;
import com.game.screen.BaseScreen;
import com.game.screen.ComponentFactory;
import com.game.welcome.MainMenuScreen;
import com.velverex.GameSettings;

public class BonusScreen extends com.game.level.BaseScreen {
	private RepeatButton facebookButton;
	private RepeatButton coinsButton;
	protected BonusButtonListener backListener;

	public BonusScreen(BaseScreen screen) {
		super(screen);
		// Set before the listener is created, since BonusButtonListener casts the stage to
		// BonusScreen.
		screen.setStage(this);
		screen.getNativeElement().setEnabled(false);
		screen.getNativeElement().refresh();
		screen.getInputHandler().setCamera(world.getCamera());
		screen.getInputHandler().addListener(4, this);
		MovingSprite background = new MovingSprite(Sprites.background512, 0f,
				0f, 1f);
		items.add(background);
		MovingSprite border = new MovingSprite(Sprites.border, 0f, 0f, 1f);
		items.add(border);
		if (!GameSettings.isFacebook()) {
			facebookButton = new RepeatButton("facebook_button_component", 110f,
					120f, Sprites.facebookButton.getRegionWidth() / 2,
					Sprites.facebookButton.getRegionHeight() / 2, this);
			facebookButton.setTexture(Sprites.facebookButton);
		} else {
			facebookButton = new RepeatButton("facebook_button_component", 110f,
					120f, Sprites.facebookButtonNoPearls.getRegionWidth() / 2,
					Sprites.facebookButtonNoPearls.getRegionHeight() / 2, this);
			facebookButton.setTexture(Sprites.facebookButtonNoPearls);
		}
		facebookButton.setScale(1f);
		// Hit bounds always use the unclaimed texture's half size and start at y 230, 110 above
		// the drawn y of 120, whichever texture is shown.
		facebookButton.setBounds(new Rectangle(110f, 230f, Sprites.facebookButton.getRegionWidth() / 2,
				Sprites.facebookButton.getRegionHeight() / 2));
		screen.getInputHandler().addListener(2, facebookButton);
		obstacles.add(facebookButton);

		coinsButton = new RepeatButton("tapjoy_coins_component", 110f, 20f,
				Sprites.freeOffers.getRegionWidth(), Sprites.freeOffers.getRegionHeight(), this);
		coinsButton.setTexture(Sprites.freeOffers);
		// The hit area keeps the offers sprite's full width but half its height, starting at y 80
		// while the button is drawn from y 20.
		coinsButton.setBounds(new Rectangle(110f, 80f, Sprites.freeOffers.getRegionWidth(),
				Sprites.freeOffers.getRegionHeight() / 2));
		screen.getInputHandler().addListener(2, coinsButton);
		obstacles.add(coinsButton);
		coinsButton.setScale(1f);
		// Built only now because its constructor fetches both buttons through the stage.
		backListener = new BonusButtonListener(screen);
		backListener.setActive(true);
		this.stage.add(backListener);
		screen.getNativeElement().refresh();
		GameRenderer.paused = true;
		ComponentFactory.createComponent("back_component", 7f, 295f, 40f, 22f,
				this, backListener, Sprites.backButton).setBounds(
				new Rectangle(7f, 295f, 40f, 22f));
	}

	@Override
	public void prepare() {
	}

	@Override
	public void update(float delta) {
		// the world never advances more than 0.1 per frame
		if (delta > 0.1f) {
			updateWorld(0.1f);
		} else {
			updateWorld(delta);
		}
	}

	@Override
	public void release() {
		game.getNativeElement().refresh();
	}

	@Override
	public void dismiss(float delta) {
		game.setStage(new MainMenuScreen(this.game));
	}

	public RepeatButton getFacebookButton() {
		return facebookButton;
	}

	@Override
	public void tick(float delta) {
		world.render(delta);
	}

	public RepeatButton getCoinsButton() {
		return coinsButton;
	}
}
