/*
 * Fetches a license from a remote license server, turns it into a LicenseStatus kept in
 * BillingPreferences, and answers pro and trial feature queries from that stored status.
 * initialize must run before checkLicense, because it sets the variant and ParamSource the server
 * check uses and registers a receiver for license-change broadcasts. checkLicense reads the saved
 * token, runs the server check, parses the reply with LicenseParser and saves the result.
 * getFeature, hasProFeature and hasTrialFeature only read the saved status, so they reflect the
 * last successful check.
 */
package com.avast.android.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.obvivik.tablet.billing.AppVariant;
import com.obvivik.tablet.billing.BillingPreferences;
import com.obvivik.tablet.billing.BillingUtils;
import com.avast.android.billing.licensesever.comm.AvgLicenseServerCheck;
import com.avast.android.billing.licensesever.comm.ParamSource;
import com.avast.android.billing.licensesever.comm.StringPair;

import java.util.concurrent.TimeUnit;

public class LicenseManager2 {
    /**
     * Application context, taken in the constructor, so the registered receiver and the server
     * check do not hold on to a shorter-lived context.
     */
    private final Context appContext;
    /**
     * Shared store: checkLicense writes the status here, and getLicense, getFeature and
     * requestLicense read it back.
     */
    private final BillingPreferences settings;

    /**
     * Null when the config has no variant name; passed to the server check and, through mVarCode,
     * to the parser.
     */
    private AppVariant variant;
    private BroadcastReceiver licenseChangeReceiver;
    /**
     * Notified with a new random id each time a license-change broadcast arrives.
     */
    private PurchaseResultHandler licenseListener;
    private ParamSource serverCallback;

    public LicenseManager2(Context context, BillingPreferences settings) {
        appContext = context.getApplicationContext();
        this.settings = settings;
    }

    /**
     * Each call creates and registers another receiver, so calling it twice leaves two receivers
     * registered.
     */
    public void initialize(BillingConfig billingConfig, PurchaseResultHandler licenseListener, ParamSource serverCallback) {
        this.variant = parseVariant(billingConfig);

        registerLicenseReceiver(appContext);
        this.licenseListener = licenseListener;
        this.serverCallback = serverCallback;
    }

    private AppVariant parseVariant(BillingConfig billingConfig) {
        // A missing name gives a null variant; a present name must match an AppVariant constant
        // exactly, because valueOf throws IllegalArgumentException otherwise.
        if (billingConfig.getProduct() == null) {
            return null;
        } else {
            return AppVariant.valueOf(billingConfig.getProduct());
        }
    }

    /**
     * Requests the license from the AVG license server and stores its status.
     */
    public boolean checkLicense() throws AvgLicenseServerCheck.LicenseCheckException {
        com.avast.android.billing.licensesever.parser.License2 license = requestLicense(appContext, variant, serverCallback);
        // A null license means the server reply had no content; nothing is saved, so the earlier
        // stored status stays in place.
        if (license == null) {
            return false;
        }

        // Converts the parsed license to stored form, with product type and activation state
        // turned into int codes by the helpers below; for example, a TRIAL license in the Disabled
        // state is stored with type 1 and visibility 1.
        final LicenseStatus licenseStatus = LicenseStatus.create(
                license.ownerEmail,
                licenseTypeCode(license.productType),
                licenseVisibilityCode(license),
                license.errorCode,
                license.daysLeft);

        // Replaces the earlier status, and later getFeature calls read this value.
        settings.saveLicenseStatus(licenseStatus);

        return true;
    }

    boolean hasProFeature() {
        return getFeature("feature.pro") != null;
    }

    boolean hasTrialFeature() {
        return getFeature("feature.trial") != null;
    }

    private void registerLicenseReceiver(Context appContext) {
        licenseChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Guards against a null context or intent, in which case nothing is notified.
                if (context == null || intent == null)
                    return;

                String action = intent.getAction();
                if ("com.ixvozo.LICENSE_CHANGED".equals(action)) {
                    // Each broadcast hands the listener a new random id from BillingUtils.
                    licenseListener.onLicenseChanged(BillingUtils.randomUuid());
                }
            }
        };

        appContext.registerReceiver(licenseChangeReceiver, new IntentFilter("com.ixvozo.LICENSE_CHANGED"));
    }

    /**
     * Returns a feature only for the two known names and only when the stored status matches; any
     * other name, a missing status, or a status that is not pro or not trial gives null. A pro
     * feature is created with 0 as its time value. A trial feature is given now plus daysLeft
     * days, so daysLeft 3 gives now + 259200000 ms.
     */
    Feature2 getFeature(String f) {
        LicenseStatus licenseStatus = getLicense();

        if (licenseStatus != null && "feature.pro".equals(f) && licenseStatus.isPro()) {
            return Feature2.createPro(0L, true);
        } else if (licenseStatus != null && "feature.trial".equals(f) && licenseStatus.isTrial()) {
            return Feature2.createTrial(
                    BillingUtils.now() + TimeUnit.DAYS.toMillis(licenseStatus.getDaysLeft()),
                    true);
        } else {
            return null;
        }
    }

    LicenseStatus getLicense() {
        return settings.loadLicenseStatus();
    }

    private com.avast.android.billing.licensesever.parser.License2 requestLicense(Context context, AppVariant variant, ParamSource serverCallback) throws AvgLicenseServerCheck.LicenseCheckException {
        String licenseToken = null;

        // Sends the token from the last saved status, or null when nothing has been saved yet.
        final LicenseStatus licenseStatus = settings.loadLicenseStatus();
        if (licenseStatus != null) {
            licenseToken = licenseStatus.getToken();
        }

        AvgLicenseServerCheck checker = new AvgLicenseServerCheck(context, variant, serverCallback, licenseToken);
        StringPair result = checker.check(context);

        // TextUtils.isEmpty treats both null and "" as empty, so either kind of reply body gives a
        // null license. result.second is passed to the parser unchanged.
        if (!TextUtils.isEmpty(result.first)) {
            // Passed to parse2 as true, marking the content as not yet authenticated.
            final boolean contentNotYetAuthenticated = true;
            com.avast.android.billing.licensesever.parser.LicenseParser parser = new com.avast.android.billing.licensesever.parser.LicenseParser(context, variant.mVarCode);

            com.avast.android.billing.licensesever.parser.License2 license = parser.parse2(result.first, contentNotYetAuthenticated, result.second, null);

            return license;
        }

        return null;
    }

    /**
     * FREE maps to 0, TRIAL maps to 1, and every other type, including null, maps to 2.
     */
    private static int licenseTypeCode(com.avast.android.billing.licensesever.parser.License2.ProductType productType) {
        if (productType == com.avast.android.billing.licensesever.parser.License2.ProductType.FREE)
            return 0;
        else if (productType == com.avast.android.billing.licensesever.parser.License2.ProductType.TRIAL)
            return 1;
        else
            return 2;
    }

    /**
     * Hidden maps to 0, Disabled maps to 1, and every other state, including null, maps to 2.
     */
    private static int licenseVisibilityCode(com.avast.android.billing.licensesever.parser.License2 license) {
        if (license.activationState == com.avast.android.billing.licensesever.parser.License2.ActivationState.Hidden)
            return 0;
        else if (license.activationState == com.avast.android.billing.licensesever.parser.License2.ActivationState.Disabled)
            return 1;
        else
            return 2;
    }
}
