package com.mellerio.nativeuielements;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

class ShowProgressTask implements Runnable {
	final NativeUiImpl ui;

	ShowProgressTask(NativeUiImpl ui) {
		this.ui = ui;
	}
	
	@Override
	public void run() {
		// Each run takes the earlier bar out of the layout before adding a new one, so there is
		// only ever one bar for hiding to reach.
		if (ui.progressBar != null)
			ui.layout.removeView(ui.progressBar);
		ui.progressBar = new ProgressBar(ui.context,null,android.R.attr.progressBarStyleLarge);
        ui.progressBar.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ui.progressBar.setLayoutParams(params);
        // Runs on the UI thread because it changes the view hierarchy.
        ui.layout.addView(ui.progressBar);
        ui.progressBar.setVisibility(View.VISIBLE);
        ui.progressBar.bringToFront();
	}
}
