/*
 * An interstitial ad of one placement. Its status: 0 new, 1 loading, 2 ready, 3 failed,
 * 4 destroyed, 5 showing. Ads come from an ad network, and none is configured in this build: a
 * load fails, and the request listener hears onInterstitialFailed on the main thread.
 */
package com.avast.android.feed.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    public static final int STATUS_NEW = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_READY = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_DESTROYED = 4;
    public static final int STATUS_SHOWING = 5;

    private final String placementId;
    private final InterstitialRequestListener requestListener;
    private final InterstitialAdListener adListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int status = STATUS_NEW;

    InterstitialAd(String placementId, InterstitialRequestListener requestListener, InterstitialAdListener adListener) {
        this.placementId = placementId;
        this.requestListener = requestListener;
        this.adListener = adListener;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getStatus() {
        return status;
    }

    public void load(Context context) {
        if (status == STATUS_DESTROYED) {
            return;
        }
        status = STATUS_LOADING;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (status != STATUS_LOADING) {
                    return;
                }
                status = STATUS_FAILED;
                if (requestListener != null) {
                    requestListener.onInterstitialFailed("No ad network for placement " + placementId);
                }
            }
        });
    }

    /**
     * Only a ready ad shows; there is none without an ad network.
     */
    public void show(Context context) {
        if (status != STATUS_READY) {
            return;
        }
        status = STATUS_SHOWING;
    }

    public void destroy() {
        if (status == STATUS_SHOWING && adListener != null) {
            adListener.onInterstitialAdClosed(0);
        }
        status = STATUS_DESTROYED;
    }
}
