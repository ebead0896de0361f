/*
 * Decides whether the app wall can be offered. The screen density must be above low, a network
 * must be available and Google Play services must report SUCCESS. Only then are the current
 * license and the stored app_wall_1 placement ID checked, and the wall is available when the
 * license allows ads and that ID is non-empty.
 */
package com.ixvozo.ui.appwall;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ixvozo.toolkit.common.BrowserUtils;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.License;
import com.obvivik.licensing.LicenseManager;
import com.ixvozo.ui.ads.facebooknative.FacebookNativeSettings;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class AppWallValidator {

    private boolean isPlayServicesAvailable(Context c) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(c) == ConnectionResult.SUCCESS;
    }

    public boolean isAppWallAvailable(Context c) {

        boolean isNetworkAvailable = BrowserUtils.isNetworkAvailable(c);
        boolean isGoogleServicesAvailable = isPlayServicesAvailable(c);
        boolean isGraterThanLdpi = c.getResources().getDisplayMetrics().densityDpi > DisplayMetrics.DENSITY_LOW;
        Logger.log("AppWallValidator: isGraterThanLdpi=" + isGraterThanLdpi + " isNetOK=" + isNetworkAvailable + " isPlayServicesAvailable=" + isGoogleServicesAvailable);

        if (isGraterThanLdpi && isNetworkAvailable && isGoogleServicesAvailable) {

            // A null license counts as not allowing ads.
            License license  = LicenseManager.getCurrentLicense();
            if (license != null && license.allowsAds()) {

                String placementId = FacebookNativeSettings.getAdBody(c, "app_wall_1");
                // Empty and null IDs both mean no placement is configured, since getAdBody returns
                // null when nothing is stored.
                if (!TextUtils.isEmpty(placementId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
