/*
 * Remove-ads interstitial event in which the category argument becomes the action and name becomes
 * the detail.
 */
package com.obvivik.tablet.billing;

public class RemoveAdsInterstitialEvent extends TrackingEvent {

    public RemoveAdsInterstitialEvent(String category, String name) {
        super("promo_screen_remove_ads_interstitial", category, name);
    }
}
