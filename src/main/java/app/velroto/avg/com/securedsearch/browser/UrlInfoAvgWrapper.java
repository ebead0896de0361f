/*
 * Looks up URL reputation through the UrlInfo SDK. Before the lookup, at most once an hour, it
 * reads the device advertising-id info and reinitializes the SDK when the user's limit-ad-tracking
 * choice has changed since the stored value.
 */
package app.velroto.avg.com.securedsearch.browser;

import android.content.Context;

import app.velroto.avg.com.securedsearch.dao.SecuredSearchSharedPref;

import com.avast.android.urlinfo.LookupOptions;
import com.avast.android.urlinfo.UrlInfo;
import com.avast.android.urlinfo.UrlInfoConfig;
import com.avast.android.urlinfo.UrlInfoException;
import com.avast.android.urlinfo.UrlInfoResult;
import com.ixvozo.toolkit.log2.Logger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.List;

public class UrlInfoAvgWrapper {

    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private static int HOUR = 60 * 60 * 1000;

    public static List<UrlInfoResult> checkUrl(Context context, String url, LookupOptions option) {
        SecuredSearchSharedPref pref = new SecuredSearchSharedPref(context);
        // Runs only when more than an hour has passed since the stored check time, so most lookups
        // skip the advertising-id work.
        if (System.currentTimeMillis() - pref.getLastTimeCheckedForAaid() > HOUR) {
            AdvertisingIdClient.Info adInfo = null;
            try {
                // A blocking call that must not run on the main thread. UrlFilterTask calls this
                // from doInBackground.
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            } catch (Exception ex) {
                Logger.error(ex.getMessage());
            }
            if (adInfo != null) {
                boolean isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
                if (pref.getIsLimitAdTrackingEnabled() != isLimitAdTrackingEnabled) {
                    String aaid = null;
                    // The id is passed only while ad tracking is allowed; with tracking limited
                    // the SDK is given null.
                    if (!isLimitAdTrackingEnabled) {
                        aaid = adInfo.getId();
                    }
                    UrlInfoConfig config = UrlInfoConfig.newBuilderFrom(UrlInfo.getConfig()).setAdvertisingId(aaid).build();
                    try {
                        UrlInfo.reinitialize(context, config);
                    } catch (UrlInfoException e) {
                        Logger.error("Exception while updating AV SDK Engine web logging.");
                    }
                    // Stored even if reinitialize threw, so the same flag will not trigger another
                    // attempt.
                    pref.setIsLimitAdTrackingEnabled(isLimitAdTrackingEnabled);
                }
            }

            // Updated even when no advertising info was obtained, so the next attempt waits
            // another hour.
            pref.setLastTimeCheckedForAaid(System.currentTimeMillis());
        }

        Logger.debug("UrlFilter", "AAID : " + UrlInfo.getConfig().getProduct());
        return UrlInfo.lookup(context, url, option);
    }

}
