/*
 * Handles taps on the bonus screen's two buttons. The constructor registers it on both buttons,
 * update counts time, and onEventPosition ignores taps until half a second has passed. The first
 * facebook tap adds 10 pearls, sets the facebook flag and swaps the button texture. Every facebook
 * tap opens the native facebook view, and the coins button opens native offers.
 */
package com.mellerio.bonus;

import com.badlogic.gdx.math.Vector3;
import com.game.level.widget.WidgetListener;
import com.game.asset.Sprites;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.game.screen.component.ComponentList;
import com.velverex.GameSettings;

public class BonusButtonListener extends ComponentHandler implements
		WidgetListener {
	private boolean active = false;

	private float elapsed = 0f;
	private BaseScreen screen;

	/**
	 * The screen's stage must already be a BonusScreen with both buttons built, or the casts and
	 * addListener calls below fail.
	 */
	public BonusButtonListener(BaseScreen screen) {

		super(screen);
		this.screen = screen;
		((BonusScreen) this.screen.getStage()).getFacebookButton().addListener(this);
		((BonusScreen) this.screen.getStage()).getCoinsButton().addListener(this);
	}

	@Override
	public void update(float delta) {
		elapsed += delta;
	}

	@Override
	public void onAdded(ComponentList list) {

	}

	@Override
	public void onEvent(String event) {

	}

	@Override
	public void onEventValue(String event, float value, Vector3 position) {

	}

	@Override
	public void onEventPosition(String event, Vector3 position, float value) {
		super.onEventPosition(event, position, value);
		// ignore taps during the first half second on the screen
		if (elapsed < 0.5) {
			return;
		}
		if (event.contains("facebook_button_component")) {
			if (!GameSettings.isFacebook()) {
				GameSettings.setPearl(GameSettings.getPearl() + 10);
				GameSettings.setFacebook(true);
				((BonusScreen) screen.getStage())
						.getFacebookButton()
						.setTexture(Sprites.facebookButtonNoPearls);
			}
			screen.getNativeElement().showFacebook(true);
		} else if (event.contains("tapjoy_coins_component")) {
			screen.getNativeElement().showOffers(true);
		}

	}

	@Override
	public void setActive(boolean active) {
		this.active = active;

	}

	@Override
	public boolean isActive() {
		return active;
	}

}
