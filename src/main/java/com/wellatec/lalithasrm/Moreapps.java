/*
 * Opens a Play Store developer page inside a WebView with JavaScript and built-in zoom enabled,
 * next to a banner ad. The ad is loaded once in onCreate and then paused and resumed along with
 * the activity. A custom client keeps link navigation inside the same WebView.
 */
package com.wellatec.lalithasrm;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Moreapps extends Activity  
{
	WebView webView;
	WebSettings ws;		
    String url="https://play.google.com/store/apps/developer?id=Sample%20App%20Studio&hl=en"; 
	AdView adView;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreapps);
		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
	    
		webView=findViewById(R.id.wv);
		webView.setWebViewClient(new MyWebViewClient());
		ws=webView.getSettings();
		ws.setBuiltInZoomControls(true);
		ws.setJavaScriptEnabled(true); 
		webView.loadUrl(url);		
	}
	/**
	 * Each navigated URL is loaded into the same view, and then the base class's result is
	 * returned.
	 */
	class MyWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			view.loadUrl(url);
			return super.shouldOverrideUrlLoading(view, url);
		}		
	}
	/**
	 * The ad is paused before the activity pauses and resumed only after it resumes, so ad work
	 * runs only while the screen is active.
	 */
	@Override
		protected void onPause() {
			adView.pause();
			super.onPause();
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			adView.resume();
		}	 
}
