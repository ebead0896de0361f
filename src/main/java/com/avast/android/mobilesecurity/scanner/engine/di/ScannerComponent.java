/*
 * Entry points into the scanner dependency graph. One accessor returns the engine provider, and
 * two more return objects that the graph constructs itself. The inject methods fill the injectable
 * members of fragments, activities, services and jobs that the platform instantiates, which
 * therefore cannot receive dependencies through their constructors. The matching inject method
 * must be called on such an instance before any of its injected fields are used.
 */
package com.avast.android.mobilesecurity.scanner.engine.di;

import io.reactivex.Single;
import com.avast.android.mobilesecurity.app.feedback.FeedbackFragment;
import com.avast.android.mobilesecurity.app.privacy.AppDetailFragment;
import com.avast.android.mobilesecurity.app.privacy.AppsPrivacyFragment;
import com.avast.android.mobilesecurity.app.scanner.BaseIgnoreListFragment;
import com.avast.android.mobilesecurity.app.scanner.IgnoredIssuesFragment;
import com.avast.android.mobilesecurity.app.scanner.NetworkSecurityIgnoreListFragment;
import com.avast.android.mobilesecurity.app.scanner.ScannerIgnoreListFragment;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsDeveloperFragment;
import com.avast.android.mobilesecurity.app.settings.SettingsUpdateFragment;
import com.avast.android.mobilesecurity.app.shields.VirusScannerShieldDialogActivity;
import com.avast.android.mobilesecurity.app.shields.WebShieldDialogActivity;
import com.avast.android.mobilesecurity.app.shields.WebShieldTypoDialogActivity;
import com.avast.android.mobilesecurity.scanner.AddonAppInstallJob;
import com.avast.android.mobilesecurity.scanner.AddonScannerService;
import com.avast.android.mobilesecurity.scanner.DeleteFilesService;
import com.avast.android.mobilesecurity.scanner.ReportService;
import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.scanner.UntrustedSourceInstallScannerService;
import com.avast.android.mobilesecurity.scanner.VpsOutdatedCheckJob;
import com.avast.android.mobilesecurity.scanner.VulnerabilityContentObserver;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldService;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldService;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldService;
import com.avast.android.mobilesecurity.scanner.engine.shields.ShieldStateChangedSubscriber;
import com.avast.android.mobilesecurity.scanner.engine.update.OneTimeVirusDatabaseUpdateService;
import com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdateService;
import com.avast.android.mobilesecurity.stats.MobileSecurityStatusJob;

public interface ScannerComponent {
    /**
     * Callers reach the antivirus engine only through this EngineProvider, so they pass through
     * its asynchronous initialization rather than receiving an engine directly.
     */
    Single<AntiVirusEngine> getEngineProvider();

    /**
     * Each inject method takes an instance that already exists and sets its injectable fields and
     * methods. It does not create the object.
     */
    void injectFeedbackFragment(FeedbackFragment feedbackFragment);

    void injectAppDetailFragment(AppDetailFragment appDetailFragment);

    void injectAppsPrivacyFragment(AppsPrivacyFragment appsPrivacyFragment);

    /**
     * Members injection follows the declared parameter type. Passing a subclass instance through
     * this base-class method therefore fills only the members declared on the base class and its
     * supertypes.
     */
    void injectBaseIgnoreListFragment(BaseIgnoreListFragment baseIgnoreListFragment);

    void injectIgnoredIssuesFragment(IgnoredIssuesFragment ignoredIssuesFragment);

    void injectNetworkSecurityIgnoreListFragment(NetworkSecurityIgnoreListFragment networkSecurityIgnoreListFragment);

    void injectScannerIgnoreListFragment(ScannerIgnoreListFragment scannerIgnoreListFragment);

    void injectScannerResultsFragment(ScannerResultsFragment scannerResultsFragment);

    void injectSettingsDeveloperFragment(SettingsDeveloperFragment settingsDeveloperFragment);

    void injectSettingsUpdateFragment(SettingsUpdateFragment settingsUpdateFragment);

    /**
     * Dialog activities are instantiated by the system, so they get their dependencies here rather
     * than through a constructor.
     */
    void injectVirusScannerShieldDialogActivity(
            VirusScannerShieldDialogActivity virusScannerShieldDialogActivity);

    void injectWebShieldDialogActivity(WebShieldDialogActivity webShieldDialogActivity);

    void injectWebShieldTypoDialogActivity(
            WebShieldTypoDialogActivity webShieldTypoDialogActivity);

    /**
     * Jobs and services are also created by the platform, so they rely on these methods in the
     * same way as the fragments above.
     */
    void injectAddonAppInstallJob(AddonAppInstallJob addonAppInstallJob);

    void injectAddonScannerService(AddonScannerService addonScannerService);

    void injectDeleteFilesService(DeleteFilesService deleteFilesService);

    void injectReportService(ReportService reportService);

    void injectSmartScannerService(SmartScannerService smartScannerService);

    void injectUntrustedSourceInstallScannerService(
            UntrustedSourceInstallScannerService untrustedSourceInstallScannerService);

    void injectVpsOutdatedCheckJob(VpsOutdatedCheckJob vpsOutdatedCheckJob);

    /**
     * Shield services follow the same rule, while the shield objects used by the scanner engine
     * come from providers in ScanEngineFactory instead.
     */
    void injectAppExecShieldService(AppExecShieldService appExecShieldService);

    void injectAppInstallShieldService(AppInstallShieldService appInstallShieldService);

    void injectFileShieldService(FileShieldService fileShieldService);

    void injectOneTimeVirusDatabaseUpdateService(OneTimeVirusDatabaseUpdateService oneTimeVirusDatabaseUpdateService);

    void injectVirusDatabaseUpdateService(VirusDatabaseUpdateService virusDatabaseUpdateService);

    void injectMobileSecurityStatusJob(MobileSecurityStatusJob mobileSecurityStatusJob);

    /**
     * Unlike the inject methods, these two accessors have the graph construct the returned object
     * and hand it back ready to use.
     */
    ShieldStateChangedSubscriber getShieldInjector();

    VulnerabilityContentObserver getScannerInjector();
}
