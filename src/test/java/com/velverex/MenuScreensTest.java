/*
 * Drives the menus as a player would, tapping points in game coordinates and checking the screen
 * reached, the labels and the stored settings. Preferences outlive each Phone within a test, so
 * values set before a fresh boot still hold after it.
 */
package com.velverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.game.asset.GameAssets;
import com.game.asset.Sprites;
import com.game.fish.sprite.MovingSprite;
import com.game.welcome.HighScoresScreen;
import com.game.welcome.MainMenuScreen;
import com.game.welcome.ShopScreen;
import com.game.welcome.WelcomeScreen;
import com.mellerio.bonus.BonusScreen;
import com.mellerio.dare.DareListScreen;
import com.mellerio.dare.DareSelectScreen;
import com.mellerio.dare.game.DareGameScreen;
import com.mellerio.hunt.GameScreen;
import com.mellerio.tutorial.TutorialScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	/** Boots and waits for the welcome screen to load its sprites. */
	private static Phone welcome() {
		Phone phone = new Phone();
		phone.frames(40);
		return phone;
	}

	private static Phone mainMenu() {
		Phone phone = welcome();
		// (100, 75) on the welcome screen opens the main menu.
		phone.tapGame(100, 75);
		phone.frames(15);
		return phone;
	}

	/** The value kept in the game's preferences, before GameSettings' read rules. */
	static int stored(String key) {
		try {
			// prefs is private and static, so it is read by reflection with a null owner; the raw
			// integer comes back, e.g. 0 coins where getCoins would read 1000.
			java.lang.reflect.Field prefs = GameSettings.class.getDeclaredField("prefs");
			prefs.setAccessible(true);
			return ((com.badlogic.gdx.Preferences) prefs.get(null)).getInteger(key);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void welcomeSoundButtonTurnsSoundOffAndOn() {
		Phone phone = welcome();
		GameSettings.setSound(true);
		GameAssets.happyMusic.play();

		// (400, 250) is the sound button: a tap turns sound off, stops the music and shows the off
		// texture; a second tap restores all three.
		phone.tapGame(400, 250);
		assertFalse(GameSettings.isSound());
		assertFalse(GameAssets.happyMusic.isPlaying());
		assertSame(GameAssets.soundOffRegion, Phone.get(((WelcomeScreen) phone.stage()).getSoundButton(), "texture"));

		phone.frames(10);
		phone.tapGame(400, 250);
		assertTrue(GameSettings.isSound());
		assertTrue(GameAssets.happyMusic.isPlaying());
		assertSame(GameAssets.soundOnRegion, Phone.get(((WelcomeScreen) phone.stage()).getSoundButton(), "texture"));
	}

	@Test
	public void welcomePlayGivesTheTutorialFirstThenTheGameAndCountsRealGames() {
		Phone phone = welcome();
		GameSettings.setFirstTime(true);
		GameSettings.setCounter(5);
		// (240, 105) is Play; with firstTime set it opens the tutorial and leaves the counter at
		// 5.
		phone.tapGame(240, 105);
		assertTrue(phone.stage() instanceof TutorialScreen);
		assertEquals(5, GameSettings.getCounter());

		phone = welcome();
		GameSettings.setFirstTime(false);
		// The counter's 5 carries over to this fresh phone; a real game raises it to 6, and
		// comparing classes rules out GameScreen subclasses.
		phone.tapGame(240, 105);
		assertEquals(GameScreen.class, phone.stage().getClass());
		assertEquals(6, GameSettings.getCounter());
	}

	@Test
	public void welcomeMenuDaresAndBackQuits() {
		Phone phone = welcome();
		phone.tapGame(100, 75);
		assertTrue(phone.stage() instanceof MainMenuScreen);

		phone = welcome();
		phone.tapGame(395, 70);
		assertTrue(phone.stage() instanceof DareListScreen);

		phone = welcome();
		phone.back();
		assertTrue(phone.launcher.isFinishing());
	}

	@Test
	public void mainMenuShowsTheStoredCountsAndLeadsToEachScreen() {
		Phone phone = welcome();
		GameSettings.setHeart(2);
		GameSettings.setShield(4);
		GameSettings.setBrain(5);
		GameSettings.setHarpoon(6);
		GameSettings.setHealth(7);
		GameSettings.setPearl(8);
		GameSettings.setCoins(900);
		phone.tapGame(100, 75);
		// Label order is heart, shield, brain, harpoon, health, pearl, coins; 900 coins is at
		// least 250, so it reads unchanged.
		assertEquals("[2, 4, 5, 6, 7, 8, 900]", phone.labels().toString());

		// Targets: (120, 224) shop, (300, 220) bonus, (300, 170) high scores, (350, 124) tutorial.
		phone.tapGame(120, 224);
		assertTrue(phone.stage() instanceof ShopScreen);
		phone.back();
		assertTrue(phone.stage() instanceof MainMenuScreen);
		phone.tapGame(300, 220);
		assertTrue(phone.stage() instanceof BonusScreen);
		phone.back();
		phone.tapGame(300, 170);
		assertTrue(phone.stage() instanceof HighScoresScreen);
		phone.back();
		phone.tapGame(350, 124);
		assertTrue(phone.stage() instanceof TutorialScreen);

		phone = mainMenu();
		// (20, 305) is the back arrow; (120, 124) on the main menu quits.
		phone.tapGame(20, 305);
		assertTrue(phone.stage() instanceof WelcomeScreen);

		phone = mainMenu();
		phone.tapGame(120, 124);
		assertTrue(phone.launcher.isFinishing());
	}

	@Test
	public void shopBuysAnItemAndTheMenuShowsIt() {
		Phone phone = welcome();
		GameSettings.setHealth(1);
		GameSettings.setCoins(600);
		phone.tapGame(100, 75);
		phone.tapGame(120, 224);

		// (405, 210) buys health with coins: 1 becomes 2 and 600 becomes 350, a price of 250.
		phone.tapGame(405, 210);
		assertEquals(2, (int) GameSettings.getHealth());
		assertEquals(350, (int) GameSettings.getCoins());
		assertTrue(phone.labels().contains("350"));

		phone.tapGame(20, 305);
		assertTrue(phone.stage() instanceof MainMenuScreen);
		assertEquals("2", phone.labels().get(4));
		assertEquals("350", phone.labels().get(6));
	}

	@Test
	public void shopPricesCapsAndAlerts() {
		Phone phone = mainMenu();
		GameSettings.setCoins(250);
		GameSettings.setPearl(5);
		GameSettings.setBrain(9);
		GameSettings.setShield(10);
		GameSettings.setHeart(2);
		phone.tapGame(120, 224);
		ShadowVibrator vibrator = shadowOf((android.os.Vibrator) phone.launcher.getSystemService(android.content.Context.VIBRATOR_SERVICE));

		// (405, 168) buys a brain for coins: 9 becomes 10 and 250 coins drop to a stored 0.
		phone.tapGame(405, 168);
		assertEquals(10, (int) GameSettings.getBrain());
		assertEquals("coins stop at exactly the price", 0, stored("coins"));
		phone.frames(15);
		// (305, 168) buys a brain for pearls; at ten the cap alert shows and no pearls go.
		phone.tapGame(305, 168);
		assertTrue(phone.labels().contains("Max ten BRAINS !"));
		assertEquals(5, (int) GameSettings.getPearl());

		phone.tapGame(305, 130);
		assertTrue(phone.labels().contains("Max ten SHEILDS !"));
		assertEquals(5, (int) GameSettings.getPearl());

		// (305, 50) buys a heart for pearls: 2 becomes 3, all 5 pearls go, and the phone vibrates.
		phone.tapGame(305, 50);
		assertEquals(3, (int) GameSettings.getHeart());
		assertEquals(0, stored("pearl"));
		assertTrue(vibrator.isVibrating());
		phone.frames(15);
		GameSettings.setPearl(5);
		phone.tapGame(305, 50);
		assertTrue(phone.labels().contains("Max three lives !"));
		assertEquals(3, (int) GameSettings.getHeart());

		GameSettings.setCoins(999);
		GameSettings.setHeart(1);
		// (405, 50) buys a heart for coins; 999 falls short, so hearts stay at 1.
		phone.tapGame(405, 50);
		assertTrue(phone.labels().contains("NOT ENOUGH COINS !"));
		assertEquals(1, (int) GameSettings.getHeart());
		GameSettings.setPearl(2);
		// Two pearls fall short of the price at (305, 100), so nothing is spent.
		phone.tapGame(305, 100);
		assertTrue(phone.labels().contains("NOT ENOUGH PEARLS, TAKE A PEARLY DARE !"));
		assertEquals(2, (int) GameSettings.getPearl());
	}

	@Test
	public void highScoresShowTheStoredBest() {
		Phone phone = mainMenu();
		GameSettings.setMaxScore(1200);
		phone.tapGame(300, 170);
		assertTrue(phone.labels().contains("1200 COINS"));
		phone.tapGame(20, 305);
		assertTrue(phone.stage() instanceof MainMenuScreen);
	}

	@Test
	public void daresLockOpenPayAndStepBack() {
		Phone phone = welcome();
		GameSettings.setDareLevel(1);
		GameSettings.setCoins(700);
		phone.tapGame(395, 70);
		int locks = 0;
		for (Object item : phone.stage().getItems())
			if (item instanceof MovingSprite && Phone.get(item, "region") == Sprites.lock)
				locks++;
		assertEquals("dares 3 and 4 are locked", 2, locks);

		// (194, 229) is a locked dare; (129, 244) an open one showing the 700 balance, goal and
		// costs.
		phone.tapGame(194, 229);
		assertTrue(phone.labels().contains("LOCKED !"));
		phone.tapGame(129, 244);
		assertTrue(phone.stage() instanceof DareSelectScreen);
		assertTrue(phone.labels().containsAll(java.util.Arrays.asList("700", "Collect 30 COINS", "30 COINS", "60 COINS")));

		// (215, 60) starts the dare and pays 30 coins: 700 becomes 670.
		phone.tapGame(215, 60);
		assertTrue(phone.stage() instanceof DareGameScreen);
		assertEquals(670, (int) GameSettings.getCoins());

		phone = welcome();
		GameSettings.setDareLevel(3);
		GameSettings.setCoins(260);
		phone.tapGame(395, 70);
		phone.tapGame(244, 194);
		assertTrue(phone.labels().contains("Collect 70 COINS"));
		phone.back();
		assertTrue(phone.stage() instanceof DareListScreen);
		phone.tapGame(244, 194);
		phone.tapGame(215, 60);
		// the balance reads at least 250 coins (GameSettings), so every dare's cost is met
		assertTrue(phone.stage() instanceof DareGameScreen);
		// 260 - 70 = 190, so the level 3 dare costs 70.
		assertEquals(190, stored("coins"));
		phone = welcome();
		phone.tapGame(395, 70);
		phone.tapGame(20, 305);
		assertTrue(phone.stage() instanceof WelcomeScreen);
	}
}
