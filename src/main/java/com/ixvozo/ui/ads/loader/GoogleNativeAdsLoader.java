/*
 * Loads Google native ads in the app-install and content formats for one ad unit, making one
 * AdLoader request per ad until the requested count is reached. Each ad that arrives is wrapped
 * with its arrival time and passed to addLoadedAd, which lowers the remaining count and calls
 * loadAds again, either to request more or to report onLoaded. Failures go to onLoadError, which
 * reports onLoaded if some ads have already arrived and onError otherwise; a timeout reports an
 * error. The inherited finished flag makes callbacks after the outcome return early.
 */
package com.ixvozo.ui.ads.loader;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.ads.GoogleAppInstallNativeAd;
import com.ixvozo.ui.ads.GoogleContentNativeAd;
import com.ixvozo.ui.ads.NativeAdWrapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleNativeAdsLoader extends TimeoutAdLoader {

    private AdLoadListener listener;
    private Context context;
    private String placementId;
    /**
     * Counts down once per added ad; reaching zero with at least one ad ends the load.
     */
    private int remainingCount;

    private List<NativeAdWrapper> ads;

    public GoogleNativeAdsLoader(Context context, String placementId, int adCount) {
        Logger.debug("AvgGoogleAdsLoader", "AvgGoogleAdsLoader: " + "context = [" + context + "], placementId = [" + placementId + "], adCount = [" + adCount + "]");

        this.context = context;
        this.placementId = placementId;
        this.remainingCount = adCount;
        this.ads = Collections.synchronizedList(new ArrayList<NativeAdWrapper>());
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        if (listener == null) {
            Logger.error("OnContainerResultListener is null, not doing anything!");
        } else if (remainingCount <= 0 && getLoadedCount() > 0) {
            finished = true;
            if (listener != null)
                listener.onLoaded();
        } else {
            NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
            builder.setImageOrientation(2);
            // Asks the SDK to return image URIs rather than downloading the images.
            builder.setReturnUrlsForImageAssets(true);

            AdLoader loader = buildAdLoader(builder);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // scheduleTimeout is called before every request, including the follow-up requests
            // triggered from addLoadedAd.
            scheduleTimeout();
            loader.loadAd(requestBuilder.build());
        }
    }

    private AdLoader buildAdLoader(NativeAdOptions.Builder builder) {
        // Both format listeners wrap the ad with the current time and pass it to addLoadedAd; the
        // AdListener sends failures to onLoadError.
        return new AdLoader.Builder(context, placementId)
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                        GoogleAppInstallNativeAd ad2 = new GoogleAppInstallNativeAd(nativeAppInstallAd, System.currentTimeMillis());
                        addLoadedAd(ad2);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                        GoogleContentNativeAd ad2 = new GoogleContentNativeAd(nativeContentAd, System.currentTimeMillis());
                        addLoadedAd(ad2);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        onLoadError(errorCode);
                    }
                })
                .withNativeAdOptions(builder.build())
                .build();
    }

    public int getLoadedCount() {
        return ads != null ? ads.size() : 0;
    }

    public List<NativeAdWrapper> getAds() {
        return ads;
    }

    @Override protected long getTimeoutMillis() {
        return 30 * 1000;
    }

    @Override protected void onTimeout() {
        finished = true;
        if (listener != null)
            listener.onError("ERROR_ADS_TIMEOUT_REACHED");
    }

    private void addLoadedAd(NativeAdWrapper ad) {
        Logger.debug("AvgGoogleAdsLoader", "addLoadedAd() called with: " + "ad = [" + ad + "]");
        // Once finished, an ad that arrives after a timeout or an error is not added.
        if (finished)
            return;

        ads.add(ad);
        // Example: with adCount 2, the first ad drops the count to 1 and triggers a new request,
        // and the second drops it to 0 so loadAds reports onLoaded.
        remainingCount--;
        loadAds();
    }

    private void onLoadError(int errorCode) {
        Logger.debug("AvgGoogleAdsLoader", "addLoadedError() called with: " + "errorCode = [" + errorCode + "]");
        if (finished)
            return;

        // finished is set only when a listener exists, so without a listener an error leaves the
        // loader unfinished.
        if (listener != null) {
            finished = true;
            if (getLoadedCount() > 0) {
                listener.onLoaded();
            } else {
                listener.onError("Cannot fetch google ads, ErrorCode = " + errorCode);
            }
        }
    }
}
