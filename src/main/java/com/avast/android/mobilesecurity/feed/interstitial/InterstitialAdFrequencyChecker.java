/*
 * Gates interstitial ads on license state and elapsed time. isAdAllowed converts a remotely read
 * hour count to milliseconds and checks it against the time since two timestamps kept in
 * AppSettings. The class only reads those timestamps and holds no state of its own, so its answer
 * changes only when other code updates them or the remote value.
 */
package com.avast.android.mobilesecurity.feed.interstitial;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * This class answers the question whether it is appropriate to show an interstitial ad. Only for an unlicensed user
 * and only when the remotely configured interval has passed since both stored timestamps does this class return
 * {@code true}.
 */
public class InterstitialAdFrequencyChecker {

    private final LicenseStatus subscriptionState;

    private final AppSettings settings;

    @Inject
    public InterstitialAdFrequencyChecker(LicenseStatus subscriptionState, AppSettings settings) {
        this.subscriptionState = subscriptionState;
        this.settings = settings;
    }

    public boolean isAdAllowed() {
        // A licensed user gets false before any remote value or timestamp is read.
        if (subscriptionState.isLicensed()) {
            return false;
        }

        // calculate the interval (hours to milliseconds)
        long checkAdAllowedInterval = TimeUnit.HOURS.toMillis(com.avast.android.shepherd2.Shepherd2Client.getConfig()
                .getInt("common", "app_wall_badge_interval_hours", 0));
        long currentTime = System.currentTimeMillis();

        // All three clauses must hold, and a configured value of 0 or less always yields false.
        // Example: 24 hours gives 86,400,000 ms. If the app wall was last shown 30 hours ago but
        // the general timestamp is 10 hours old, the third clause fails and no ad is allowed.
        return checkAdAllowedInterval > 0 &&
                currentTime - settings.getAppWallSettings().getLastShownTime() >= checkAdAllowedInterval &&
                currentTime - settings.getGeneralSettings().getLastTimestamp() >= checkAdAllowedInterval;
    }
}
