package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner slot of a screen: loads the ad network configured for a placement ("AdsConf"
 * preferences, "<placement>_network": "facebook", anything else none) while ads are enabled,
 * and tells the screen whether an ad is shown. No network configured, or ads off: nothing is
 * shown.
 */
public class AdsManager extends FrameLayout {

    public interface AdsStateListener {
        void onAdsStateChanged(boolean isAdShown);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdBase ad;

    public AdsManager(Context context) {
        super(context);
    }

    public AdsManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdsManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }

    /**
     * @param useStaging load the network's test ads
     */
    public void loadAd(String placement, boolean useStaging, final AdsStateListener stateListener) {
        if (ad != null) {
            ad.stop();
            ad = null;
        }
        removeAllViews();
        Context context = getContext();
        if (!AdsConfig.loadConfig(context).isEnabled()) {
            notifyState(stateListener, false);
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("AdsConf", Context.MODE_PRIVATE);
        String network = prefs.getString(placement + "_network", null);
        String unitId = prefs.getString(placement + "_unitId", null);
        ad = "facebook".equals(network) && unitId != null ? new FacebookAds() : new NoOpAds();
        ad.setListener(new AdBase.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                notifyState(stateListener, visible);
            }
        });
        ad.load(context, this, null, unitId, placement + "_network", useStaging);
        if (ad instanceof NoOpAds) {
            notifyState(stateListener, false);
        }
    }

    private static void notifyState(AdsStateListener listener, boolean shown) {
        if (listener != null) {
            listener.onAdsStateChanged(shown);
        }
    }
}
