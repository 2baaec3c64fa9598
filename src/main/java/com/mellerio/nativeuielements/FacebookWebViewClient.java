/*
 * WebViewClient that shows the activity's spinner while a page loads and hides it when loading
 * finishes, and keeps followed links in the same WebView.
 */
package com.mellerio.nativeuielements;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class FacebookWebViewClient extends WebViewClient {
	  final FacebookWebView activity;

	  FacebookWebViewClient(FacebookWebView activity) {
	    this.activity = activity;
	  }
	  
	  @Override
	  public void onPageFinished(WebView view, String url)
	  {
		  activity.progressBar.setVisibility(View.GONE);
	  }
	  
	  @Override
	  public void onPageStarted(WebView view, String url, Bitmap favicon)
	  {
		  activity.progressBar.setVisibility(View.VISIBLE);
		  activity.progressBar.bringToFront();
	  }

	  @Override
	  public boolean shouldOverrideUrlLoading(WebView view, String url) {
	    // Loading the link here and returning true keeps navigation inside this WebView.
	    view.loadUrl(url);
	    return true;
	  }
	}
