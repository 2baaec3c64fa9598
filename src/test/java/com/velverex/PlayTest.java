/*
 * Plays the game end to end on a simulated phone and asserts on score, labels, reachable buttons,
 * screen state and stored GameSettings. Each test boots to the welcome screen and taps into a
 * hunt, the tutorial or a dare. It then places pickups or moves the fish or shark and runs frames.
 * The helpers are meant to be chained: boot, then start or dare, then usually quiet, then feed or
 * starve. Tests set the GameSettings values they depend on before the game reads them, and frame
 * counts are seconds times 60.
 */
package com.velverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector3;
import com.game.asset.Sprites;
import com.game.fish.Fish;
import com.game.fish.Plankton;
import com.game.fish.sprite.MovingSprite;
import com.game.fish.sprite.pickup.BasePickup;
import com.game.fish.sprite.pickup.Carrier;
import com.game.fish.sprite.pickup.LightPickup;
import com.game.fish.sprite.pickup.PickupType;
import com.game.fish.sprite.pickup.Rider;
import com.game.fish.sprite.pickup.TimedPickup;
import com.game.level.ScreenState;
import com.game.level.widget.Widget;
import com.game.screen.component.ComponentHandler;
import com.game.welcome.WelcomeScreen;
import com.mellerio.dare.DareListScreen;
import com.mellerio.dare.game.DareGameScreen;
import com.mellerio.game.FishingHook;
import com.mellerio.hunt.GameScreen;
import com.mellerio.tutorial.TutorialScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** Boots to the welcome screen, with its sprites loaded. */
	static Phone boot(boolean accelerometer) {
		Phone phone = new Phone(accelerometer);
		// Forty frames is the same count the launcher test needs for the sprites to load.
		phone.frames(40);
		return phone;
	}

	/** Taps PLAY for a real game (not the first time). */
	static Phone start(Phone phone) {
		// Clearing the first-time flag sends the PLAY tap to the game screen; the tutorial test
		// sets it true and lands in the tutorial instead.
		GameSettings.setFirstTime(false);
		// tapGame flips y against the 320 pixel height, so this is 215 pixels from the top.
		phone.tapGame(240, 105);
		return phone;
	}

	static GameScreen screen(Phone phone) {
		return (GameScreen) phone.stage();
	}

	static Fish fish(Phone phone) {
		return (Fish) screen(phone).getPlayer();
	}

	static FishingHook hook(Phone phone) {
		return screen(phone).getHook();
	}

	static String text(Object label) {
		return (String) Phone.get(label, "text");
	}

	/** Stops the spawners and the shark, and drops what they spawned, so only what a test places is in play. */
	static void quiet(Phone phone) {
		screen(phone).getHudListener().setActive(false);
		// feed adds its item to this icon list again, so after quiet only placed items are in it.
		screen(phone).getHudListener().getIcons().clear();
		((ComponentHandler) Phone.get(screen(phone), "obstacleSpawner")).setActive(false);
		((ComponentHandler) Phone.get(screen(phone), "hunter")).setActive(false);
	}

	/** Puts a pickup just right of the fish's mouth, where the fish finds and eats it. */
	static <T extends BasePickup> T feed(Phone phone, T item) {
		// Two frames run before hookPosition is read, so the point comes from a game that has
		// already updated.
		phone.frames(2);
		Vector3 mouth = (Vector3) Phone.get(hook(phone), "hookPosition");
		item.x = mouth.x + 5;
		item.y = mouth.y;
		// The item goes into the screen's items and the HUD icon list.
		screen(phone).getItems().add(item);
		screen(phone).getHudListener().getIcons().add(item);
		return item;
	}

	static void starve(Phone phone) {
		// Speed near zero and two frames bring the end buttons up; callers then tap them, as the
		// oxygen test shows speed acting as the fish's health.
		fish(phone).setSpeed(0.01f);
		phone.frames(2);
	}

	static boolean shows(Phone phone, Object texture) {
		// Matching is by identity on each obstacle's texture field. Phone.get throws
		// IllegalArgumentException for a widget class with no field of that name.
		for (Widget widget : phone.stage().getObstacles())
			if (Phone.get(widget, "texture") == texture)
				return true;
		return false;
	}

	@Test
	public void theFishDriftsLeftLungesOnTouchAndTiltsUpAndDown() {
		// boot(true) registers an accelerometer, so tilt has a sensor to report from.
		Phone phone = start(boot(true));
		quiet(phone);
		Fish fish = fish(phone);
		fish.x = 200;
		phone.frames(10);
		assertTrue("drifts left", fish.x < 200);

		float x = fish.x;
		// The finger is held for 10 frames at screen pixel 240, 220 before being lifted.
		phone.tap(240, 220, 10);
		assertTrue("lunges right", fish.x > x);

		float y = fish.y;
		// tilt puts the value on the first two axes; the asserts expect +2 to sink the fish and -2
		// to raise it.
		phone.tilt(2f);
		phone.frames(10);
		assertTrue("tilted one way it sinks", fish.y < y);
		y = fish.y;
		phone.tilt(-2f);
		phone.frames(10);
		assertTrue("tilted the other way it rises", fish.y > y);
	}

	@Test
	public void itemsSpawnAndScroll() {
		Phone phone = start(boot(false));
		// Four seconds with the spawners left on.
		phone.frames(240);
		boolean pickup = false, wave = false;
		for (Object item : phone.stage().getItems()) {
			// A pickup counts only once its y is below 320, the surface height, so it has come
			// within the screen.
			pickup |= item instanceof BasePickup && ((MovingSprite) item).y < 320;
			wave |= item instanceof LightPickup;
		}
		assertTrue(pickup);
		assertTrue(wave);
	}

	@Test
	public void eatingScoresCoinsInTheHudAndRefillsOxygen() {
		Phone phone = boot(false);
		GameSettings.setMaxScore(0);
		start(phone);
		quiet(phone);
		fish(phone).setSpeed(10);

		feed(phone, new BasePickup(Sprites.toffee1, 0, 0, 0.5f));
		phone.frames(3);
		// Worked: the toffee scores 1 and takes speed from 10 to 11. With the best score reset to
		// 0, that 1 already shows the high score label.
		assertEquals(1, (int) hook(phone).getScore());
		assertEquals("1", text(Phone.get(screen(phone), "coinCountText")));
		assertTrue(phone.labels().contains("NEW HIGH SCORE !"));
		assertEquals(11f, fish(phone).getSpeed(), 0.01f);

		feed(phone, new TimedPickup(PickupType.GOLD, 0, 0, 0.5f));
		phone.frames(3);
		// The gold pickup adds 4, so 1 becomes 5.
		assertEquals(5, (int) hook(phone).getScore());
		assertEquals("5", text(Phone.get(screen(phone), "coinCountText")));

		fish(phone).setSpeed(5);
		feed(phone, new LightPickup(Sprites.fish1, 0, 0, 0.5f));
		phone.frames(3);
		// The LightPickup adds 6, so 5 becomes 11, and from speed 5 it leaves speed at 11.
		assertEquals(11, (int) hook(phone).getScore());
		assertEquals("11", text(Phone.get(screen(phone), "coinCountText")));
		assertEquals(11f, fish(phone).getSpeed(), 0.01f);
	}

	@Test
	public void heldPickupsLastTenSeconds() {
		Phone phone = start(boot(false));
		quiet(phone);
		TimedPickup shield = feed(phone, new TimedPickup(PickupType.SHEILD, 0, 0, 0.5f));
		phone.frames(3);
		assertEquals(PickupType.SHEILD, fish(phone).getTarget());
		// 480 frames bring the shield to 8 s: it is still held, and its region has turned red.
		phone.frames(60 * 8);
		assertEquals(PickupType.SHEILD, fish(phone).getTarget());
		assertSame("red in the last 2 s", Sprites.shieldRed, Phone.get(shield, "region"));
		// 120 more frames make 10 s in all, and the target is cleared.
		phone.frames(60 * 2);
		assertNull(fish(phone).getTarget());
	}

	@Test
	public void oxygenDrainsAfterFiveSecondsFlashesUnderThirtyAndStarves() {
		Phone phone = start(boot(false));
		quiet(phone);
		// After 240 frames (4 s) speed is still the full 15; 120 more frames take it past 6 s and
		// it falls.
		phone.frames(60 * 4);
		assertEquals(15f, fish(phone).getSpeed(), 0f);
		phone.frames(60 * 2);
		assertTrue(fish(phone).getSpeed() < 15f);
		Widget icon = screen(phone).getHealthBarIcon();
		assertFalse((Boolean) Phone.get(icon, "flashing"));

		// Speed 4.5 is expected to read 29 % and start the icon flashing.
		fish(phone).setSpeed(4.5f);
		phone.frames(1);
		assertEquals("29 %", text(screen(phone).getHealthText()));
		assertTrue((Boolean) Phone.get(icon, "flashing"));

		// Five more seconds of draining end play in PAUSED_NO_MENU with the starved image and only
		// two buttons answering.
		phone.frames(60 * 5);
		assertEquals(ScreenState.PAUSED_NO_MENU, screen(phone).getState());
		assertTrue(shows(phone, Sprites.starved));
		assertEquals("[end_component, live_component]", phone.buttons().toString());
	}

	@Test
	public void liveSpendsAHeartAndPlayGoesOnOrShowsNoLives() {
		Phone phone = boot(false);
		// One heart lets the first live tap succeed and leaves none for the second.
		GameSettings.setHeart(1);
		start(phone);
		quiet(phone);
		starve(phone);

		// The tap is expected to spend the heart, resume GAME_RUNNING, restore speed to about 15
		// and clear the starved image.
		phone.tapGame(195, 143);
		assertEquals(0, (int) GameSettings.getHeart());
		assertEquals(ScreenState.GAME_RUNNING, screen(phone).getState());
		assertEquals(15f, fish(phone).getSpeed(), 0.1f);
		assertFalse(shows(phone, Sprites.starved));
		assertTrue(phone.buttons().contains("pauseIcon"));

		starve(phone);
		phone.tapGame(195, 143);
		assertTrue(phone.labels().contains("NO LIVES LEFT, VISIT THE STORE !"));
		assertEquals(ScreenState.PAUSED_NO_MENU, screen(phone).getState());
	}

	@Test
	public void endCountsTheScoreThenTheWelcomeScreenShowsAnAdOnEveryFourthPlay() {
		Phone phone = boot(false);
		GameSettings.setCoins(300);
		GameSettings.setMaxScore(2);
		// Worked: 300 coins plus score 7 give 307, best 2 is beaten by 7, and counter 3 becomes 4.
		// On that fourth play the welcome screen requests showAd.
		GameSettings.setCounter(3);
		start(phone);
		quiet(phone);
		hook(phone).setScore(7);
		starve(phone);

		phone.tapGame(285, 143);
		// 70 frames show the coin count; 120 more reach the welcome screen.
		phone.frames(70);
		assertTrue(phone.labels().contains("307 COINS!"));
		phone.frames(120);
		assertTrue(phone.stage() instanceof WelcomeScreen);
		assertEquals(307, (int) GameSettings.getCoins());
		assertEquals(7, (int) GameSettings.getMaxScore());
		assertEquals(4, GameSettings.getCounter());
		assertTrue(phone.launcher.adService.requests.contains("showAd"));
	}

	@Test
	public void aHookCatchesTheFish() {
		Phone phone = start(boot(false));
		quiet(phone);
		Rider rider = feed(phone, new Rider(0, 0, 0.5f));
		// The carrier sits 7 right of and 20 above the rider and is linked both ways and added to
		// items. Within 60 frames it catches the fish.
		rider.setCarrier(new Carrier(rider.x + 7, rider.y + 20, 1f));
		rider.getCarrier().setRider(rider);
		screen(phone).getItems().add(rider.getCarrier());
		phone.frames(60);
		assertTrue(hook(phone).isCaught);
		assertEquals(ScreenState.PAUSED_NO_MENU, screen(phone).getState());
		assertTrue(shows(phone, Sprites.hooked));
	}

	@Test
	public void theSharkEatsTheFishUnlessItHoldsTheHarpoon() {
		Phone phone = start(boot(false));
		quiet(phone);
		((ComponentHandler) Phone.get(screen(phone), "hunter")).setActive(true);
		Fish fish = fish(phone);
		Plankton shark = screen(phone).getTargetSprite();

		feed(phone, new TimedPickup(PickupType.HARPOON, 0, 0, 0.5f));
		phone.frames(3);
		assertEquals(PickupType.HARPOON, fish.getTarget());
		// With the harpoon held, a shark 55 right and 42 below the fish lifts the score to 10 and
		// is moved back to x 480, the surface width.
		shark.x = fish.x + 55;
		shark.y = fish.y - 54 + 12;
		phone.frames(1);
		assertEquals(10, (int) hook(phone).getScore());
		assertEquals(480f, shark.x, 0f);

		// After the 10 s harpoon runs out and speed is refilled, a shark 55 right and 54 below
		// ends play with the fish hidden.
		phone.frames(60 * 10);
		assertNull(fish.getTarget());
		fish.setSpeed(15);
		phone.frames(1);
		shark.x = fish.x + 55;
		shark.y = fish.y - 54;
		phone.frames(1);
		assertEquals(ScreenState.PAUSED_NO_MENU, screen(phone).getState());
		assertFalse(fish.visible);
		assertTrue(shows(phone, Sprites.sharkEatFish));
	}

	@Test
	public void hudUpgradeIconsSpendAChargeAndDropTheirPickup() {
		Phone phone = boot(false);
		GameSettings.setBrain(1);
		GameSettings.setShield(2);
		start(phone);
		quiet(phone);

		// Spending the only brain charge removes its icon and drops a BRAIN pickup as the last
		// item.
		phone.tapGame(405, 307);
		assertEquals(0, (int) GameSettings.getBrain());
		assertFalse(phone.stage().getObstacles().contains(screen(phone).getBrainIcon()));
		TimedPickup dropped = (TimedPickup) screen(phone).getItems().get(screen(phone).getItems().size() - 1);
		assertEquals(PickupType.BRAIN, dropped.getKind());

		// The shield goes from 2 to 1 and its icon stays.
		phone.tapGame(440, 278);
		assertEquals(1, (int) GameSettings.getShield());
		assertTrue(phone.stage().getObstacles().contains(screen(phone).getShieldIcon()));
	}

	@Test
	public void pauseShowsItsMenuAndOnlyItsButtonsAnswer() {
		Phone phone = boot(false);
		GameSettings.setBrain(2);
		start(phone);
		phone.tapGame(460, 300);
		assertEquals(ScreenState.GAME_PAUSED, screen(phone).getState());
		assertEquals("[continue_component, home_component, help_component]", phone.buttons().toString());
		// While paused, buttons() lists only the pause listeners, so a tap on the brain icon
		// spends nothing.
		phone.tapGame(405, 307);
		assertEquals(2, (int) GameSettings.getBrain());

		phone.tapGame(240, 270);
		assertEquals(ScreenState.GAME_RUNNING, screen(phone).getState());
		assertTrue(phone.buttons().containsAll(Arrays.asList("pauseIcon", "brain_icon_component", "accelerator_component")));

		// The back key also pauses; the extra frame lets the state settle.
		phone.back();
		phone.frames(1);
		assertEquals(ScreenState.GAME_PAUSED, screen(phone).getState());
		phone.tapGame(240, 220);
		assertTrue(phone.stage() instanceof WelcomeScreen);

		// A fresh phone checks the third pause menu entry, which opens the tutorial.
		phone = start(boot(false));
		phone.back();
		phone.frames(1);
		phone.tapGame(240, 170);
		assertTrue(phone.stage() instanceof TutorialScreen);
	}

	@Test
	public void tutorialGuidesForFifteenSecondsThenStartsTheGame() {
		Phone phone = boot(false);
		GameSettings.setFirstTime(true);
		phone.tapGame(240, 105);
		// Three guide sprites (the phone and two arrows) are counted by their region among the
		// items.
		assertTrue(phone.stage() instanceof TutorialScreen);
		int guides = 0;
		for (Object item : phone.stage().getItems())
			if (item instanceof MovingSprite && Arrays.asList(Sprites.phone, Sprites.arrowTop, Sprites.arrowDown)
					.contains(Phone.get(item, "region")))
				guides++;
		assertEquals(3, guides);
		assertTrue(phone.labels().contains("Tilt screen to swim up and down"));

		// Cumulative timing is 240, 480, 600, 750, 840 and 900 frames, that is 4, 8, 10, 12.5, 14
		// and 15 s. The first-time flag clears only once the game screen takes over at 15 s.
		phone.frames(60 * 4);
		assertTrue(phone.labels().get(phone.labels().size() - 1).contains("EAT PELLETS TO INCREASE HEALTH"));
		// each hint is made once and goes after its 3 s
		phone.frames(60 * 4);
		assertEquals("TOUCH SCREEN TO LUNGE FORWARD", phone.labels().get(phone.labels().size() - 1));
		phone.frames(60 * 2);
		assertTrue(phone.labels().contains("\nTOUCH TO USE"));
		phone.frames(150);
		assertFalse(phone.labels().contains("\nTOUCH TO USE"));
		phone.frames(90);
		assertTrue(phone.labels().contains("START PLAYING !"));
		assertTrue(GameSettings.isFirstTime());
		phone.frames(60);
		assertEquals(GameScreen.class, phone.stage().getClass());
		assertFalse(GameSettings.isFirstTime());
	}

	static Phone dare(int tileX, int tileY) {
		// Taps from the welcome screen into the dare list, picks the tile at tileX, tileY and taps
		// once more. Callers then use the stage as a GameScreen.
		Phone phone = boot(false);
		phone.tapGame(395, 70);
		phone.tapGame(tileX, tileY);
		phone.tapGame(215, 60);
		return phone;
	}

	@Test
	public void theLastDarePaysTwiceTheScoreAndPearls() {
		GameSettings.setDareLevel(3);
		GameSettings.setCoins(400);
		GameSettings.setPearl(2);
		Phone phone = dare(244, 194);
		assertTrue(phone.labels().containsAll(Arrays.asList("0/70", "DARE: 4")));
		// Entering cost 70 coins: 400 becomes 330 in storage.
		assertEquals(330, MenuScreensTest.stored("coins"));
		quiet(phone);
		// Worked: 69 plus the toffee's 1 reaches the goal of 70, and the dare level rises from 3
		// to 4.
		hook(phone).setScore(69);
		feed(phone, new BasePickup(Sprites.toffee1, 0, 0, 0.5f));
		phone.frames(3);
		assertTrue(phone.labels().containsAll(Arrays.asList("70/70", "DARE COMPLETED !")));
		assertEquals(4, (int) GameSettings.getDareLevel());

		phone.frames(90);
		// The reward is twice the score, 330 + 2 × 70 = 470, and pearls go from 2 to 5.
		assertEquals(470, (int) GameSettings.getCoins());
		assertEquals(5, (int) GameSettings.getPearl());
		phone.frames(120);
		assertTrue(phone.stage() instanceof DareListScreen);
	}

	@Test
	public void onlyTheHighestOpenDareUnlocksTheNext() {
		GameSettings.setDareLevel(2);
		GameSettings.setCoins(400);
		Phone phone = dare(64, 209);
		quiet(phone);
		hook(phone).setScore(10);
		// With dare level 2, a lower dare ending at score 10 adds 10 coins (400 to 410) and leaves
		// the level at 2.
		phone.frames(240);
		assertEquals(2, (int) GameSettings.getDareLevel());
		assertEquals(410, (int) GameSettings.getCoins());
		assertTrue(phone.stage() instanceof DareListScreen);
	}

	@Test
	public void aDareIsLostWhenTheFishDiesAndEnds() {
		GameSettings.setDareLevel(0);
		GameSettings.setCoins(400);
		Phone phone = dare(64, 209);
		quiet(phone);
		starve(phone);
		// The same point the end test taps; losing shows the failure labels and takes coins from
		// 400 to 390, with the level kept at 0.
		phone.tapGame(285, 143);
		phone.frames(2);
		assertTrue(phone.labels().containsAll(Arrays.asList("DARE FAILED !!!", "YOU LOST ", "10 COINS")));
		phone.frames(150);
		assertTrue(phone.stage() instanceof DareListScreen);
		assertEquals(0, (int) GameSettings.getDareLevel());
		assertEquals(390, (int) GameSettings.getCoins());
	}
}
