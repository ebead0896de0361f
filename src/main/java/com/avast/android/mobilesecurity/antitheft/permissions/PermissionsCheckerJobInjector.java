/*
 * Member injector that fills the three @Inject fields of PermissionsCheckerJob by calling each
 * provider's get() once per injection. The static setters can also assign a single field directly.
 */
package com.avast.android.mobilesecurity.antitheft.permissions;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications;
import com.avast.android.notification.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Performs field injection for {@link PermissionsCheckerJob}.
 */
public final class PermissionsCheckerJobInjector implements MembersInjector<Object> {

    private Provider<AppSettings> settingsProvider;
    private Provider<AntiTheftNotifications> notificationFactoryProvider;
    private Provider<NotificationCenter> notificationManagerProvider;

    public PermissionsCheckerJobInjector(
            Provider<AppSettings> settingsProvider,
            Provider<AntiTheftNotifications> notificationFactoryProvider,
            Provider<NotificationCenter> notificationManagerProvider) {
        this.settingsProvider = settingsProvider;
        this.notificationFactoryProvider = notificationFactoryProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Although the type is Object, the cast is unconditional, so any instance other than a
        // PermissionsCheckerJob throws ClassCastException.
        injectJobMembers((PermissionsCheckerJob) instance);
    }

    /**
     * Every field is overwritten on each call, so injecting the same job twice replaces the
     * earlier values.
     */
    public void injectJobMembers(PermissionsCheckerJob job) {
        setSettings(job, settingsProvider.get());
        setNotificationFactory(job, notificationFactoryProvider.get());
        setNotificationManager(job, notificationManagerProvider.get());
    }

    public static void setSettings(PermissionsCheckerJob job, AppSettings mSettings) {
        job.mSettings = mSettings;
    }

    public static void setNotificationFactory(PermissionsCheckerJob job, AntiTheftNotifications mNotificationFactory) {
        job.mNotificationFactory = mNotificationFactory;
    }

    public static void setNotificationManager(PermissionsCheckerJob job, NotificationCenter mNotificationManager) {
        job.mNotificationManager = mNotificationManager;
    }

}
