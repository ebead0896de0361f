/*
 * Loads a Facebook Audience Network banner, and only when the Facebook app is installed on the
 * device. The banner is added to the manager's layout hidden and then requested. This class is its
 * own ad listener: a successful load reveals the banner after a short delay, and an error logs the
 * code and message and hides this backend. The stored placement id is passed along with clicks and
 * with the delayed show.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;

import com.ixvozo.resources.R;
import com.ixvozo.toolkit.logging.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookAds extends AdBase implements AdListener {

    private final String networkName;

    private AdView facebookAdView;
    private String placementId;

    public FacebookAds() {
        this.networkName = "facebook";
    }

    @Override
    protected void destroy() {
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration configuration) {
        // nothing to do
    }

	@Override
	public void load(Context context, AdsManager manager, String unitId, String placementId, String publisherId, boolean isEng) {
        super.load(context, manager, unitId, placementId, publisherId, isEng);
		try {
			// A missing Facebook app makes the lookup throw NameNotFoundException, and the backend
			// hides without requesting an ad; any other exception is swallowed and loading goes
			// on.
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
		} catch (PackageManager.NameNotFoundException e) {
			this.hide();
			return;
		} catch (Exception e) {
		}
		// Kept in a field so that the click and loaded callbacks, which only receive the Ad, can
		// report the placement.
		this.placementId = placementId;
		facebookAdView = new AdView(context.getApplicationContext(), placementId, AdSize.BANNER_HEIGHT_50);
		facebookAdView.setId(R.id.dynamic_ads_manager_facebook);
		facebookAdView.setAdListener(this);
		// Stays GONE until onAdLoaded reveals it, so an empty or failed banner takes up no space.
		facebookAdView.setVisibility(View.GONE);
		this.addView(manager, facebookAdView);
		facebookAdView.loadAd();
	}
    
    @Override
    public void onAdClicked(Ad ad) {
        this.onAdClicked2(this.placementId);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The view becomes visible 200 ms after the load callback rather than at once.
        this.showDelayed(facebookAdView, this.placementId, 200L);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Logger.log("failed to load facebook ad. code: " + error.getErrorCode()
                + " message: " + error.getErrorMessage());
        this.hide();
    }

}
