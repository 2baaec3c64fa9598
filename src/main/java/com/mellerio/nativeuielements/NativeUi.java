/*
 * Interface for sharing and for showing or hiding a progress indicator.
 */
package com.mellerio.nativeuielements;

public interface NativeUi {
	void share();
	void showProgress(String message);
	void hideProgress();
}
