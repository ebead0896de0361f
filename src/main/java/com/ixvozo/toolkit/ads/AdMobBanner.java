package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.ixvozo.resources.R;
import com.ixvozo.toolkit.ToolkitProperties;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An ad block that is responsible for managing AdMob.
 * Makes sure the banner shown best fits the type of device on which it is running.
 */
public class AdMobBanner extends AdBase {

    /**
     * The admob view displaying the ad.
     */
    private AdView adView;

    /**
     * The unit id associated with the ad.
     */
    private String adUnitId;

    /**
     * The network id of this ad.
     */
    private final String networkName = "admob";

    /**
     * The screen width required for supporting leaderboard.
     */
    private final float leaderboardMinWidth = 730;

    @Override
    protected void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration configLayoutState) {
        // Nothing to do on configuration changes.
    }

    @Override
    public void load(Context context, AdsManager manager, String resolution, String adUnitId, String prefsKeyNetwork, boolean useStaging) {
        super.load(context, manager, resolution, adUnitId, prefsKeyNetwork, useStaging);
        // Ads are only created above Froyo. On older versions load() only records the start time
        // and adds no view.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {

            this.adUnitId = adUnitId;
            adView = new AdView(context);
            adView.setId(R.id.dynamic_ads_manager_admob);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Width is compared in dp. For example, 1280 px at density 1.5 is about 853 dp, above
            // 730, so an Amazon or Kindle device gets a leaderboard. All other devices get a smart
            // banner.
            if ((Build.BRAND.equalsIgnoreCase("Amazon") || Build.MODEL.startsWith("Kindle")) && (metrics.widthPixels / metrics.density > leaderboardMinWidth)) {
                adView.setAdSize(AdSize.LEADERBOARD);
            } else {
                adView.setAdSize(AdSize.SMART_BANNER);
            }
            adView.setAdUnitId(adUnitId);
            adView.setAdListener(new AdMobListener());

            // Hide the ad until it is loaded
            adView.setVisibility(View.GONE);
            // The view is added while GONE, so it takes no space until onAdLoaded makes it
            // visible.
            addView(manager, adView);

            AdRequest.Builder builder = new AdRequest.Builder();

            // When the test server is in use, requests from the emulator are marked as test
            // requests.
            if (ToolkitProperties.useTestServer(context.getApplicationContext())) {
                builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            }

            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Listens to AdMob ad events.
     */
    private class AdMobListener extends AdListener {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            // A failed load leaves the view GONE and only tells the listener the ad is not
            // visible.
            hide();
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdLoaded() {
            showOnUiThread(adView, adUnitId);
        }

        @Override
        public void onAdOpened() {
            // Opening the ad is reported as a click.
            onAdClicked2(adUnitId);
        }
    }
}
