/*
 * Turns a Shepherd2Config into the Bundle the PhoneRep SDK reads. The call log keys are always
 * written as disabled with zero size and interval, and only callFilterBlacklistEnabled can become
 * true. fetchConfig hands the current Shepherd config to publish, and buildBundle casts the object
 * back before building. The remote flag is consulted only when call blocking is on and GDPR
 * product development is not refused.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;

import com.avast.android.mobilesecurity.callblock.CallBlockingController;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.shepherd2.Shepherd2Client;
import com.avast.android.shepherd2.Shepherd2Config;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the config bundle of the PhoneRep SDK from the Shepherd2 config. Only the blacklist flag
 * is read from Shepherd, the call log values are always disabled.
 */
@Singleton
public class CallFilterConfigProvider extends ConfigBundleConverter {
    private final Lazy<CallBlockingController> mCallBlocker;
    private final ConsentStateProvider mGdprSettings;

    @Override
    protected Bundle buildBundle(Object object) {
        // Any argument that is not a Shepherd2Config throws ClassCastException.
        return buildConfigBundle((Shepherd2Config) object);
    }

    @Inject
    public CallFilterConfigProvider(Lazy<CallBlockingController> callBlockingController, ConsentStateProvider gdprSettings) {
        mCallBlocker = callBlockingController;
        mGdprSettings = gdprSettings;
    }

    protected Bundle buildConfigBundle(Shepherd2Config config) {

        // check whether we are allowed to use PhoneRep feature
        boolean isBlacklistEnabled;
        // Example: call blocking enabled, consent null and Shepherd flag true give
        // callFilterBlacklistEnabled = true; with call blocking off the value is false whatever
        // Shepherd says.
        if (isFeatureEnabled()) {
            isBlacklistEnabled = config.getBoolean("PhoneRep",
                    "callFilterBlacklistEnabled",
                    false);
            // The log prints fixed zeros and false for the call log values because the bundle
            // below always uses them.
            FeatureTags.phoneRep.b("Feature enabled in the App. Remote config:\n"
                            + "call log size = %d, \n"
                            + "call log sending interval = %d, \n"
                            + "call log enabled = %b, \n"
                            + "blacklist enabled = %b",
                    0,
                    0L,
                    false,
                    isBlacklistEnabled);
        } else {
            isBlacklistEnabled = false; // the feature is not enabled in our App
            FeatureTags.phoneRep.b("Feature disabled in the App. Ignore remote config.");
        }

        // All four keys are always present, so consumers never see a missing key.
        Bundle configBundle = new Bundle();
        configBundle.putInt("callLogChunkSize", 0);
        configBundle.putLong("callLogSendingInterval", 0L);
        configBundle.putBoolean("callLogEnabled", false);
        configBundle.putBoolean("callFilterBlacklistEnabled", isBlacklistEnabled);

        return configBundle;
    }

    /**
     * Check whether we are allowed to use the feature.
     *
     * @return True when the use of the feature is enabled.
     */
    private boolean isFeatureEnabled() {
        // A null Lazy means call blocking cannot be checked, so the feature counts as off.
        if (mCallBlocker == null) {
            return false;
        }

        if (!mCallBlocker.get().isEnabled()) {
            FeatureTags.phoneRep.b("Checking conditions for reporting. CallBlocker feature disabled. Do " +
                    "nothing.");
            return false;
        }

        // As in CallFilterBlacklist, a null consent passes and only an explicit false blocks the
        // feature.
        Boolean isEnabled = mGdprSettings.isProductDevelopmentAllowed();
        if (isEnabled != null && !isEnabled) {
            FeatureTags.phoneRep.b("Checking conditions for reporting. GDPR Product development " +
                    "disabled. Do nothing.");
            return false;
        }
        return true;
    }

    /**
     * Reads the config at call time; the gating happens later, in buildConfigBundle.
     */
    void fetchConfig() {
        publish(Shepherd2Client.getConfig());
    }
}
