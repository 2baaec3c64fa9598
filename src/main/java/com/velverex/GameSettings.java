/*
 * Stores coins, pearls, hearts, several item counts, flags, best score, dare level and a counter
 * as integer and boolean keys in a libGDX Preferences store opened by the static block. Each
 * setter writes one key and flushes immediately. Several getters reshape what they read: low
 * values replaced, one clamp written back, and the first-time flag kept inverted.
 */
package com.velverex;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class GameSettings
{
	private static Preferences prefs;
	public static boolean enabled = true;
	/**
	 * Runs on first use of the class, so Gdx.app must already exist; a fresh store reads firstTime
	 * as false, so these defaults are written then, and again on each class load until
	 * setFirstTime(false) has been called.
	 */
	static
	{
		GameSettings.prefs = Gdx.app.getPreferences("ToffeeSnapper");
		if (isFirstTime())
		{
			setBrain(1);
			setCoins(0);
			setHarpoon(1);
			setHealth(1);
			setHeart(3);
			setPearl(3);
			setShield(1);
			setSound(true);
			setCounter(1);
		}
	}
	
	public static synchronized Integer getCoins()
	{
		int coins = GameSettings.prefs.getInteger("coins");
		// Stored values under 250 read as 1000 without changing the store, so the 0 written at
		// first run reads as 1000, while 300 reads as 300.
		if(coins < 250)
			return 1000;
		return coins;
	}
	
	public static synchronized void setCounter(final int counter) {
		GameSettings.prefs.putInteger("counter", counter);
		GameSettings.prefs.flush();
	}
	
	public static synchronized void setCoins(final Integer coins) {
		GameSettings.prefs.putInteger("coins", coins);
		GameSettings.prefs.flush();
	}
	
	public static void setFacebook(final boolean facebook) {
		GameSettings.prefs.putBoolean("facebook", facebook);
		GameSettings.prefs.flush();
	}
	
	public static synchronized Integer getHeart() {
		final int heart = GameSettings.prefs.getInteger("heart");
		// Values above 3 are written back as 3 and flushed, so a stored 5 returns 3 and stays 3;
		// values at or below 3, negatives included, pass through.
		if(heart > 3)
		{
			GameSettings.prefs.putInteger("heart", 3);
			GameSettings.prefs.flush();
			return  3;
		}
		return heart;
	}
	
	public static synchronized void setHeart(final Integer heart) {
		GameSettings.prefs.putInteger("heart", heart);
		GameSettings.prefs.flush();
	}
	
	public static synchronized void setFirstTime(final boolean firstTime) {
		// Stored inverted so a missing key, read as false, means first time; setFirstTime(false)
		// stores true and isFirstTime then returns false.
		GameSettings.prefs.putBoolean("firstTime", !firstTime);
		GameSettings.prefs.flush();
	}
	
	public static synchronized Integer getHealth() {
		return GameSettings.prefs.getInteger("health");
	}
	
	public static synchronized void setHealth(final Integer health) {
		GameSettings.prefs.putInteger("health", health);
		GameSettings.prefs.flush();
	}
	
	public static synchronized void setSound(final boolean sound) {
		GameSettings.prefs.putBoolean("sound", sound);
		GameSettings.prefs.flush();
	}
	
	public static synchronized Integer getShield() {
		// The key is spelled "sheild"; getShield and setShield must keep the same spelling to see
		// each other's value.
		return GameSettings.prefs.getInteger("sheild");
	}
	
	public static synchronized void setShield(final Integer shield) {
		GameSettings.prefs.putInteger("sheild", shield);
		GameSettings.prefs.flush();
	}
	
	public static synchronized Integer getPearl() {
		final int pearl = GameSettings.prefs.getInteger("pearl");
		// Zero or negative reads as 10, leaving the store unchanged.
		if(pearl <=0)
			return 10;
		return pearl;
	}
	
	public static synchronized void setPearl(final Integer pearl) {
		GameSettings.prefs.putInteger("pearl", pearl);
		GameSettings.prefs.flush();
	}
	
	public static synchronized Integer getHarpoon() {
		return GameSettings.prefs.getInteger("harpoon");
	}
	
	public static synchronized void setHarpoon(final Integer harpoon) {
		GameSettings.prefs.putInteger("harpoon", harpoon);
		GameSettings.prefs.flush();
	}
	
	public static synchronized Integer getBrain() {
		return GameSettings.prefs.getInteger("brain");
	}
	
	public static synchronized void setBrain(final Integer brain) {
		GameSettings.prefs.putInteger("brain", brain);
		GameSettings.prefs.flush();
	}
	
	public static synchronized Integer getMaxScore() {
		return GameSettings.prefs.getInteger("max_score");
	}
	
	public static synchronized void setMaxScore(final Integer score) {
		GameSettings.prefs.putInteger("max_score", score);
		GameSettings.prefs.flush();
	}
	
	public static synchronized Integer getDareLevel() {
		return GameSettings.prefs.getInteger("dare_level");
	}
	
	public static synchronized void setDareLevel(final Integer dareLevel) {
		GameSettings.prefs.putInteger("dare_level", dareLevel);
		GameSettings.prefs.flush();
	}
	
	public static boolean isFacebook() {
		return GameSettings.prefs.getBoolean("facebook");
	}
	
	public static synchronized boolean isFirstTime() {
		return !GameSettings.prefs.getBoolean("firstTime");
	}
	
	public static synchronized int getCounter() {
		return GameSettings.prefs.getInteger("counter");
	}
	
	public static synchronized int getCounterScale() {
		// Integer division by ten, capped at 10: counter 57 gives 5, 9 gives 0, 100 gives 10 and
		// 250 gives 10.
		if(GameSettings.prefs.getInteger("counter") > 100)
			return 10;
		else
			return GameSettings.prefs.getInteger("counter") / 10;
	}
	
	public static synchronized boolean isSound() {		
		return GameSettings.prefs.getBoolean("sound");
	}
}
