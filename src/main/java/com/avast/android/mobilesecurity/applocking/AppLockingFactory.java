/*
 * Builds AppLockController instances for Dagger from fifteen providers that it holds from
 * construction. Each get or create call resolves twelve of the providers on the spot. The
 * Charging, AppLockingDao and AccountRecoveryHelper providers are instead wrapped in
 * DoubleCheck.lazy, so those three are fetched only when the controller first asks for them and
 * are then reused by that controller. Nothing is cached here, so every call yields a new
 * controller. The static create method only forwards its providers to the constructor.
 */
package com.avast.android.mobilesecurity.applocking;

import android.app.KeyguardManager;
import android.content.Context;

import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.AdFeedLoader;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.charging.Charging;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.receiver.ScreenOnOffReceiver;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppExecShieldManager;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Several field names do not follow their types; for example, scanner holds the AppSettings
 * provider and settings holds the EventBus one. Wiring goes purely by argument position, so keep
 * the order in create matched to AppLockController's constructor.
 */
public final class AppLockingFactory implements Factory<AppLockController> {
    private final Provider<Context> context;
    private final Provider<Charging> charging;
    private final Provider<AppLockingDao> appLockingDao;
    private final Provider<AppSettings> scanner;
    private final Provider<AppExecShieldManager> shields;
    private final Provider<EventBus> settings;
    private final Provider<ScreenOnOffReceiver> receiver;
    private final Provider<NotificationCenter> notificationManager;
    private final Provider<ActivityLogHelper> activityLog;
    private final Provider<KeyguardManager> keyguardManager;
    private final Provider<AdFeedLoader> licenseManager;
    private final Provider<LicenseStatus> subscriptionManager;
    private final Provider<AccountRecoveryHelper> sessionTracker;
    private final Provider<PurchaseLauncher> subscriptionHelper;
    private final Provider<Tracker> lockStateTracker;

    /**
     * Only stores the providers and resolves none of them, so building the factory touches no
     * dependency until get or create runs.
     */
    public AppLockingFactory(
            final Provider<Context> context,
            final Provider<Charging> charging,
            final Provider<AppLockingDao> appLockingDao,
            final Provider<AppSettings> scanner,
            final Provider<AppExecShieldManager> shields,
            final Provider<EventBus> settings,
            final Provider<ScreenOnOffReceiver> receiver,
            final Provider<NotificationCenter> notificationManager,
            final Provider<ActivityLogHelper> activityLog,
            final Provider<KeyguardManager> keyguardManager,
            final Provider<AdFeedLoader> licenseManager,
            final Provider<LicenseStatus> subscriptionManager,
            final Provider<AccountRecoveryHelper> sessionTracker,
            final Provider<PurchaseLauncher> subscriptionHelper,
            final Provider<Tracker> lockStateTracker) {
        this.context = context;
        this.charging = charging;
        this.appLockingDao = appLockingDao;
        this.scanner = scanner;
        this.shields = shields;
        this.settings = settings;
        this.receiver = receiver;
        this.notificationManager = notificationManager;
        this.activityLog = activityLog;
        this.keyguardManager = keyguardManager;
        this.licenseManager = licenseManager;
        this.subscriptionManager = subscriptionManager;
        this.sessionTracker = sessionTracker;
        this.subscriptionHelper = subscriptionHelper;
        this.lockStateTracker = lockStateTracker;
    }

    @Override
    public AppLockController get() {
        // Delegates to create, so every lookup through the Dagger Factory contract yields a fresh
        // controller; any reuse has to come from whatever holds this factory.
        return create();
    }

    public AppLockController create() {
        // Arguments must stay in the exact order of AppLockController's constructor. A failure in
        // any of the twelve eager get calls surfaces here, while the three lazy dependencies can
        // fail only on first use inside the controller.
        return new AppLockController(
                this.context.get(),
                DoubleCheck.lazy(this.charging),
                DoubleCheck.lazy(this.appLockingDao),
                this.scanner.get(),
                this.shields.get(),
                this.settings.get(),
                this.receiver.get(),
                this.notificationManager.get(),
                this.activityLog.get(),
                this.keyguardManager.get(),
                this.licenseManager.get(),
                this.subscriptionManager.get(),
                DoubleCheck.lazy(this.sessionTracker),
                this.subscriptionHelper.get(),
                this.lockStateTracker.get());
    }

    /**
     * Performs no checks on its arguments, so a null provider goes unnoticed until create
     * dereferences or wraps it.
     */
    public static AppLockingFactory create(
            final Provider<Context> context,
            final Provider<Charging> charging,
            final Provider<AppLockingDao> appLockingDao,
            final Provider<AppSettings> scanner,
            final Provider<AppExecShieldManager> shields,
            final Provider<EventBus> settings,
            final Provider<ScreenOnOffReceiver> receiver,
            final Provider<NotificationCenter> notificationManager,
            final Provider<ActivityLogHelper> activityLog,
            final Provider<KeyguardManager> keyguardManager,
            final Provider<AdFeedLoader> licenseManager,
            final Provider<LicenseStatus> subscriptionManager,
            final Provider<AccountRecoveryHelper> sessionTracker,
            final Provider<PurchaseLauncher> subscriptionHelper,
            final Provider<Tracker> lockStateTracker) {

        return new AppLockingFactory(
                context,
                charging,
                appLockingDao,
                scanner,
                shields,
                settings,
                receiver,
                notificationManager,
                activityLog,
                keyguardManager,
                licenseManager,
                subscriptionManager,
                sessionTracker,
                subscriptionHelper,
                lockStateTracker);
    }
}
