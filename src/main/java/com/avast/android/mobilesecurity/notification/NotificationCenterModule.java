/*
 * Dagger module that exposes the notification library to the app's object graph. A single
 * NotificationCenterCore, taken from NotificationCenterHolder, supplies the singleton notification
 * manager, safeguard manager and push dispatcher, plus a push listener added to a set. The
 * NotificationCenter injected by the services in this package is a FilteredNotificationManager
 * wrapping the core's manager, so their show and cancel calls pass through it.
 */
package com.avast.android.mobilesecurity.notification;

import android.content.Context;

import com.obvivik.tablet.billing.FilteredNotificationManager;
import com.obvivik.tablet.billing.NotificationHelper;
import com.avast.android.dagger.Application;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.notification.NotificationCenterCore;
import com.avast.android.notification.internal.push.PushDispatcher;
import com.avast.android.notification.safeguard.SafeGuardManager;

import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

@dagger.Module
public class NotificationCenterModule {

    @Provides
    @Singleton
    public NotificationCenterCore provideNotificationCenter(NotificationCenterHolder holder) {
        return holder.getNotificationCenter();
    }

    @Provides
    @Singleton
    public NotificationCenter provideNotificationManager(@Application Context context, NotificationCenterCore notificationCenter) {
        return new FilteredNotificationManager(context, notificationCenter.getNotificationManager());
    }

    @Provides
    @Singleton
    public SafeGuardManager provideSafeGuardManager(NotificationCenterCore notificationCenter) {
        return notificationCenter.getSafeGuardManager();
    }

    @Provides
    @IntoSet
    public com.avast.android.push.ModulePushListener provideNotificationPush(NotificationCenterCore notificationCenter) {
        return notificationCenter.getPushListener();
    }

    @Provides
    @Singleton
    public PushDispatcher provideInternalPushDispatcher(NotificationCenterCore notificationCenter) {
        return notificationCenter.getPushDispatcher();
    }

    @Provides
    @Singleton
    public NotificationHelper provideHelper() {
        return new NotificationHelper();
    }
}
