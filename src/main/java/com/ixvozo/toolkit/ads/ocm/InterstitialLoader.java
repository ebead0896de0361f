package com.ixvozo.toolkit.ads.ocm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.util.BrowserUtils;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wraps one interstitial ad per loader. prepare must set a non-null campaign before any show or ad
 * callback, since these read campaign.id.
 */
public class InterstitialLoader {

	private InterstitialAd interstitialAd = null;
	private Context context = null;
	private OcmCampaign campaign;

	public InterstitialLoader(Context context) {
		this.context = context;
	}

	/**
	 * Displays the ad if network is available and the ad is loaded.<br>
	 * Will record the ad impression upon showing the ad.<br>
	 * Sends the ad shown broadcast in either case.
	 */
	private void showAd() {
		boolean networkAvailable = BrowserUtils.isNetworkAvailable(context);
		String event;
		// The ad is shown only if it has loaded and the network is up. Otherwise a failure is
		// logged, and a missing network is also reported for the campaign.
		if (isAdLoaded() && networkAvailable) {
			interstitialAd.show();
			trackImpression();
			event = "showed";
		} else {
			event = "load_fail";
			if (!networkAvailable) {
				// no network, report it for this campaign
				Bundle bundle = new Bundle();
				bundle.putInt("CAMPAIGN_ID", campaign.id);

				AnalyticsBridge.sendEvent(context, 27000, 9, bundle);
				OcmManager.sendCampaignAnalytics(context, campaign,
						OcmAnalytics.AnalyticsStage.DISPLAY, OcmAnalytics.AnalyticsErrorCode.NO_NETWORK);

			}

		}

		// notify receivers that an ad show was attempted
		context.sendBroadcast(new Intent("ad_shown_broadcast_action"));
		// e.g. "showed_42" or "load_fail_42" for campaign 42.
		String priceTag = event + "_" + campaign.id;
		trackEvent("show", priceTag);
	}

	/**
	 * Sets the listener and makes an ad request.<br>
	 * Will track ad analytics upon ad left application and ad opened.<br>
	 */
	private void loadAd(AdRequest adRequest) {
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				trackEvent("ad_left_app", String.valueOf(campaign.id));
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				trackEvent("ad_opened", String.valueOf(campaign.id));
			}
		});

		interstitialAd.loadAd(adRequest); // Triggers onAdLoaded event when done.
	}

	private void trackEvent(String action, String label) {
		AnalyticsHelper.trackTimedEvent(context, "AdMob", action, label, null);
	}

	private boolean isAdLoaded() {
		if (interstitialAd != null) {
			return interstitialAd.isLoaded();
		}

		return false;
	}

	/**
	 * Tracks the campaign impression.<br>
	 */
	private void trackImpression() {
		Bundle bundle = new Bundle();
		bundle.putInt("ANALYTICS_INDEX", campaign.id);
		bundle.putBoolean("ANALYTICS_SHOULD_UPDATE_CYC_PARAMETER", true);

		AnalyticsBridge.sendEvent(context, 27000, 1, bundle);
	}

	/**
	 * Posts a request to show the ad, if one was prepared.<br>
	 */
	public void showWhenReady(Handler handler) {
		// Nothing is posted if prepare never ran.
		if (interstitialAd != null) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					showAd();
				}
			});
		}
	}

	/**
	 * Preload the ad.<br>
	 */
	public void prepare(Handler handler, String basePriceTag,
			OcmCampaign campaign) {

		this.campaign = campaign;
		// An ad that has already loaded is reused, but campaign is still replaced, so later events
		// carry the new campaign's id.
		if (!isAdLoaded()) {
			// instantiate a new ad unless one is already loaded
			interstitialAd = new InterstitialAd(context);

			interstitialAd.setAdUnitId(basePriceTag);
			final AdRequest adRequest = new AdRequest.Builder().build();
			// The ad request is made on the handler's thread, not the caller's.
			handler.post(new Runnable() {

				@Override
				public void run() {
					loadAd(adRequest);
				}
			});

		}
	}
}
