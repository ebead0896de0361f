/*
 * Runs as a sticky, bindable service that keeps the data-usage notifications in step with the
 * totals from the injected DataUsageLoader. onCreate injects the fields, passes itself to mBus.b
 * and registers as a totals listener; each totals callback updates the today, period, limit and
 * persistent notifications, then the permission notification. onStartCommand and the two @Subscribe
 * handlers show or hide the persistent notification from the settings. Showing it also asks the
 * loader to refresh, so its initial 0 is soon replaced. Bound clients get DataUsageBinder, which
 * forwards listener calls and refresh to the same loader. onDestroy undoes the registrations and
 * removes the persistent notification.
 */
package com.avast.android.mobilesecurity.app.datausage.loader;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DataUsageFeatureEvent;
import com.obvivik.tablet.billing.DataUsagePermaNotificationEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionRevokedListener;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.app.datausage.DataUsageUtils;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory;
import com.avast.android.mobilesecurity.datausage.notification.PermaNotificationFactory;
import com.avast.android.mobilesecurity.service.BaseService;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.notification.NotificationCenter;

import dagger.Lazy;

import javax.inject.Inject;

public class DataUsageLoaderService extends BaseService
        implements PermissionRevokedListener, DataUsageLoader.TotalsListener {

    @Inject
    DataUsageNotificationFactory mNotificationFactory;
    @Inject
    NotificationCenter mNotificationManager;
    @Inject
    DataUsageLoader mDataUsageLoader;
    @Inject
    AppSettings mSettings;
    @Inject
    EventBus mBus;
    @Inject
    PermaNotificationFactory mPermaNotificationFactory;
    @Inject
    Lazy<PermissionsMonitor> mSystemPermissionListenerManager;

    /**
     * One binder instance serves every client, so all of them reach the same loader.
     */
    private final IBinder binder = new DataUsageBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication app = MobileSecurityApplication.get(this);
        app.getComponent().inject(this);
        mBus.register(this);
        // With the AbstractDataUsageLoader subclasses, the first listener starts the loader's
        // updates. This listener is also called back at once with the cached totals, which are -1
        // before any load, and onTotalsUpdated ignores that.
        mDataUsageLoader.addTotalsListener(this);

        // Watching for revocation needs API 21 or above; a revocation ends in onPermissionRevoked.
        if (Build.VERSION.SDK_INT >= 21) {
            registerPermissionListener("android:get_usage_stats");
        }
    }

    @Override
    public void onDestroy() {
        // clearListeners also drops every listener that clients added through the binder, so they
        // get no more callbacks after this.
        mDataUsageLoader.clearListeners();
        // Removing this listener after the clear finds no listener left, so the loader stops its
        // updates.
        mDataUsageLoader.removeTotalsListener(this);
        mBus.unregister(this);
        hidePermaNotification();
        releasePermissionListener();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isKillSwitchOff()) {
            FeatureTags.common.debug("DataUsageLoaderService is disabled by a killswitch.");
            return stopSelfNotSticky();
        }

        // Handle perma notification
        if (isPermaNotificationEnabled()) {
            showPermaNotification();
        } else {
            hidePermaNotification();
        }

        // Handle standard notifications
        updateNotifications();

        // START_STICKY lets the system recreate the service after it is killed. The intent is
        // never read, so a null intent on restart is fine.
        return START_STICKY;
    }

    /**
     * A negative period means no total has been loaded yet (the -1 cache, or NoOpDataUsageLoader),
     * so every notification and the permission check are left unchanged.
     */
    @Override
    public void onTotalsUpdated(long period, long today) {
        if (period < 0) {
            return;
        }

        mNotificationFactory.updateTodayNotification(today);
        mNotificationFactory.updatePeriodNotification(period);
        mNotificationFactory.updateLimitNotification(period);

        if (isPermaNotificationEnabled()) {
            mPermaNotificationFactory.updateNotification(period);
        }

        // Permission is checked again on every totals update, so a lost phone-state permission
        // hides usage notifications at the next load.
        updateNotifications();
    }

    /**
     * Both event handlers repeat the show-or-hide choice of onStartCommand, so a settings change
     * takes effect without restarting the service.
     */
    @Subscribe
    public void onDataUsagePermaNotificationEvent(DataUsagePermaNotificationEvent event) {
        if (!isKillSwitchOff()) {
            return;
        }

        if (isPermaNotificationEnabled()) {
            showPermaNotification();
        } else {
            hidePermaNotification();
        }
    }

    @Subscribe
    public void onDataUsageFeatureEvent(DataUsageFeatureEvent event) {
        if (!isKillSwitchOff()) {
            return;
        }

        if (isPermaNotificationEnabled()) {
            showPermaNotification();
        } else {
            hidePermaNotification();
        }
    }

    /**
     * The notification is built with 0 usage and shown under id 5555 with the perma tag. The
     * refresh that follows brings real totals through onTotalsUpdated. hidePermaNotification must
     * cancel the same id and tag pair.
     */
    private void showPermaNotification() {
        mNotificationManager.showForeground(
                this,
                5555,
                R.id.notification_data_usage_perma,
                mPermaNotificationFactory.createNotification(mPermaNotificationFactory.createContentView(0), mPermaNotificationFactory.createBigContentView(0)),
                false
        );
        mDataUsageLoader.refresh();
    }

    private void hidePermaNotification() {
        mNotificationManager.cancelForeground(this, 5555, R.id.notification_data_usage_perma);
    }

    /**
     * Both the feature switch and the persistent-notification switch must be on.
     */
    private boolean isPermaNotificationEnabled() {
        return mSettings.getDataUsage().isFeatureEnabled() && mSettings.getDataUsage().isPermaNotificationEnabled();
    }

    /**
     * Without phone-state permission, the persistent-notification setting is switched off for
     * good. It stays hidden after the permission returns until the user enables it again. All
     * usage notifications are cancelled and only the permission prompt remains.
     */
    private void updateNotifications() {
        if (!DataUsageUtils.hasPhoneStatePermission(getApplicationContext())) {
            // Clear the preference, the perma notification has to be enabled again
            mSettings.getDataUsage().setPermaNotificationEnabled(false);
            hidePermaNotification();
            // Update the notifications
            mNotificationFactory.cancelLimitNotification();
            mNotificationFactory.cancelTodayNotification();
            mNotificationFactory.cancelPeriodNotification();
            mNotificationFactory.showPermissionNotification();
        } else {
            // Update permission notification
            mNotificationFactory.cancelPermissionNotification();
        }
    }

    /**
     * The monitor is behind a dagger Lazy, so it is created only on the first get().
     */
    @TargetApi(21)
    private void registerPermissionListener(String permission) {
        PermissionsMonitor listenerManager = mSystemPermissionListenerManager.get();
        listenerManager.setRevokedListener(this);
        listenerManager.startWatching(permission);
    }

    @TargetApi(21)
    private void releasePermissionListener() {
        PermissionsMonitor listenerManager = mSystemPermissionListenerManager.get();
        listenerManager.stopWatching();
        listenerManager.setRevokedListener(null);
    }

    @Override
    public void onPermissionRevoked() {
        updateNotifications();
    }

    /**
     * Does nothing when data usage is disabled; otherwise it starts the service through
     * ServiceStarter.startServiceCompat.
     */
    public static void startIfEnabled(Context context, AppSettings appSettings) {
        if (!DataUsageUtils.isDataUsageEnabled(context, appSettings)) {
            return;
        }

        ServiceStarter.startServiceCompat(context, new Intent(context, DataUsageLoaderService.class));
    }

    /**
     * A plain Binder subclass with Java methods: clients in the same process cast the IBinder from
     * onBind and call these directly.
     */
    public class DataUsageBinder extends Binder {

        public void refresh() {
            mDataUsageLoader.refresh();
        }

        public void addListListener(DataUsageLoader.UsageListListener listener) {
            mDataUsageLoader.addListListener(listener);
        }

        public void addTotalsListener(DataUsageLoader.TotalsListener listener) {
            mDataUsageLoader.addTotalsListener(listener);
        }

        public void removeListListener(DataUsageLoader.UsageListListener listener) {
            mDataUsageLoader.removeListListener(listener);
        }

        public void removeTotalsListener(DataUsageLoader.TotalsListener listener) {
            mDataUsageLoader.removeTotalsListener(listener);
        }

    }

}
