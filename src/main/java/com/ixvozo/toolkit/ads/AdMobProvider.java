/*
 * Creates one AdMob banner, sizes it for the device, adds it to the manager hidden and requests an
 * ad. The listener then shows it through showAd on load, or reports failure through notifyFailed.
 * On API level 8 or below nothing happens at all, so no view is added and the listener is never
 * told.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.ixvozo.libtoolkit.R;
import com.ixvozo.toolkit.AdditionalProperties;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobProvider extends BaseAdProvider
{
    private String admobAdUnitId;
    private final String providerName = "admob";
    private final float leaderboardMinWidthDp = 730f;


    @Override
    public void initialize(final Context context, final AdsManager manager, String adUnitId, String adUnitId2, String adUnitId3, final boolean testMode)
    {
        super.initialize(context, manager, adUnitId, adUnitId2, adUnitId3, testMode);
        if (Build.VERSION.SDK_INT > 8)
        {
            // Kept so that the listener callbacks, which run later, can pass the same unit id to
            // showAd and trackClick.
            this.admobAdUnitId = adUnitId2;


            adView = new AdView(context);
            adView.setId(R.id.dynamic_ads_manager_admob);

            boolean isTabletBrand = false;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // Leaderboard only on wide Amazon / Kindle screens
            if (android.os.Build.BRAND.equalsIgnoreCase("Amazon") || android.os.Build.MODEL.startsWith("Kindle"))
            {
                // Pixels divided by density gives the width in dp. For example, 1920 px at density
                // 2.0 is 960 dp, above 730, so it gets a leaderboard; 1280 px at 2.0 is 640 dp and
                // falls back to a smart banner.
                float dpWidth = metrics.widthPixels / metrics.density;
                if (dpWidth > leaderboardMinWidthDp)
                    isTabletBrand = true;
            }

            if (isTabletBrand)
                adView.setAdSize(AdSize.LEADERBOARD);
            else
                adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(adUnitId2);
            adView.setAdListener(new AdMobListener());
            // Stays hidden until onAdLoaded, where showAd makes it visible, so the empty slot
            // takes no space.
            adView.setVisibility(View.GONE);
            addAdView(manager, adView);


            // Initiate a generic request to load it with an ad
            AdRequest.Builder builder = new AdRequest.Builder();

            // With the test-server flag set, the emulator is registered as a test device so that
            // requests from it get test ads.
            if (AdditionalProperties.useTestServer(context.getApplicationContext()))
            {
                builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            }

            AdRequest adRequest = builder.build();

            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig)
    {
        // Don't do anything here.
    }

    /**
     * Stays null unless initialize passes the API check, which is why releaseResources tests it.
     */
    private AdView adView;

    protected void releaseResources()
    {
        if (adView != null)
            adView.destroy();
    }

    private class AdMobListener extends AdListener
    {

        @Override
        public void onAdLeftApplication()
        {
        }

        @Override
        public void onAdOpened()
        {
            trackClick(admobAdUnitId);
        }

        @Override
        public void onAdLoaded()
        {
            // showAd posts to the main thread, makes the view visible and reports success, but
            // only while the provider is still active.
            showAd(adView, admobAdUnitId);
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            // Reports failure on the main thread, and the view stays hidden.
            notifyFailed();
        }


    }
}
