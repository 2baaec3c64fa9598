/*
 * Starts the game on Android: onCreate puts libGDX's view, running ToffeeSnapper, into a
 * RelativeLayout that the native UI also uses, and shows a loading bar. The game reaches the
 * platform through the NativeCallbacks methods here, which forward to the ad service and the
 * analytics tracker or start activities for links, the Facebook page and the store page. Calls
 * that change views or the window are posted with runOnUiThread, because Android lets only the UI
 * thread touch them.
 */
package com.velverex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ads.AdService;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.a.a_2;
import com.google.android.gms.a.bb;
import com.google.android.gms.a.c;
import com.mellerio.nativeuielements.FacebookWebView;
import com.mellerio.nativeuielements.NativeCallbacks;
import com.mellerio.nativeuielements.NativeUiImpl;

/**
 * The Android start: a layout holding libGDX's view, the native UI on that layout, and the
 * platform calls of the game (analytics, ads, offers, store page, Facebook page).
 */
public class AndroidLauncher extends AndroidApplication implements NativeCallbacks {

	static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.example.game";

	NativeUiImpl nativeUi;
	AdService adService = new AdService();
	/**
	 * Set only in onCreate, so the analytics calls need onCreate to have run first.
	 */
	bb tracker;
	int mode;
	boolean soundEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker = a_2.a(this).newTracker("UA-00000000-1");
		RelativeLayout layout = new RelativeLayout(this);
		nativeUi = new NativeUiImpl(this, layout);
		// ToffeeSnapper gets the native UI and this activity as its callbacks; LauncherTest
		// expects the layout to end with two children, this view and one progress bar.
		layout.addView(initializeForView(new ToffeeSnapper(nativeUi, this), new AndroidApplicationConfiguration()));
		setContentView(layout);
		nativeUi.showProgress("Loading");
	}

	@Override
	public void setMode(int newmode) {
		mode = newmode;
	}

	@Override
	public void sendMessage(final String message, final String duration, String pos) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Only "long", in any case, gives the long toast; anything else, null included,
				// gives the short one.
				Toast.makeText(AndroidLauncher.this, message,
						"long".equalsIgnoreCase(duration) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void openUrl(String url) {
		// Throws ActivityNotFoundException if no installed app handles the URL.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public void onBack() {
		runOnUiThread(new Runnable() {
			public void run() {
				onBackPressed();
			}
		});
	}

	@Override
	public void onCancel() {
		// Ends the activity at once, unlike onBack, which goes through onBackPressed on the UI
		// thread.
		finish();
	}

	@Override
	public void setMuted(boolean muted) {
		adService.setMuted(muted);
	}

	@Override
	public void setEnabled(boolean onoff) {
		adService.setEnabled(onoff);
	}

	@Override
	public void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

	@Override
	public void setFullscreen(final boolean enabled) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (enabled)
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				else
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		});
	}

	@Override
	public void setTrackingEnabled(boolean enabled) {
		tracker.enableAutoActivityTracking(enabled);
	}

	@Override
	public void startSession() {
		tracker.startSession();
	}

	@Override
	public void trackEvent(String category, String action, String label) {
		tracker.send(new c().a(category).b(action).c(label).a());
	}

	@Override
	public void trackScreen(String name) {
		tracker.sendScreenView(name);
	}

	@Override
	public void showAd() {
		adService.showAd();
	}

	@Override
	public void refresh() {
		adService.refresh();
	}

	@Override
	public void setRatePromptShown(boolean shown) {
		// Only true opens the store page; false does nothing.
		if (shown)
			openUrl(STORE_URL);
	}

	@Override
	public void playPurchaseEffect(int pearls) {
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
	}

	@Override
	public void showFacebook(boolean show) {
		if (show)
			startActivity(new Intent(this, FacebookWebView.class));
	}

	@Override
	public void showOffers(boolean show) {
		// PlatformTest looks for "showOffers(true)" among the ad service's recorded requests.
		adService.showOffers(show);
	}
}
