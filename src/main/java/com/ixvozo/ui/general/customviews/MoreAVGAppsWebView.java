/*
 * Shows a web page of other apps with JavaScript off and a transparent background, and offers
 * helpers to check whether a package is installed and to launch it. loadAppsPage applies all the
 * settings and attaches a MoreAppsWebViewClient bound to this view before loading the URL, so it
 * must be called for the page to appear. The load flags and the login callback are kept as
 * package-visible state; this file only stores the callback.
 */
package com.ixvozo.ui.general.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MoreAVGAppsWebView  extends WebView {

	private WebSettings settings;
	boolean pageLoaded = false;
	LoginRequestCallback loginCallback;
	boolean loadFailed = false; 
	Context context;
	public MoreAVGAppsWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		settings = getSettings();
	}

	public MoreAVGAppsWebView(Context context) {
		super(context);
		this.context = context;
		settings = getSettings();
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * exception is what yields false.
	 */
	final boolean isPackageInstalled(String packageName) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;

		try {
			pm.getPackageInfo(packageName, 128);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}

		return installed;
	}

	/**
	 * Any failure, including no launch intent for the package, is swallowed, so the call returns
	 * with nothing started.
	 */
	final void launchPackage(String packageName) {
		try {
			PackageManager pm = context.getPackageManager();
			Intent intent = pm.getLaunchIntentForPackage(packageName);
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}
	
	@SuppressLint("NewApi")
	public void loadAppsPage(String webURL, boolean isCached) {

		// The software layer plus a fully transparent background lets the parent show through the
		// page on API 11 and later.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			setBackgroundColor(Color.argb(0, 0, 0, 0));
		}

		settings.setLoadsImagesAutomatically(true);

		settings.setJavaScriptEnabled(false);
		settings.setBuiltInZoomControls(false);

		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// isCached false forces every load to go to the network.
		if (isCached) {
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}

		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(true);
		setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		setFocusable(false);

		MoreAppsWebViewClient moreAppsWebViewClient = new MoreAppsWebViewClient(this);

		setWebViewClient(moreAppsWebViewClient);

		// reload runs before loadUrl, so the requested URL is the last load issued and the one
		// shown.
		reload();
		loadUrl(webURL);

	}

	public void setRequestLoginCallback(LoginRequestCallback callback) {
		loginCallback = callback;
	}

}
