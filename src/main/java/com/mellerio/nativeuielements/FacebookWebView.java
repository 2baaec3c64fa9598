/*
 * Activity that shows one fixed web page full-screen in a WebView, with a centred spinner over it.
 * onCreate builds the layout and starts the load, and FacebookWebViewClient then shows or hides
 * the shared progressBar field as each page starts and finishes. Back presses walk the WebView
 * history before falling through to the default handling, and onDestroy tears the WebView down.
 */
package com.mellerio.nativeuielements;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class FacebookWebView extends Activity {
	private WebView webView = null;
	private Dialog dialog = null;
	private String titleText = "";
	private String subtitleText = "";
	private String urlText = "";
	final String pageName = "Offers";
	private boolean loaded = false;
	private boolean resumed = false;
	ProgressBar progressBar;
	
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WebView for content
        RelativeLayout mainLayout = new RelativeLayout(this);
        webView = new WebView(this);
        webView.setWebViewClient(new FacebookWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        
        // Kept as a package-visible field because FacebookWebViewClient reaches into it directly.
        progressBar = new ProgressBar(this,null,android.R.attr.progressBarStyleLarge);
        progressBar.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(params);
        
        // The WebView is added first and the spinner second, so the spinner draws on top of the
        // page.
        mainLayout.addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainLayout.addView(progressBar);
        setContentView(mainLayout);
        
        webView.loadUrl("https://www.facebook.com/ExampleGamePage");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before onCreate has set the field.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroyDrawingCache();
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while there is history to go back to; otherwise the default key
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the first start and every later return to the
        // activity load the fixed page again.
        if (webView != null)
        	webView.loadUrl("https://www.facebook.com/ExampleGamePage");
    }

}
