/*
 * Handles taps on the shop's purchase buttons. Each button id names one item and one currency, and
 * a purchase runs in order: click sound, affordability check, cap check, increment, payment,
 * counter refresh. Health and brains cost 250 coins or 1 pearl and are capped at ten; shields and
 * harpoons cost 3 pearls and are capped at ten; hearts cost 5 pearls or 1000 coins and are capped
 * at three. A failed check shows an alert on the current stage and changes nothing. Pearl
 * purchases also call the native purchase effect with the pearls spent.
 */
package com.game.welcome;

import com.badlogic.gdx.math.Vector3;
import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.screen.ComponentFactory;
import com.game.screen.BaseScreen;
import com.game.screen.component.ComponentHandler;
import com.velverex.GameSettings;

public class ShopButtonListener extends ComponentHandler {

	public ShopButtonListener(BaseScreen game) {
		super(game);
		this.game = game;
	}

	/**
	 * Only a balance below cost fails, so exactly enough passes: 250 coins buys a 250-coin item
	 * and leaves 0.
	 */
	private boolean canAffordCoins(int cost) {
		if (GameSettings.getCoins() < cost) {
			ComponentFactory.createAlertComponent(155f, 265f, 0f, 0f,
					game.getStage(), null, "NOT ENOUGH COINS !",
					Sprites.fontSize16White, 2f);
			return false;
		}
		return true;
	}

	// Shows a notice and returns true once the count has reached ten.
	private boolean isUnderLimit(int value, String message) {
		if (value >= 10) {
			ComponentFactory.createAlertComponent(155f, 265f, 0f, 0f,
					game.getStage(), null, "Max ten " + message + " !",
					Sprites.fontSize16White, 1f);
			return true;
		}
		return false;
	}

	/**
	 * Same rule as canAffordCoins, applied to pearls: 1 pearl passes canAffordPearls(1) and 0
	 * pearls fails it.
	 */
	private boolean canAffordPearls(int cost) {
		if (GameSettings.getPearl() < cost) {
			ComponentFactory.createAlertComponent(30f, 265f, 0f, 0f,
					game.getStage(), null,
					"NOT ENOUGH PEARLS, TAKE A PEARLY DARE !",
					Sprites.fontSize16White, 1f);
			return false;
		}
		return true;
	}

	@Override
	public void onEventPosition(String id, Vector3 touchPoint, float value) {
		super.onEventPosition(id, touchPoint, value);

		// Affordability is checked before the cap, so a player who is short of coins and already
		// at the cap sees only the coin alert.
		if (id.equals("button_250_component")) {
			GameAssets.clickSound.play();
			if (canAffordCoins(250)) {
				if (!isUnderLimit(GameSettings.getHealth(), "HEALTH")) {
					// Worked example: with 300 coins and health 9, both checks pass, health
					// becomes 10 and coins 50. A second tap then fails the coin check. The cast
					// below assumes the shop is still the current stage; any other stage throws
					// ClassCastException.
					GameSettings.setHealth(GameSettings.getHealth() + 1);
					GameSettings.setCoins(GameSettings.getCoins() - 250);
					((ShopScreen) game.getStage()).refreshCounters();
				}
			}
		} else if (id.equals("pearl_1_component")) {
			GameAssets.clickSound.play();
			if (canAffordPearls(1)) {
				if (!isUnderLimit(GameSettings.getHealth(), "HEALTH")) {
					GameSettings.setHealth(GameSettings.getHealth() + 1);
					GameSettings.setPearl(GameSettings.getPearl() - 1);
					((ShopScreen) game.getStage()).refreshCounters();
					// Only pearl purchases call playPurchaseEffect, and the argument is the number
					// of pearls spent.
					game.getNativeElement().playPurchaseEffect(1);
				}
			}
		} else if (id.equals("button_250_component1")) {
			// This id differs from the health button's only by its trailing 1; since equals is
			// exact, it is a separate button that buys brains.
			GameAssets.clickSound.play();
			if (canAffordCoins(250)) {
				if (!isUnderLimit(GameSettings.getBrain(), "BRAINS")) {
					GameSettings.setBrain(GameSettings.getBrain() + 1);
					GameSettings.setCoins(GameSettings.getCoins() - 250);
					((ShopScreen) game.getStage()).refreshCounters();
				}
			}
		} else if (id.equals("pearl_1_component1")) {
			GameAssets.clickSound.play();
			if (canAffordPearls(1)) {
				if (!isUnderLimit(GameSettings.getBrain(), "BRAINS")) {
					GameSettings.setBrain(GameSettings.getBrain() + 1);
					GameSettings.setPearl(GameSettings.getPearl() - 1);
					((ShopScreen) game.getStage()).refreshCounters();
					game.getNativeElement().playPurchaseEffect(1);
				}
			}
		} else if (id.equals("pearl_3_component")) {
			GameAssets.clickSound.play();
			if (canAffordPearls(3)) {
				// Shields and harpoons (the next branch) are pearl-only, at 3 pearls each; a
				// player with 2 pearls gets the pearl alert.
				if (!isUnderLimit(GameSettings.getShield(), "SHEILDS")) {
					GameSettings.setShield(GameSettings.getShield() + 1);
					GameSettings.setPearl(GameSettings.getPearl() - 3);
					((ShopScreen) game.getStage()).refreshCounters();
					game.getNativeElement().playPurchaseEffect(3);
				}
			}
		} else if (id.equals("pearl_3_component1")) {
			GameAssets.clickSound.play();
			if (canAffordPearls(3)) {
				if (!isUnderLimit(GameSettings.getHarpoon(), "HARPOONS")) {
					GameSettings.setHarpoon(GameSettings.getHarpoon() + 1);
					GameSettings.setPearl(GameSettings.getPearl() - 3);
					((ShopScreen) game.getStage()).refreshCounters();
					game.getNativeElement().playPurchaseEffect(3);
				}
			}
		} else if (id.equals("pearl_5_component")) {
			GameAssets.clickSound.play();
			if (canAffordPearls(5)) {
				// Hearts use their own cap of three instead of isUnderLimit, so with 3 hearts the
				// tap shows "Max three lives !" and spends nothing.
				if (GameSettings.getHeart() >= 3) {
					ComponentFactory.createAlertComponent(155f, 265f, 0f, 0f,
							game.getStage(), null, "Max three lives !",
							Sprites.fontSize16White, 1f);
				} else {
					GameSettings.setHeart(GameSettings.getHeart() + 1);
					GameSettings.setPearl(GameSettings.getPearl() - 5);
					((ShopScreen) game.getStage()).refreshCounters();
					game.getNativeElement().playPurchaseEffect(5);
				}
			}
		} else if (id.equals("button_1000_component")) {
			GameAssets.clickSound.play();
			// The coin route to a heart costs 1000 and has the same three-heart cap, but it plays
			// no purchase effect.
			if (canAffordCoins(1000)) {
				if (GameSettings.getHeart() >= 3) {
					ComponentFactory.createAlertComponent(155f, 265f, 0f, 0f,
							game.getStage(), null, "Max three lives !",
							Sprites.fontSize16White, 1f);
				} else {
					GameSettings.setHeart(GameSettings.getHeart() + 1);
					GameSettings.setCoins(GameSettings.getCoins() - 1000);
					((ShopScreen) game.getStage()).refreshCounters();
				}
			}
		}

	}

}
