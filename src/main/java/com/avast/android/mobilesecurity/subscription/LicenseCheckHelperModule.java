/*
 * Dagger module that binds LicenseStatus to one of three helpers chosen by build flavor, and
 * initializes that helper before handing it out as a singleton.
 */
package com.avast.android.mobilesecurity.subscription;

import com.avast.android.mobilesecurity.util.BuildFlavor;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LicenseCheckHelperModule {

    @Provides @Singleton
    public LicenseStatus provideLicenseChecker(Lazy<LicenseHelper> licenseHelper,
                                     Lazy<SettingsLicenseHelper> settingsLicenseHelper,
                                     Lazy<TrialLicenseHelper> trialLicenseHelper) {

        final LicenseStatus checker;
        // Lazy wrappers mean only the chosen helper is ever constructed: dev builds use settings
        // overrides, paid builds use TrialLicenseHelper, and all others use the billing-backed
        // LicenseHelper.
        if (BuildFlavor.isDev()) {
            checker = settingsLicenseHelper.get();
        } else if (BuildFlavor.isPaidBuild()) {
            checker = trialLicenseHelper.get();
        } else {
            checker = licenseHelper.get();
        }

        // initialize registers the helper's listeners, so it runs once here, before any consumer
        // can read the status.
        checker.initialize();
        return checker;
    }
}
