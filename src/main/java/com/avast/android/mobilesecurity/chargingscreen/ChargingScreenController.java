/*
 * Gates the charging screen on a boolean resource and drives the shared Charging object and the
 * stored notification settings from it. Enabling through setEnabled or promote checks that
 * resource first, then switches Charging on, turns off the promo flag and resets the charging
 * settings. A promo notification is shown only when more than 14 days have passed since the last
 * shown time, the promo flag is on, charging is off and the device supports the screen. The shown
 * time is saved before display. The notification center and tracker are lazy, so they are resolved
 * only when a notification or event is actually used.
 */
package com.avast.android.mobilesecurity.chargingscreen;

import android.content.Context;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.ChargingBoosterActivationEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.charging.Charging;
import com.avast.android.dagger.Application;
import com.avast.android.notification.AppNotification;
import com.avast.android.notification.NotificationCenter;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChargingScreenController {

    /**
     * Minimum gap between promo notifications: 14 days, which is 14 × 86,400,000 = 1,209,600,000
     * ms.
     */
    private static final long notificationInterval = TimeUnit.DAYS.toMillis(14);

    private final Context context;
    private final Charging charging;
    private final AppSettings chargingSettings;

    private final Lazy<NotificationCenter> notifications;
    private final Lazy<Tracker> eventBus;

    @Inject
    public ChargingScreenController(@Application Context context, Charging charging, AppSettings chargingSettings,
            Lazy<NotificationCenter> notifications, Lazy<Tracker> eventBus) {
        this.context = context;
        this.charging = charging;
        this.chargingSettings = chargingSettings;
        this.notifications = notifications;
        this.eventBus = eventBus;
    }

    /**
     * Every check below ANDs with this resource flag, so a false value blocks enabling, promotion
     * and notifications whatever Charging itself reports.
     */
    public boolean isFeatureAvailable() {
        return context.getResources().getBoolean(R.bool.charging_feature_available);
    }

    public void setEnabled(boolean enabled) {
        // Disabling always goes through; only enabling is refused when the feature resource is
        // off.
        if (enabled && !isFeatureAvailable()) {
            return;
        }
        charging.setEnabled(enabled);
        if (enabled) {
            // After enabling, the promo flag is cleared, so isPromotionEnabled and therefore
            // shouldShowNotification return false from then on.
            chargingSettings.getNotificationSettings().setChargingPromoEnabled(false);
            chargingSettings.getChargingSettings().reset();
        }
    }

    public boolean isChargingEnabled() {
        return charging.isEnabled();
    }

    public boolean isPromotionEnabled() {
        return isFeatureAvailable() && chargingSettings.getNotificationSettings().isChargingPromoEnabled();
    }

    /**
     * Only the promo notification flag changes here; Charging itself is not touched.
     */
    public void setSettingsEnabled(boolean enabled) {
        chargingSettings.getNotificationSettings().setChargingPromoEnabled(enabled);
    }

    /**
     * True only when the main enable flag and boost are both on.
     */
    public boolean isScreenActive() {
        return charging.isEnabled() && charging.isBoostEnabled();
    }

    /**
     * Toggles only boost on Charging; the main enable flag is set through setEnabled.
     */
    public void setChargingEnabled(boolean enabled) {
        charging.setBoostEnabled(enabled);
    }

    public boolean canShowScreen() {
        return isFeatureAvailable() && charging.isSupported();
    }

    public boolean isChargingScreenReady() {
        return isFeatureAvailable() && charging.canBeActivated();
    }

    public void promote(String origin) {
        if (isChargingScreenReady()) {
            // setEnabled returns nothing, so whether it took effect is read back through
            // isChargingEnabled just below.
            setEnabled(true);
            // show the screen right away if enabling succeeded
            if (isChargingEnabled()) {
                eventBus.get().track(new ChargingBoosterActivationEvent(true, origin));
                charging.showChargingScreen();
            }
        }
    }

    public void showPromoNotification() {
        if (shouldShowNotification()) {
            AppNotification notification = ChargingNotifications.createPromoNotification(context);
            if (notification != null) {
                // The time is stored only when a notification was built, so a null result leaves
                // the 14-day window where it was and a later request can try again.
                chargingSettings.getNotificationSettings().updateChargingPromoShownTime();
                // cancelNotification uses the same id pair, so it removes exactly this
                // notification.
                notifications.get().show(4444, R.id.notification_charging_screen_promote, notification);
            }
        }
    }

    public void cancelNotification() {
        notifications.get().cancel(4444, R.id.notification_charging_screen_promote);
    }

    private boolean shouldShowNotification() {
        if (!isFeatureAvailable()) {
            return false;
        }
        long lastNotificationTimestamp = chargingSettings.getNotificationSettings().getChargingPromoShownTime();
        // Example: last shown 15 days ago gives 1,296,000,000 ms, which is greater than
        // 1,209,600,000, so the result is true. Exactly 14 days fails because the comparison is
        // strict.
        boolean shouldShowNotificationBasedOnIntervals = (System.currentTimeMillis() - lastNotificationTimestamp) > notificationInterval;
        FeatureTags.charging.debug("Was last notification shown in more than " +
                TimeUnit.MILLISECONDS.toDays(notificationInterval) + " days? " + shouldShowNotificationBasedOnIntervals);
        // The interval is computed and logged first, even when a later condition then makes the
        // result false.
        return shouldShowNotificationBasedOnIntervals && isPromotionEnabled() && !isChargingEnabled() && canShowScreen();
    }
}
