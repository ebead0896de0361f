/*
 * Scans a newly installed or updated app for the app install shield (started by the engine's
 * BaseShieldProvider with the package name). Nothing is scanned while the kill switch is on or the
 * shield is off, nor for a package the user just let through (the in-memory ignore list). The
 * findings are stored like a smart scan's, the install is written to the activity log, and they are
 * posted as an AppInstallShieldResultEvent, which AppInstallShieldHandler turns into a warning.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.results.ThrottleCache;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessorException;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.sdk.engine.FileScanResult;
import com.obvivik.tablet.billing.AppInstallShieldResultEvent;
import com.obvivik.tablet.billing.AppInstallShieldScanEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BaseShieldProvider;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.ProtectionModules;

import java.util.List;

import dagger.Lazy;
import io.reactivex.Single;

public class AppInstallShieldService extends IntentService {

    Lazy<ActivityLogHelper> mActivityLogHelper;
    Single<AntiVirusEngine> mAntiVirusEngine;
    Lazy<AntiVirusEngineInitializer> mAntiVirusEngineInitializer;
    EventBus mBus;
    Lazy<IgnoredResultDao> mIgnoredResultDao;
    Lazy<ThrottleCache> mInMemoryPackageIgnoreList;
    Lazy<AppSettings> mSettings;
    Lazy<VirusScannerResultDao> mVirusScannerResultDao;
    Lazy<VirusScannerResultProcessor> mVirusScannerResultProcessor;
    Lazy<KillSwitch> mKillswitchOperator;

    public AppInstallShieldService() {
        super("app_install_shield");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.getComponent(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String packageName = intent.getStringExtra(BaseShieldProvider.EXTRA_PACKAGE_NAME);
        boolean update = intent.getBooleanExtra(BaseShieldProvider.EXTRA_UPDATE, false);
        if (packageName == null || mKillswitchOperator.get().isEnabled()
                || !mSettings.get().shieldSettings().isAppInstallShieldEnabled()
                || mInMemoryPackageIgnoreList.get().contains(packageName)) {
            return;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ProtectionModules.APP_INSTALL_SHIELD.debug("Package " + packageName + " is gone before its scan.");
            return;
        }
        mBus.post(new AppInstallShieldScanEvent(packageName));
        List<FileScanResult> results = mAntiVirusEngine.blockingGet().scanPackage(packageInfo, 0x20);
        try {
            mVirusScannerResultProcessor.get().processPackageScanResults(packageInfo, results);
        } catch (VirusScannerResultProcessorException e) {
            ProtectionModules.APP_INSTALL_SHIELD.error(e, "Cannot store the scan results of " + packageName);
        }
        mActivityLogHelper.get().log(1, update ? 2 : 1, packageInfo.versionName, PackageUtils.getAppLabel(this, packageName));
        mBus.post(new AppInstallShieldResultEvent(packageName, update, results));
    }
}
