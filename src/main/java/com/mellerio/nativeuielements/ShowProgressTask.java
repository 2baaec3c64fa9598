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
		// Each run adds a new bar to the layout and replaces the reference, so hiding affects only
		// the latest bar.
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
