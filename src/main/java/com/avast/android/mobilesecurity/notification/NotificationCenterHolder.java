/*
 * Creates the notification engine once, on first use, and keeps it for the app's lifetime. Its
 * config draws on the app context, tracking, Burger and the current GDPR consent state.
 * updateNotificationCenter rebuilds that config and pushes it to an engine that already exists.
 * Both methods are synchronized on the holder, so creating and updating cannot overlap.
 */
package com.avast.android.mobilesecurity.notification;

import android.content.Context;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.Ffl2Manager;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.notification.NotificationConfig;
import com.avast.android.notification.NotificationEngine;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationCenterHolder {

    private final Context context;
    private final Tracker tracker;
    private final Lazy<Burger> burger;
    private final Ffl2Manager appInfo;
    private final ConsentStateProvider gdprHelper;

    /**
     * Stays null until the first getNotificationCenter call.
     */
    private NotificationEngine notificationCenter;

    @Inject
    public NotificationCenterHolder(@Application Context context, Tracker tracker,
                                    Lazy<Burger> burger, Ffl2Manager appInfo,
                                    ConsentStateProvider gdprHelper) {
        this.context = context;
        this.tracker = tracker;
        this.burger = burger;
        this.appInfo = appInfo;
        this.gdprHelper = gdprHelper;
    }

    /**
     * Thread-safe lazy creation: the first caller builds the engine from a fresh config, and every
     * later caller gets that same engine.
     */
    synchronized NotificationEngine getNotificationCenter() {
        if (notificationCenter == null) {
            notificationCenter = NotificationEngine.init(buildNotificationConfig());
        }
        return notificationCenter;
    }

    /**
     * Does nothing if the engine has not been created yet, because getNotificationCenter will
     * build its config from current state anyway. Call this after the consent state changes.
     */
    public synchronized void updateNotificationCenter() {
        if (notificationCenter != null) {
            notificationCenter.updateConfig(buildNotificationConfig());
        }
    }

    private NotificationConfig buildNotificationConfig() {
        // The consent value can be true, false or null. null stays null, meaning unknown, while
        // true becomes consentDenied false and false becomes consentDenied true.
        final Boolean consent = gdprHelper.getMarketingConsent();
        return new NotificationConfig.Builder()
                .setContext(context)
                .setTracker(tracker)
                .setFfl2Manager(appInfo)
                .setBurger(burger.get())
                .setSmallIcon(R.drawable.ic_notification_white)
                .setAccentColor(R.color.main_accent)
                .setConsentDenied(consent == null ? null : !consent)
                .build();
    }

}
