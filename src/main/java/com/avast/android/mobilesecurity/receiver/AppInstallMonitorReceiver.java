/*
 * A singleton listens for package install and removal broadcasts. It posts install and uninstall
 * events to the event bus, disables firewall blocking for packages that were uninstalled, and asks
 * the app-locking notification service to react to sensitive apps. The receiver is built through
 * constructor injection and has to be started by calling register. Each broadcast has to pass the
 * superclass gate, a null check on its data, and the EULA check before any of this work happens.
 */
package com.avast.android.mobilesecurity.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.obvivik.tablet.billing.AppInstalledEvent;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchReceiver;
import com.obvivik.tablet.billing.PackageNameResolver;
import com.obvivik.tablet.billing.UsageAccessUtils;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.applocking.AppLockingUtils;
import com.avast.android.mobilesecurity.eula.EulaHelper;
import com.avast.android.mobilesecurity.firewall.db.dao.FirewallRulesDao;
import com.avast.android.mobilesecurity.notification.AppLockingNotificationService;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppInstallMonitorReceiver extends KillSwitchReceiver {

    /**
     * The bus and the firewall DAO are Lazy, so each one is only resolved the first time get() is
     * called, which happens inside onReceive.
     */
    private final Lazy<EventBus> bus;
    private final Context appContext;
    private final Lazy<FirewallRulesDao> firewallRuleDao;
    private final EulaHelper eulaManager;


    @Inject
    public AppInstallMonitorReceiver(@Application Context context, Lazy<EventBus> bus, Lazy<FirewallRulesDao> firewallRuleDao, EulaHelper eulaManager) {
        appContext = context;
        this.bus = bus;
        this.firewallRuleDao = firewallRuleDao;
        this.eulaManager = eulaManager;
    }

    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI as their data, and a filter with actions but no
        // data scheme would not match them. This line is therefore what lets the filter receive
        // those broadcasts at all.
        filter.addDataScheme("package");
        appContext.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if(!isBlocked()) {
            FeatureTags.common.debug("AppInstallMonitorReceiver is disabled by killswitch.");
            return;
        }

        // Both branches below read the package name from the intent data, so a null intent, null
        // data or null context ends handling early.
        if (intent == null || intent.getData() == null || context == null) {
            return;
        }

        MobileSecurityApplication.from(context).getComponent().inject(this);

        // Until the EULA is accepted, no bus event, firewall change or notification comes
        // from any package broadcast.
        if (!eulaManager.isEulaAccepted()) {
            return;
        }

        String action = intent.getAction();
        Uri data = intent.getData();

        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {

            String packageName = PackageNameResolver.getPackageName(data);
            // EXTRA_REPLACING is true when the removal is part of an update. Skipping that case
            // stops an update from being treated as an uninstall, and its block rule is not
            // disabled.
            boolean mReplacingPackage = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            if (!TextUtils.isEmpty(packageName) && !mReplacingPackage) {
                bus.get().post(new AppUninstalledEvent(packageName));
                firewallRuleDao.get().disableBlockForPackage(packageName);

                boolean isSensitive = AppLockingUtils.isSensitive(packageName);
                FeatureTags.appLock.debug("App uninstalled: " + packageName + "; is sensitive=" + isSensitive);

                if (isSensitive) {
                    // The notification service is only called below Lollipop, or when
                    // UsageAccessUtils reports that the permission is not granted. On Lollipop and
                    // above with the permission granted, a sensitive app only gets a log line.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ||
                            !UsageAccessUtils.isPermissionGranted(context)) {
                        AppLockingNotificationService.scheduleUninstalled(context, packageName);
                    }
                }
            }
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {

            // An empty or null package name skips the whole branch, so no event is posted for it.
            String packageName = PackageNameResolver.getPackageName(data);
            if (!TextUtils.isEmpty(packageName)) {
                bus.get().post(new AppInstalledEvent(packageName));

                boolean isSensitive = AppLockingUtils.isSensitive(packageName);
                FeatureTags.appLock.debug("App installed: " + packageName + "; is sensitive=" + isSensitive);
                if (isSensitive) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ||
                            !UsageAccessUtils.isPermissionGranted(context)) {
                        AppLockingNotificationService.scheduleInstalled(context, packageName);
                    }
                }
            }
        }
    }
}
