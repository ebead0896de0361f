package com.ixvozo.toolkit.ads.ocm;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics.AnalyticsErrorCode;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics.AnalyticsStage;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.log2.Logger;

public class OverlayWebView extends WebView {
	public static interface LoadListener{
		/*
		 * success - if the page fully loaded with the expected title
		 */
		public void onPageResult(boolean success);
		
		public void onAction();
	}
	
	/**
	 * Stays null when the view is created in edit mode; loadOverlay uses it without a check.
	 */
	private WebSettings settings;
	/**
	 * Set by a load error and cleared once that load's failed page result has been reported.
	 */
	private boolean failed = false;
	/**
	 * Set only after a page with the expected title has loaded, and never cleared, so it still
	 * holds for later loadOverlay calls on the same view. Before it is set, every navigation is
	 * loaded as an ordinary URL.
	 */
	private boolean ready = false;
	
	public OverlayWebView(Context context) {
		this(context, null);
	}
	
	public OverlayWebView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.webViewStyle);
	}

	public OverlayWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		if (!isInEditMode()) {
			settings = getSettings();
		}
	}

	public void loadOverlay(final OcmCampaign campaign, final boolean display, final LoadListener listener){
		if (campaign==null) return;
		
		//setup settings
		settings.setLoadsImagesAutomatically(true);
		settings.setJavaScriptEnabled(false);
		
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		
		// A display load reads from the cache first and switches to the default mode once the page
		// is accepted. A preload bypasses the cache.
		if (display){
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}else{
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
		
		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(true); 
		setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
		setFocusable(false);
		
		//setup WebViewClient
		final OverlayWebView self = this;
		// A new client is installed on each call, so callbacks use this call's campaign, display
		// flag and listener.
		this.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean actionCalled = false;
				if (ready){
					try{
						if (url.startsWith("avg://")){
							final String paramsStr = url.substring(6);
							final String[] params = paramsStr.split("#");
							
							for(String param : params){
								// A parameter without exactly one "=" or with an unknown key is
								// skipped; "link" parameters are forwarded whole, for example
								// "link=x".
								String[] subParams = param.split("=");
								
								Bundle data = new Bundle();
								
								if (subParams.length==2 && subParams[0].equals("IMPR")){
									data.putInt("ANALYTICS_INDEX", campaign.id);
									data.putString("ANALYTICS_VALUE", subParams[1]);
									ServiceMessenger.send(self.getContext(), 27000, 1, data);
								}else if(subParams.length==2 && subParams[0].equals("link")){			
									data.putString("PREFORM_APP_ACTION", param);
									ServiceMessenger.send(self.getContext(), 27000, 3, data);
								}else if(subParams.length==2 && subParams[0].equals("action")){
									data.putString("PREFORM_APP_ACTION", subParams[1]);
									data.putInt("BILLING_INDEX", campaign.id);
									ServiceMessenger.send(self.getContext(), 27000, 3, data);
								}
							}
							actionCalled = true;
						}else{
							view.loadUrl(url);
						}
					}catch (Exception e) {
						// When parsing throws, actionCalled stays false, so the listener is not
						// told of an action.
						Logger.logError(e);
					}
				}else{
					view.loadUrl(url);
				}
				if (actionCalled && listener!=null) listener.onAction();
				
				// Returning true keeps the WebView from navigating by itself; ordinary URLs are
				// loaded through view.loadUrl instead.
				return true;
			}
		
			@Override
			public void onPageFinished(WebView view, String url) {
				
				if (!failed) {
					getTitle();
					// The page is checked only when no error was received during the load.
					if ("avg-ocm".equals(self.getTitle())){
						if (display){
							self.settings.setCacheMode(WebSettings.LOAD_DEFAULT);
						}
						if (listener!=null) listener.onPageResult(true);
						self.ready = true;
					}else{
						if (listener!=null){
							// An invalid title is reported to analytics only when a listener is
							// present.
							BaseOverlayManager.reportAnalytics(self.getContext(),campaign,display ? AnalyticsStage.DISPLAY : AnalyticsStage.PRELOAD, AnalyticsErrorCode.INVALID_PAGE_TITLE);
							listener.onPageResult(false);
						}
					}
				} else {
					// The error itself was already reported in onReceivedError. Clearing the flag
					// lets the next load be judged on its own result.
					if (listener!=null) listener.onPageResult(false);
					failed = false;
				}
				
				if (!display){
					// A preload destroys the view after any outcome, success or failure.
					OverlayWebView.this.destroy();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Logger.log("OverlayLog Error code: "+errorCode+"  Descrpition :"+description + " Error in url :"+failingUrl);
				failed = true;
				// The failure result waits for onPageFinished; here the error is only logged and
				// reported.
				BaseOverlayManager.reportAnalytics(self.getContext(),campaign,display ? AnalyticsStage.DISPLAY : AnalyticsStage.PRELOAD, mapErrorCode(errorCode));
			}
			
			
			
		});

		//start load
		loadUrl(campaign.overlay_uri);
	}

	/**
	 * Translates WebViewClient error codes into analytics codes; any code not listed maps to
	 * WV_ERROR_UNKNOWN.
	 */
	private AnalyticsErrorCode mapErrorCode(int errorCode){
		switch(errorCode){
			case WebViewClient.ERROR_AUTHENTICATION:
				return AnalyticsErrorCode.WV_ERROR_AUTHENTICATION;
			case WebViewClient.ERROR_BAD_URL:
				return AnalyticsErrorCode.WV_ERROR_BAD_URL;
			case WebViewClient.ERROR_CONNECT:
				return AnalyticsErrorCode.WV_ERROR_CONNECT;
			case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
				return AnalyticsErrorCode.WV_ERROR_FAILED_SSL_HANDSHAKE;
			case WebViewClient.ERROR_FILE:
				return AnalyticsErrorCode.WV_ERROR_FILE;
			case WebViewClient.ERROR_FILE_NOT_FOUND:
				return AnalyticsErrorCode.WV_ERROR_FILE_NOT_FOUND;
				
			case WebViewClient.ERROR_HOST_LOOKUP:
				return AnalyticsErrorCode.WV_ERROR_HOST_LOOKUP;
			case WebViewClient.ERROR_IO:
				return AnalyticsErrorCode.WV_ERROR_IO;
			case WebViewClient.ERROR_PROXY_AUTHENTICATION:
				return AnalyticsErrorCode.WV_ERROR_PROXY_AUTHENTICATION;
			case WebViewClient.ERROR_REDIRECT_LOOP:
				return AnalyticsErrorCode.WV_ERROR_REDIRECT_LOOP;
			case WebViewClient.ERROR_TIMEOUT:
				return AnalyticsErrorCode.WV_ERROR_TIMEOUT;
			case WebViewClient.ERROR_TOO_MANY_REQUESTS:
				return AnalyticsErrorCode.WV_ERROR_TOO_MANY_REQUESTS;
			
			case WebViewClient.ERROR_UNKNOWN:
				return AnalyticsErrorCode.WV_ERROR_UNKNOWN;
				
			case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME: 
				return AnalyticsErrorCode.WV_ERROR_UNSUPPORTED_AUTH_SCHEME;
				
			case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
				return AnalyticsErrorCode.WV_ERROR_UNSUPPORTED_SCHEME;
				
			default	:
				return AnalyticsErrorCode.WV_ERROR_UNKNOWN;
		}
	}
	
}
