/*
 * Adds an AvgAdView to the manager and starts its load. When the view reports it has loaded,
 * success is passed to the listener on the main thread. Unlike the AdMob and Facebook providers,
 * this class never changes the view's visibility and never reports a failure itself.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.ixvozo.libtoolkit.R;

import java.util.Locale;

public class AvgProvider extends BaseAdProvider
{
    private AvgAdView avgView;
    private final String providerName = "_avg";
    private final String sourceName = "avg";


    @Override
    public void initialize(Context context, final AdsManager manager, final String adUnitId, String adUnitId2, String adUnitId3, boolean testMode)
    {
        super.initialize(context, manager, adUnitId, adUnitId2, adUnitId3, testMode);
        avgView = new AvgAdView(context);
        avgView.setId(R.id.dynamic_ads_manager_avg);
        avgView.setAdLoadedListener(new Runnable() {
            @Override
            public void run() {
                // The loaded callback is posted to the main thread and dropped if destroy has
                // cleared active by the time it runs.
                AdsManager.runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        if (active) {
                            notifyListener(true);
                        }
                    }
                });
            }
        });
        addAdView(manager,avgView);
        // Uses this.context, which super.initialize set above, and the second unit id; the display
        // name of the default locale is passed along as well.
        avgView.loadAd(this.context, Locale.getDefault().getDisplayName(), adUnitId2, null, testMode);
        avgView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig)
    {
        // Passed on to the view, whereas the AdMob, Empty and Facebook providers ignore
        // configuration changes.
        avgView.onConfigurationChanged(context, newConfig);
    }


    protected void releaseResources()
    {
        if (avgView != null)
            avgView.destroy();
    }


}
