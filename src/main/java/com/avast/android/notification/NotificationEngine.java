/*
 * The notification engine: made once from a NotificationConfig (init), it posts the app's
 * notifications to the platform through its notification manager, asking its safe guard first, and
 * takes the engine's push messages. updateConfig hands it the user's new marketing choice.
 */
package com.avast.android.notification;

import android.app.NotificationChannel;
import android.app.Service;

import com.avast.android.notification.internal.push.PushDispatcher;
import com.avast.android.notification.safeguard.SafeGuardManager;
import com.avast.android.push.ModulePushListener;

public class NotificationEngine implements NotificationCenterCore {

    private volatile NotificationConfig config;
    private final SafeGuardManager safeGuardManager;
    private final NotificationCenter notificationManager;
    private final PushDispatcher pushDispatcher;

    private NotificationEngine(NotificationConfig config) {
        this.config = config;
        this.safeGuardManager = new SafeGuardManager(config.getConsentDenied());
        this.notificationManager = new SafeGuardedNotificationManager(new TrackingNotificationManager(config.getContext()));
        this.pushDispatcher = new PushDispatcher(config.getContext(), notificationManager, config.getSmallIcon());
    }

    public static NotificationEngine init(NotificationConfig config) {
        return new NotificationEngine(config);
    }

    public void updateConfig(NotificationConfig config) {
        this.config = config;
        safeGuardManager.setConsentDenied(config.getConsentDenied());
    }

    public NotificationConfig getConfig() {
        return config;
    }

    @Override
    public NotificationCenter getNotificationManager() {
        return notificationManager;
    }

    @Override
    public SafeGuardManager getSafeGuardManager() {
        return safeGuardManager;
    }

    @Override
    public ModulePushListener getPushListener() {
        return pushDispatcher;
    }

    @Override
    public PushDispatcher getPushDispatcher() {
        return pushDispatcher;
    }

    /** Posts through the platform, except what the safe guard holds back. */
    private final class SafeGuardedNotificationManager implements NotificationCenter {

        private final NotificationCenter delegate;

        SafeGuardedNotificationManager(NotificationCenter delegate) {
            this.delegate = delegate;
        }

        @Override
        public void createChannel(NotificationChannel channel) {
            delegate.createChannel(channel);
        }

        @Override
        public void show(int notificationBuilderId, int notificationId, AppNotification builder) {
            if (safeGuardManager.canShow(builder)) {
                delegate.show(notificationBuilderId, notificationId, builder);
            }
        }

        @Override
        public void show(int notificationBuilderId, int requestCode, AppNotification builder, boolean oneShot) {
            if (safeGuardManager.canShow(builder)) {
                delegate.show(notificationBuilderId, requestCode, builder, oneShot);
            }
        }

        @Override
        public void show(int notificationBuilderId, String tag, int notificationId, AppNotification builder) {
            if (safeGuardManager.canShow(builder)) {
                delegate.show(notificationBuilderId, tag, notificationId, builder);
            }
        }

        @Override
        public void showForeground(Service service, int notificationBuilderId, int notificationId, AppNotification builder) {
            delegate.showForeground(service, notificationBuilderId, notificationId, builder);
        }

        @Override
        public void showForeground(Service service, int notificationBuilderId, int requestCode, AppNotification builder, boolean oneShot) {
            delegate.showForeground(service, notificationBuilderId, requestCode, builder, oneShot);
        }

        @Override
        public void cancelForeground(Service service, int notificationBuilderId, int notificationId) {
            delegate.cancelForeground(service, notificationBuilderId, notificationId);
        }

        @Override
        public void cancel(int notificationBuilderId, int notificationId) {
            delegate.cancel(notificationBuilderId, notificationId);
        }
    }
}
