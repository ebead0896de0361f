/*
 * Loads a 50 dp high Facebook banner, only when the Facebook app is installed, and acts as its own
 * SDK listener. The view is added hidden and shown 200 ms after the load callback through
 * showAdDelayed. Errors are logged and reported through notifyFailed.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;

import com.ixvozo.libtoolkit.R;
import com.ixvozo.toolkit.log2.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookProvider extends BaseAdProvider implements AdListener
{
    private String placementId;
    private final String providerName = "facebook";

    @Override
    public void initialize(Context context, AdsManager manager, String adUnitId, String adUnitId2, String adUnitId3, boolean testMode)
    {
        super.initialize(context, manager, adUnitId, adUnitId2, adUnitId3, testMode);

        try
        {
            // Any lookup error other than the app being missing is swallowed, and loading
            // continues.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // if Facebook app is not installed we don't need to continue
            notifyFailed();
            // Returning here leaves facebookView null, which releaseResources checks for.
            return;
        }
        catch (Exception e)
        {
            // other failures are ignored
        }

        placementId = adUnitId2;
        // Built with the application context and the second unit id, which is also kept as
        // placementId for showing and click tracking.
        facebookView = new AdView(context.getApplicationContext(), adUnitId2, AdSize.BANNER_HEIGHT_50);
        facebookView.setId(R.id.dynamic_ads_manager_facebook);
        facebookView.setAdListener(this);
        facebookView.setVisibility(View.GONE);

        addAdView(manager, facebookView);

        facebookView.loadAd();


    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig)
    {
        // Don't do anything here.
    }

    private AdView facebookView;

    protected void releaseResources()
    {
        if (facebookView != null)
        {
            facebookView.destroy();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        Logger.log("failed to load facebook ad. code: " + adError.getErrorCode() + " message: " + adError.getErrorMessage());
        notifyFailed();
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // Shown after 200 ms on the main thread; if destroy runs during that wait, the show is
        // skipped.
        showAdDelayed(facebookView, placementId, 200);
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
    }

    @Override
    public void onAdClicked(Ad ad)
    {
        trackClick(placementId);

    }

}
