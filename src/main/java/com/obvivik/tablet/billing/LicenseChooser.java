/*
 * Chooses one license from a backend list. It first drops the licenses that lack a valid feature
 * for the app's configured features. It then either takes the latest-expiring license itself or
 * defers to the configured LicensePicker. The picker is used only when one exists and at least two
 * licenses remain; before that, licenses without license info are filled in through
 * LicenseDetailsUpdater, which can throw BackendException. The configuration is read from
 * SdkConfigHolder on every call.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.LicensePicker;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Picks the correct licenses from list using {@link com.avast.android.sdk.billing.LicensePicker}.
 */
@Singleton
public class LicenseChooser {

    private final SdkConfigHolder billingProvider;
    private final LicenseDetailsUpdater licenseDetailsUpdater;

    @Inject
    LicenseChooser(SdkConfigHolder billingProvider, LicenseDetailsUpdater licenseDetailsUpdater) {

        this.billingProvider = billingProvider;
        this.licenseDetailsUpdater = licenseDetailsUpdater;
    }

    /**
     * Pick correct license from the list if needed.
     *
     * @param licenses List of licenses from backend.
     * @return Correct license.
     * @throws BackendException
     * @see com.avast.android.sdk.billing.model.License
     */
    public License pickLicense(List<License> licenses, BillingTracker tracker) throws BackendException {

        LicensePicker picker = billingProvider.getConfig().getLicensePicker();
        List<License> filteredLicenses = filterValidLicenses(licenses);

        BillingLog.log.info(String.format("PickLicense. Licenses: %d; Filtered: %d: %s",
                licenses.size(), filteredLicenses.size(), LogFormatter.describeLicenses(filteredLicenses)));

        License license;
        // With zero filtered licenses this gives null, and with one it gives that license. If a
        // picker is set but only one license is valid, the picker and the info updates are both
        // skipped.
        if (picker == null || filteredLicenses.size() <= 1) {
            license = pickLatestLicense(filteredLicenses);
            BillingLog.log.info(String.format("Automatically picking: %s", LogFormatter.describeLicense(license)));
        } else {
            // Updates change the License objects in place, so the same entries in the caller's
            // list also gain their info.
            for (License l : filteredLicenses) {
                if (l.getLicenseInfo() == null) {
                    // fill LicenseInfo for each license before sending it to LicensePicker
                    BillingLog.log.debug(String.format("Updating license info for: %s", LogFormatter.describeLicense(l)));
                    licenseDetailsUpdater.updateLicenseInfo(l, tracker);
                }
            }
            BillingLog.log.debug(String.format("Calling license pick from %d licenses.", filteredLicenses.size()));
            // The picker's return value, including null, is passed back unchanged.
            license = picker.pickLicense(filteredLicenses);
            BillingLog.log.info(String.format("Picked license: %s", LogFormatter.describeLicense(license)));
        }

        return license;
    }

    /**
     * Keeps the input order. The config is fetched again for each license, so every check uses the
     * app features current at that moment.
     */
    private List<License> filterValidLicenses(List<License> licenses) {

        List<License> filteredLicense = new ArrayList<License>(licenses.size());
        for (License license : licenses) {

            if (license.hasValidFeature(billingProvider.getConfig().getAppFeatures())) {
                filteredLicense.add(license);
            }
        }
        return filteredLicense;
    }

    /**
     * Because the comparison is <=, the last license in iteration order wins a tie. Expirations
     * 10, 20 and 20 pick the third license. An empty collection gives null.
     */
    private License pickLatestLicense(Collection<License> licenses) {

        License latestLicense = null;
        for (License license : licenses) {

            if (latestLicense == null || latestLicense.getExpiration() <= license.getExpiration()) {
                latestLicense = license;
            }
        }
        return latestLicense;
    }
}
