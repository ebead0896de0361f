/*
 * Full-screen activity that hosts an OverlayWebView for the campaign passed in its starting
 * intent. Depending on LOAD_FOR_SHOW, it either preloads the page and then finishes, or displays
 * it. Display is refused, with an analytics report for each reason, when another overlay is marked
 * shown in the shared BaseOverlayManager.enabled flag, when there is no network, or in landscape
 * on a small screen. The refreshed flag tells a first showing apart from a redisplay after pause,
 * rotation or recreation, so shown reports and tracking run only on a first showing. closeOverlay
 * clears the shared flag and finishes, and onDestroy reports the campaign back to the service.
 */
package com.ixvozo.toolkit.ads.ocm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvozo.libtoolkit.R;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics.AnalyticsErrorCode;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics.AnalyticsStage;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.toolkit.services.ModuleManager;

public class OverlayActivity extends Activity {

	private OverlayWebView webView;

	private RelativeLayout mainLayout;
	
	private OcmCampaign campaign;
	
	/**
	 * Becomes true on pause or configuration change and is kept across recreation. When true,
	 * showOverlay skips the already-displayed check and the one-time shown reports.
	 */
	private boolean refreshed = false;
	
	public static boolean isLargeScreen(Context context){
		return context.getResources().getBoolean(R.bool.largerThan600);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Small screens are locked to portrait. Large screens may rotate, and
		// onConfigurationChanged redisplays the overlay for them.
		if (!isLargeScreen(getApplicationContext())) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.overlay_layout);
		
		bindViews();
		
		if (savedInstanceState!=null){
			refreshed = savedInstanceState.getBoolean("is_refresh");
		}
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState){
		// Saving the flag lets a recreated activity treat its display as a refresh instead of a
		// first showing.
		outState.putBoolean("is_refresh", refreshed);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		

		Intent intent = getIntent();
		// An intent without the extra closes the activity at once. With the extra but no campaign,
		// onStart returns without loading anything or closing.
		if (intent !=null && intent.hasExtra("LOAD_FOR_SHOW")){
			boolean forShow = intent.getBooleanExtra("LOAD_FOR_SHOW", false);
			campaign = (OcmCampaign) intent.getSerializableExtra("campaign");
			
			if (campaign == null) return;
			
			if (forShow){
				showOverlay();
			}else{
				preloadOverlay();
			}
		}else{
			closeOverlay();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Any later showOverlay in this instance, for example after returning from another app,
		// counts as a redisplay.
		refreshed = true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		Intent broadcastIntent = new Intent("ad_shown_broadcast_action");
		// Sent on every resume, not only the first.
		sendBroadcast(broadcastIntent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The campaign is sent back only if the intent supplied one; this also happens when the
		// activity closes without showing anything.
		if (campaign!=null){
			Bundle data = new Bundle();
			data.putSerializable("campaign", campaign);
			ServiceMessenger.send(this, 27000, 2, data);
		}
		
	}
	
	private void bindViews(){
		webView = (OverlayWebView) findViewById(R.id.overlay_web_view);
		mainLayout = (RelativeLayout) findViewById(R.id.overlay_main_layout);
	}
	
	private void preloadOverlay(){
		// A preload closes the activity on either result or action. OverlayWebView destroys itself
		// after a non-display load finishes.
		webView.loadOverlay(campaign, false, new OverlayWebView.LoadListener() {
			
			public void onPageResult(boolean success) {
				closeOverlay();
			}
			
			public void onAction() {
				closeOverlay();
			}
		});
	}
	
	private void showOverlay(){
		boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
		boolean landscape = isLandscape();
		boolean isTablet = isLargeScreen(this);
	
		// These final copies let the nested listener report the orientation that held when showing
		// began.
		final boolean landscapeFinal = landscape;
		final boolean isTabletFinal = isTablet;
		
		// The checks do not stop at the first failure, so each failing condition is reported. For
		// example, a phone in landscape with no network reports both NO_NETWORK and
		// LANDSCAPE_MODE.
		boolean canShow = true;
		//check if already shown
		if (!refreshed && BaseOverlayManager.enabled){
			BaseOverlayManager.reportAnalytics(this,campaign, AnalyticsStage.DISPLAY, AnalyticsErrorCode.OVL_ALREADY_DISPLAYED);
			canShow = false;
		}
		
		//check for network
		if (!networkAvailable){
			BaseOverlayManager.reportAnalytics(this,campaign, AnalyticsStage.DISPLAY, AnalyticsErrorCode.NO_NETWORK);
			canShow = false;
			
			if (campaign.isDdeEvent){
				Toast.makeText(getApplicationContext(), R.string.dde_overlay_no_network, Toast.LENGTH_LONG).show();
			}
			
			//report display failure
			if (campaign.ecyc_cc!=null && campaign.ecyc_cc>0 && campaign.ecyc_aa!=null && campaign.ecyc_aa>0){
				Bundle data = new Bundle();
				data.putInt("CAMPAIGN_ID", campaign.id);
				ServiceMessenger.send(getApplicationContext(), 27000, 9, data);
			}
		}
		
		//check for landscape
		if (landscape && !isTablet){
			BaseOverlayManager.reportAnalytics(this,campaign, AnalyticsStage.DISPLAY, AnalyticsErrorCode.LANDSCAPE_MODE);
			canShow = false;
		}
		
		if (canShow){
			webView.loadOverlay(campaign, true, new OverlayWebView.LoadListener() {
				
				public void onPageResult(boolean success) {
					if (success && webView!=null){
						// The layout size is read 400 ms after the page result. Any exception
						// during resizing is swallowed, and the web view then keeps its current
						// size and visibility.
						mainLayout.postDelayed(new Runnable() {
							public void run() {
								try{
									//Fixing the overlay view size according to current screen size
									int overlayLayoutWidth = mainLayout.getWidth();
									int overlayLayoutHeight = mainLayout.getHeight();
									resizeWebView(webView.getLayoutParams(),overlayLayoutWidth,overlayLayoutHeight);
									webView.setVisibility(View.VISIBLE);
			            			webView.invalidate();
								} catch (Exception e){}
							}
						}, 400);
		            	 
	            		// These run on every successful load, redisplays included. They mark an
	            		// overlay as active and store the campaign id as both the last rule id and
	            		// the last rule eda.
	            		BaseOverlayManager.enabled = true;
	            		BaseOverlayManager.saveLastRuleId(getApplicationContext(), campaign.id);
	        			BaseOverlayManager.saveLastRuleEda(getApplicationContext(), campaign.id);
	        			
		            	// Shown reports and tracking happen once per first showing, not on
		            	// rotation or resume.
		            	if (!refreshed){
		            		
			            	//report shown for CYC
		                    Bundle data = new Bundle();
		    				data.putInt("ANALYTICS_INDEX", campaign.id);
		    				data.putBoolean("ANALYTICS_SHOULD_UPDATE_CYC_PARAMETER", true);
		    				ServiceMessenger.send(OverlayActivity.this, 27000, 1, data);
		    				
		    				ModuleManager.INSTANCE.getFeatureModule().trackEvent("OCM", "Overlay", Integer.toString(campaign.id), null);
		    				
		    				//report orientation
		    				if (isTabletFinal){
		    					// Orientation is tracked only on large screens, giving for example
		    					// "land_42" or "port_42".
		    					ModuleManager.INSTANCE.getFeatureModule().trackEvent("overlay_state", "orientation", (landscapeFinal ? "land_" : "port_")+Integer.toString(campaign.id), null );
		    				}
		            	}
			        	
					}else{
						closeOverlay();
					}
				}
				
				public void onAction() {
					closeOverlay();
				}
			});
		}else{
			closeOverlay();
		}
	}
	
	private void resizeWebView(ViewGroup.LayoutParams webViewLayoutParams , int overlayWidth, int overlayHeight){
		
		// The resource is a percentage, so a value of 80 becomes a ratio of 0.8 of the layout
		// height.
		float overlayWebViewRatio = ((float) getResources().getInteger((isLandscape() ? R.integer.overlay_web_view_height_ratio_landscape : R.integer.overlay_web_view_height_ratio_portrait))) / 100;
		int newWebViewHeight;
		int newWebViewWidth;
		
		// Landscape example with a 1000x500 layout and ratio 0.8: height 400, baseWidth =
		// 400/(1000/500) = 200, width = 200 + 15% = 230. Portrait example with a 500x1000 layout:
		// height 800, width = 800/(1000/500) = 400, which keeps the layout's proportions.
		if (isLandscape()){
			newWebViewHeight = Math.round(overlayHeight*overlayWebViewRatio);
			int baseWidth = (int) (newWebViewHeight / (((float) overlayWidth) / overlayHeight));
			newWebViewWidth= (int) (baseWidth * 0.15f + baseWidth);
		}else{
			newWebViewHeight = Math.round(overlayHeight*overlayWebViewRatio);
			newWebViewWidth= (int) (newWebViewHeight / (((float) overlayHeight) / overlayWidth));
		}
		
		webViewLayoutParams.height = newWebViewHeight;
		webViewLayoutParams.width = newWebViewWidth;
	}
	
	private boolean isLandscape(){
		return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
	}

	@Override
	public void onBackPressed() {
		closeOverlay();
		// The report still runs after finish is requested, because finish does not end this
		// method.
		BaseOverlayManager.reportAnalytics(this, campaign, AnalyticsStage.DISPLAY, AnalyticsErrorCode.OVL_BACK_BUTTON_CLICK);
	}
	
	private void closeOverlay(){
		// Clearing the shared flag lets the next overlay pass the already-displayed check.
		BaseOverlayManager.enabled = false;
		finish();
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Large screens, or a rotation back to portrait, hide the page and redisplay it as a
        // refresh, which resizes it for the new size. A small screen turned to landscape closes
        // the overlay.
        if (isLargeScreen(this) || newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE){
            webView.setVisibility(View.GONE);
            refreshed = true;
            showOverlay();
        }else{
            closeOverlay();
        }
    }
}
