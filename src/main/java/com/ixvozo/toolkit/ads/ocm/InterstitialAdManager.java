/*
 * Wraps one Google Mobile Ads interstitial for a campaign. loadAd stores the campaign, replaces
 * the ad object unless a loaded ad already exists, and posts the ad request on the caller's
 * handler. postShow later posts show on the handler. show displays the ad or reports a missing
 * network to the service, then always sends the "ad_shown_broadcast_action" broadcast and records
 * a tracking event labelled with the outcome and campaign id. loadAd must be called first, because
 * postShow does nothing while ad is null and show reads campaign.
 */
package com.ixvozo.toolkit.ads.ocm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics.AnalyticsErrorCode;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics.AnalyticsStage;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.toolkit.services.ModuleManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {
	
	private InterstitialAd ad = null;
	
	private Context context = null;
	
	/**
	 * Replaced on every loadAd call, even when an already loaded ad is kept, so later events carry
	 * the newest campaign id.
	 */
	private OcmCampaign campaign;
	
	public InterstitialAdManager(Context context){
		this.context = context;
	}
	
	public void postShow(Handler handler){
		// This checks only that an ad object exists; whether it has finished loading is checked
		// inside show.
		if (ad!=null){
			handler.post(new Runnable() {
				public void run() {
					show();
				}
			});
		}
	}
	
	public void loadAd(Handler handler ,String adUnitId, OcmCampaign newCampaign){
		campaign = newCampaign;
		// A loaded ad is reused. An ad that is still loading or that failed is dropped and
		// replaced by a new object and request.
		if (!isAdLoaded()){
			ad = new InterstitialAd(context);
			ad.setAdUnitId(adUnitId);
			final AdRequest request = new AdRequest.Builder().build();
			handler.post(new Runnable() {
				public void run() {
					requestAd(request);
				}
			});
		}
	}
	
	private void show(){
		boolean hasNetwork = NetworkUtils.isNetworkAvailable(context);
		// This stays "load_fail" unless the ad is shown, so the tracking label is, for campaign
		// 42, either "showed_42" or "load_fail_42".
		String adEvent = "load_fail";
		
		if (isAdLoaded() && hasNetwork){
			ad.show();
			adEvent = "showed";
			
			reportShown();
		}else{
			// With a network but no loaded ad, no failure message or analytics is sent; only the
			// tracking label records load_fail.
			if (!hasNetwork){
				//report display failure
				Bundle data = new Bundle();
				data.putInt("CAMPAIGN_ID", campaign.id);
				ServiceMessenger.send(context, 27000, 9, data);
				
				//report failure
				BaseOverlayManager.reportAnalytics(context,campaign, AnalyticsStage.DISPLAY, AnalyticsErrorCode.NO_NETWORK);
			}
		}
		//notify an ad was shown
		Intent broadcastIntent = new Intent("ad_shown_broadcast_action");
		// Sent whether or not the ad was actually shown.
		context.sendBroadcast(broadcastIntent);
		
		trackEvent("show", adEvent + "_" + campaign.id);
	}
	
	private void requestAd(AdRequest request){
		
		// The listener is attached before loadAd so that this request's callbacks reach it; only
		// opened and left-application events are tracked.
		ad.setAdListener(new AdListener() {
			
			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				trackEvent("ad_left_app", String.valueOf(campaign.id));
			}
			
			@Override
			public void onAdOpened() {
				super.onAdOpened();
				trackEvent("ad_opened", String.valueOf(campaign.id));
			}
			
			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}
		});
		ad.loadAd(request);
		
	}
	
	private boolean isAdLoaded(){
		// A missing ad counts as not loaded.
		if (ad!=null) return ad.isLoaded();
		return false;
	}
	
	private void reportShown(){
		Bundle data = new Bundle();
		// This is the same shown report that OverlayActivity sends for an overlay, including the
		// cycle-parameter flag.
		data.putInt("ANALYTICS_INDEX", campaign.id);
		data.putBoolean("ANALYTICS_SHOULD_UPDATE_CYC_PARAMETER", true);
		ServiceMessenger.send(context, 27000, 1, data);
	}
	
	private void trackEvent(String action, String label){
		ModuleManager.INSTANCE.getFeatureModule().trackEvent("AdMob", action, label, null );
	}
}
