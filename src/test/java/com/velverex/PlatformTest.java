/*
 * Checks the platform calls the game makes through the launcher: share, the Facebook bonus,
 * offers, rate and the Facebook page's back key. Robolectric records started activities, so each
 * test reads the intent the game launched.
 */
package com.velverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mellerio.nativeuielements.FacebookWebView;
import com.velverex.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

	@Test
	public void shareTracksTheEventAndOffersTheImage() throws Exception {
		Phone phone = new Phone();
		phone.frames(40);
		// (50, 290) is the share button on the welcome screen.
		phone.tapGame(50, 290);

		// The newest recorded hit must be the share event, with category and label under the &ec
		// and &el keys.
		Map<String, String> hit = phone.launcher.tracker.h.hits.get(phone.launcher.tracker.h.hits.size() - 1);
		assertEquals("track_category_shares", hit.get("&ec"));
		assertEquals("track_label_share_welcome", hit.get("&el"));
		Intent chooser = shadowOf(phone.launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		android.net.Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(image.toString().endsWith("MainScreen_Share.png"));
		// a content URI that the receiving app may read, not a file URI to private storage
		assertEquals("content", image.getScheme());
		assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// The resolver's bytes equal the packed asset, so sharing must have written the image into
		// the files folder ShareFileProvider opens.
		assertTrue(java.util.Arrays.equals(com.badlogic.gdx.Gdx.files.internal("data/MainScreen_Share.png").readBytes(),
				phone.launcher.getContentResolver().openInputStream(image).readAllBytes()));
	}

	@Test
	public void bonusFacebookPaysPearlsOnceAndOffersReachTheOfferWall() {
		Phone phone = new Phone();
		GameSettings.setFacebook(false);
		GameSettings.setPearl(3);
		phone.frames(40);
		phone.tapGame(100, 75);
		phone.tapGame(300, 220);
		phone.frames(40);

		// (150, 260) is the Facebook button: the first tap pays 10 pearls, 3 becoming 13, and
		// opens FacebookWebView.
		phone.tapGame(150, 260);
		assertEquals(13, (int) GameSettings.getPearl());
		assertEquals(FacebookWebView.class.getName(),
				shadowOf(phone.launcher).getNextStartedActivity().getComponent().getClassName());
		phone.frames(70);
		// A second tap opens the page again but pays nothing: pearls stay 13.
		phone.tapGame(150, 260);
		assertEquals(13, (int) GameSettings.getPearl());
		assertEquals(FacebookWebView.class.getName(),
				shadowOf(phone.launcher).getNextStartedActivity().getComponent().getClassName());

		// (150, 100) on the bonus screen asks the ad service for the offer wall.
		phone.tapGame(150, 100);
		assertTrue(phone.launcher.adService.requests.contains("showOffers(true)"));
	}

	@Test
	public void rateOpensTheStorePage() {
		Phone phone = new Phone();
		phone.frames(40);
		phone.tapGame(100, 75);
		// (120, 174) on the main menu is Rate, which must fire a VIEW intent for STORE_URL.
		phone.tapGame(120, 174);

		Intent view = shadowOf(phone.launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(AndroidLauncher.STORE_URL, view.getDataString());
	}

	@Test
	public void facebookPageBackStepsThroughHistoryThenFinishes() {
		// The layout holds the WebView at index 0 and a loading indicator at index 1, shown
		// between onPageStarted and onPageFinished.
		FacebookWebView activity = Robolectric.buildActivity(FacebookWebView.class).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		WebView webView = (WebView) layout.getChildAt(0);
		ShadowWebView web = shadowOf(webView);
		web.getWebViewClient().onPageStarted(webView, "https://www.facebook.com/ExampleGamePage", null);
		assertEquals(View.VISIBLE, layout.getChildAt(1).getVisibility());
		web.getWebViewClient().onPageFinished(webView, "https://www.facebook.com/ExampleGamePage");
		assertEquals(View.GONE, layout.getChildAt(1).getVisibility());
		// With two entries, the first back steps within the page; the second, with no history
		// left, finishes the activity.
		web.pushEntryToHistory("https://www.facebook.com/ExampleGamePage");
		web.pushEntryToHistory("https://www.facebook.com/ExampleGamePage/photos");

		pressBack(activity);
		assertFalse(activity.isFinishing());
		assertFalse(webView.canGoBack());

		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	private static void pressBack(FacebookWebView activity) {
		// Both down and up are sent, as a real key press delivers them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
