/*
 * Checks GameSettings' read rules with worked values: 249 coins read as 1000 but 250 as 250, 0
 * pearls read as 10, 5 hearts are stored as 3, and counters 9, 57, 100, 101 and 5000 give scales
 * 0, 5, 10, 10 and 10.
 */
package com.velverex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {

	@Test
	public void readRules() {
		new Phone();
		GameSettings.setCoins(249);
		assertEquals(1000, (int) GameSettings.getCoins());
		GameSettings.setCoins(250);
		assertEquals(250, (int) GameSettings.getCoins());

		GameSettings.setPearl(0);
		assertEquals(10, (int) GameSettings.getPearl());
		GameSettings.setPearl(1);
		assertEquals(1, (int) GameSettings.getPearl());

		GameSettings.setHeart(5);
		assertEquals(3, (int) GameSettings.getHeart());
		assertEquals(3, MenuScreensTest.stored("heart"));

		int[][] scales = { { 9, 0 }, { 57, 5 }, { 100, 10 }, { 101, 10 }, { 5000, 10 } };
		for (int[] scale : scales) {
			GameSettings.setCounter(scale[0]);
			assertEquals(scale[1], GameSettings.getCounterScale());
		}
	}
}
