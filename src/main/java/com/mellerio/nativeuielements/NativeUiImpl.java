/*
 * Android implementation of NativeUi bound to a context and a RelativeLayout. showProgress and
 * hideProgress post ShowProgressTask and HideProgressTask to the UI thread, and those tasks
 * replace or hide the shared progressBar field inside the layout. share copies a bundled image to
 * local storage and opens a share chooser.
 */
package com.mellerio.nativeuielements;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;

public class NativeUiImpl implements NativeUi {
	Context context;
	RelativeLayout layout;
	ProgressBar progressBar;
	Handler handler = new Handler();
	
	/**
	 * The context must be an Activity, because both progress methods cast it to one.
	 */
	public NativeUiImpl(Context context, RelativeLayout layout) {
		this.context = context;
		this.layout = layout;
	}
	
	@Override
	public void hideProgress()
	{
		((Activity) context).runOnUiThread(new HideProgressTask(this));
	}

	/**
	 * The message argument is not used; the posted task only shows a spinner.
	 */
	@Override
	public void showProgress(String message) {
		((Activity) context).runOnUiThread(new ShowProgressTask(this));
	}

	@Override
	public void share() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);

		share.setType("image/*");
		
		// copy the bundled share image to a local file
		Gdx.files.local("MainScreen_Share.png").write(Gdx.files.internal("data/MainScreen_Share.png").read(), false);

		// The stream URI is built for the same file name the copy was just written under.
		share.putExtra(Intent.EXTRA_STREAM, 
				ShareFileProvider.uriFor(context, "MainScreen_Share.png"));
		// The read grant lets whichever app the user picks open the content URI.
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		share.putExtra(android.content.Intent.EXTRA_TEXT,
				"Check out 'Example Game' - https://play.google.com/store/apps/details?id=com.example.game");

		context.startActivity(Intent.createChooser(share, "Share using"));
	}
}
