/*
 * Runnable, posted by NativeUiImpl.hideProgress, that hides the current progress bar.
 */
package com.mellerio.nativeuielements;

import android.view.View;

class HideProgressTask implements Runnable {
	final NativeUiImpl ui;

	HideProgressTask(NativeUiImpl ui) {
		this.ui = ui;
	}

	@Override
	public void run() {
		ui.progressBar.setVisibility(View.GONE);
	}
}
