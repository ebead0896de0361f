/*
 * Links cache results to a NativeAdView. On load it takes one ad from the source and binds it on
 * the view's thread through post; on error it reports through the view. adView must be set before
 * the listener is registered; placementId is used only in messages.
 */
package com.ixvozo.ui.ads.facebooknative;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.ads.facebookcache.AdCache;
import com.ixvozo.ui.ads.facebookcache.AdSource;
import com.facebook.ads.NativeAd;

class AdLoadListener implements AdCache.CacheListener {
    NativeAdView adView;
    String placementId;

    @Override
    public void onLoaded(String placement, AdSource container) {
        Logger.log("onLoadFinished for " + placement);

        // pollAd removes the ad, so each notification uses up one ad from the container.
        final NativeAd ad = container.pollAd();

        if (ad == null) {
            Logger.error("Cannot pop native ad for  = " + placementId);

        } else {
            try {
                // bindAd changes views, so it is posted to the view's thread rather than run on
                // the caller's thread.
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adView.bindAd(ad);

                        } catch (Exception ex) {
                            adView.logError("Cannot init view = " + ex.getMessage());
                        }
                    }
                });
            } catch (Exception ex) {
                adView.logError("Cannot init view = " + ex.getMessage());
            }
        }
    }

    @Override
    public void onError(String placement, String error) {
        adView.logError("Cannot load ads for placement=" + placementId + ", got error=" + error);

    }
}
