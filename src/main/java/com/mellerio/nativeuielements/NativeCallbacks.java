/*
 * Interface listing the operations a host implements for mode, messages, links, navigation, sound,
 * display and tracking settings, analytics events and screens, ads, refresh, the rate prompt,
 * purchase effects and the Facebook and offers screens.
 */
package com.mellerio.nativeuielements;

public interface NativeCallbacks {
	
	void setMode(int newmode);
	
	void sendMessage(String message, String duration, String pos);
	
	void openUrl(String url);
	
	void onBack();
	
	void onCancel();
	
	void setMuted(boolean muted);
	
	void setEnabled(boolean onoff);
	
	void setSoundEnabled(boolean enabled);
	
	void setFullscreen(boolean enabled);
	
	void setTrackingEnabled(boolean enabled);
	
	void startSession();
	
	void trackEvent(String category, String action, String label);
	
	void trackScreen(String name);
	
	void showAd();
	
	void refresh();
	
	void setRatePromptShown(boolean shown);
	
	void playPurchaseEffect(int pearls);
	
	void showFacebook(boolean show);
	
	void showOffers(boolean show);
}
