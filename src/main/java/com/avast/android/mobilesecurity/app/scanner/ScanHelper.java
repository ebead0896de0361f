/*
 * Makes a VulnerabilityActionHandler for a screen (its activity) from the graph's parts.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.app.Activity;

import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;

import javax.inject.Inject;
import javax.inject.Provider;

public class ScanHelper {

    private final Provider<ActivityRouter> routerProvider;
    private final Provider<IgnoredResultDao> ignoredResultDaoProvider;
    private final Provider<VulnerabilityScannerResultDao> vulnerabilityScannerResultDaoProvider;
    private final Provider<AppInstallShieldManager> appInstallShieldManagerProvider;
    private final Provider<WebShieldController> webShieldControllerProvider;

    @Inject
    public ScanHelper(Provider<ActivityRouter> routerProvider, Provider<IgnoredResultDao> ignoredResultDaoProvider,
                      Provider<VulnerabilityScannerResultDao> vulnerabilityScannerResultDaoProvider,
                      Provider<AppInstallShieldManager> appInstallShieldManagerProvider,
                      Provider<WebShieldController> webShieldControllerProvider) {
        this.routerProvider = routerProvider;
        this.ignoredResultDaoProvider = ignoredResultDaoProvider;
        this.vulnerabilityScannerResultDaoProvider = vulnerabilityScannerResultDaoProvider;
        this.appInstallShieldManagerProvider = appInstallShieldManagerProvider;
        this.webShieldControllerProvider = webShieldControllerProvider;
    }

    public VulnerabilityActionHandler create(Activity activity) {
        return new VulnerabilityActionHandler(activity, routerProvider.get(), ignoredResultDaoProvider.get(),
                vulnerabilityScannerResultDaoProvider.get(), appInstallShieldManagerProvider.get(),
                webShieldControllerProvider.get());
    }
}
