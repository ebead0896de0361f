/*
 * Connects the Charging library singleton to the app. initCharging configures it once with the
 * application context, a callback object, the feed tool and Burger, and records the charging
 * variant as a tracker custom dimension. migrateSettings moves an older stored enabled flag into
 * ChargingScreenController, but only after initialization has happened. The inner
 * ChargingCallbacks class receives library events and routes them to the controller, the
 * notification center, the feed tool's card, the tracker and Firebase Analytics. Both public
 * methods are synchronized on this manager, so initialization and migration never interleave.
 */
package com.avast.android.mobilesecurity.chargingscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FeedViewEvent;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.burger.Burger;
import com.avast.android.charging.Charging;
import com.avast.android.charging.ChargingConfig;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.settings.SettingsChargingBoosterActivity;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.IntentFactory;
import com.avast.android.mobilesecurity.view.CardLifecycleListener;
import com.avast.android.notification.NotificationCenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChargingManager {

    private final Context context;
    private final Charging charging;

    private final NotificationCenter notifications;
    private final Lazy<ChargingScreenController> controller;
    private final Lazy<ChargingFeedTool> chargingFeed;
    private final Lazy<Tracker> eventBus;
    private final Lazy<FirebaseAnalytics> analytics;
    private final Lazy<Burger> burger;

    @Inject
    public ChargingManager(@Application Context context, NotificationCenter notifications,
                           Lazy<ChargingScreenController> controller, Lazy<ChargingFeedTool> chargingFeed,
                           Lazy<Tracker> eventBus, Lazy<FirebaseAnalytics> analytics, Lazy<Burger> burger) {
        this.context = context;
        this.notifications = notifications;
        this.controller = controller;
        this.chargingFeed = chargingFeed;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.burger = burger;
        // Charging comes from its static singleton rather than from injection, so every
        // ChargingManager works on the same library state.
        this.charging = Charging.getInstance();
    }

    public synchronized void initCharging() {
        // The isInitialized check turns repeated calls, including those made through getCharging,
        // into no-ops after the first.
        if (!charging.isInitialized()) {
            charging.init(ChargingConfig.builder()
                    .setContext(context.getApplicationContext())
                    .setCallback(new ChargingCallbacks())
                    .setFeedTool(chargingFeed.get())
                    .setBurger(burger.get())
                    .build());
            // The custom dimension index comes from a resource and is set only on the call that
            // performs initialization.
            eventBus.get().setCustomDimension(context.getResources().getInteger(R.integer.ga_custom_dimension_charging_screen),
                    String.valueOf(charging.getVariant()));
        }
    }

    /**
     * Migrates the charging screen setting from the old Fast Charging preferences.
     */
    public synchronized void migrateSettings() {
        // Returns without touching the old preferences, so the key is kept and a later call made
        // after initCharging can still migrate it.
        if (!charging.isInitialized()) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("FAST_CHARGING_CONF_FILE", Context.MODE_PRIVATE);
        // contains is checked first, so a missing key never pushes false into the controller.
        if (prefs.contains("KEY_ENABLED")) {
            boolean enabled = prefs.getBoolean("KEY_ENABLED", false);
            FeatureTags.dataMigration.debug("Migrated Charging screen enabled: " + enabled);
            // Goes through setEnabled, so a migrated true is dropped when the feature resource is
            // off, yet the old key is still removed below.
            controller.get().setEnabled(enabled);
            // the old key is dropped once migrated
            prefs.edit().remove("KEY_ENABLED").apply();
        }
    }

    /**
     * Package-private accessor that makes sure initialization has run before handing out the
     * instance.
     */
    Charging getCharging() {
        initCharging();
        return charging;
    }

    /**
     * The Charging library invokes these methods; the empty overrides mean those events are
     * ignored.
     */
    private class ChargingCallbacks implements Charging.Callback {
        @Override
        public void onPromoNotificationRequested() {
            controller.get().showPromoNotification();
        }

        @Override
        public void onCancelPromoNotification() {
            controller.get().cancelNotification();
        }

        @Override
        public void onChargingScreenShown() {

        }

        @Override
        public void onChargingScreenDisabled() {
            // Disables first, then shows the notice only when the feature resource is on. It uses
            // the same first id as the promo notification but a different resource id.
            controller.get().setEnabled(false);
            if (controller.get().isFeatureAvailable()) {
                notifications.show(4444, R.id.notification_charging_screen_disabled,
                        ChargingNotifications.createDisabledNotification(context));
            }
        }

        @Override
        public void onSettingsRequested() {
            List<Intent> allIntents = new ArrayList<>();
            // On large tablets the main activity is left out, so settings opens alone. Otherwise
            // the main activity clears the task and sits under settings in the back stack.
            if (!DeviceUtils.isLargeTablet(context)) {
                Intent mainActivityIntent = MainActivityV2.createIntent(context);
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                allIntents.add(mainActivityIntent);
            }
            allIntents.add(IntentFactory.createIntent(context, SettingsChargingBoosterActivity.class, 36, null));
            // startActivities launches the array in order, so the last intent, settings, ends up
            // on top.
            context.startActivities(allIntents.toArray(new Intent[allIntents.size()]));
        }

        @Override
        public void onFeedViewed(String origin) {
            eventBus.get().track(new FeedViewEvent(origin));
        }

        @Override
        public void onChargingScreenClosed() {

        }

        @Override
        public void onCardStart() {
            // Card lifecycle events go to the feed tool's single shared card, which is created on
            // first access.
            CardLifecycleListener listener = chargingFeed.get().getCardView();
            if (listener != null) {
                listener.onResume();
            }
        }

        @Override
        public void onScreenShown(Activity chargingActivity) {
            logScreenView(chargingActivity);
        }

        private void logScreenView(Activity chargingActivity) {
            // Reports the charging activity to Firebase Analytics under a fixed screen name.
            analytics.get().setCurrentScreen(chargingActivity, "charging_booster", null);
        }

        @Override
        public void onPowerDisconnected() {

        }

        @Override
        public void onCardStop() {
            CardLifecycleListener listener = chargingFeed.get().getCardView();
            if (listener != null) {
                listener.onPause();
            }
        }

        @Override
        public void onCardDestroy() {
            CardLifecycleListener listener = chargingFeed.get().getCardView();
            if (listener != null) {
                listener.onDestroy();
            }
        }

        @Override
        public void onPowerConnected() {

        }
    }
}
