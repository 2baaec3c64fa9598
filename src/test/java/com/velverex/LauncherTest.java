/*
 * Boots the launcher on a simulated phone. It checks that the welcome screen comes first with the
 * native progress bar showing, and that after 40 frames the sprites and game are loaded, the bar
 * is gone and the layout holds two children.
 */
package com.velverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.game.asset.Sprites;
import com.game.welcome.WelcomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void bootsToTheWelcomeScreenAndLoadsTheSprites() {
		Phone phone = new Phone();
		assertTrue(phone.stage() instanceof WelcomeScreen);
		// The bar is read from the private progressBar field of nativeUi through Phone.get, which
		// also searches super classes.
		assertEquals(View.VISIBLE, ((android.widget.ProgressBar) Phone.get(phone.launcher.nativeUi, "progressBar")).getVisibility());
		// shown a second time before it is hidden
		phone.launcher.nativeUi.showProgress("Loading");

		// Forty frames of 1/60 s each, with the main looper idled after every frame, give loading
		// time to finish.
		phone.frames(40);

		assertNotNull(Sprites.fish1);
		assertTrue(phone.game().loaded);
		assertEquals(View.GONE, ((android.widget.ProgressBar) Phone.get(phone.launcher.nativeUi, "progressBar")).getVisibility());
		// the game's view and one bar
		assertEquals(2, ((ViewGroup) Phone.get(phone.launcher.nativeUi, "layout")).getChildCount());
	}
}
