/*
 * Decides when to show the last known location notification and handles the follow-up.
 * startMonitoring subscribes to battery level and power source events when the kill switch allows
 * the feature. A battery level of 0.2 or less then runs shouldShowNotification, which also checks
 * elapsed time, the stolen and dial-launch state, and whether power is plugged in. When the
 * notification is acted on, the receiver calls showLowBatteryNotification, which leads to purchase
 * or turns on lock screen. The registered flags and powerSourcePlugged are mutable state shared
 * with the listener callbacks.
 */
package com.avast.android.mobilesecurity.antitheft.notification;

import android.content.Context;
import android.support.v4.app.TaskStackBuilder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.AntiTheftSdkSettings;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BatteryLevelListener;
import com.obvivik.tablet.billing.BatteryChargeLevel;
import com.obvivik.tablet.billing.DeviceStateEvents;
import com.obvivik.tablet.billing.EventSubscriber;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.PowerSource;
import com.obvivik.tablet.billing.PowerSourceListener;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.app.antitheft.AntiTheftActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.notification.NotificationCenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LastKnownLocationController {

    /**
     * Minimum time since the first app launch, in milliseconds; both intervals are compared
     * against System.currentTimeMillis.
     */
    private static final long LOW_BATTERY_INTERVAL = TimeUnit.DAYS.toMillis(5);
    /**
     * Minimum time since the stored last known location notification time.
     */
    private static final long LOCATION_INTERVAL = TimeUnit.DAYS.toMillis(30);

    private final Context context;
    private final LicenseStatus subscription;
    private final AppSettings settings;
    private final DeviceStateEvents eventBus;
    private final NotificationCenter notifier;
    private BatteryLevelListener locationListener;
    private PowerSourceListener batteryListener;
    private boolean locationListenerRegistered;
    private boolean batteryListenerRegistered;
    /**
     * Starts false and changes only on power source events, so before the first event the device
     * counts as unplugged.
     */
    private boolean powerSourcePlugged;
    private final PurchaseLauncher notificationFactory;
    private LastKnownLocationNotificationBuilder notificationBuilder;

    @Inject
    public LastKnownLocationController(@Application Context context, LicenseStatus subscription,
                                       AppSettings settings, DeviceStateEvents eventBus, NotificationCenter notifier, PurchaseLauncher notificationFactory,
                                       LastKnownLocationNotificationBuilder notificationBuilder) {

        this.context = context;
        this.subscription = subscription;
        this.settings = settings;
        this.eventBus = eventBus;
        this.notifier = notifier;
        this.notificationFactory = notificationFactory;
        this.notificationBuilder = notificationBuilder;
        this.locationListener = new BatteryLevelListener() {
            @Override
            public void onBatteryStatusChanged(final BatteryChargeLevel batteryStatus) {
                onBatteryLevelChanged(batteryStatus);
            }
        };
        this.batteryListener = new PowerSourceListener() {
            @Override
            public void onPowerSourceChanged(final PowerSource powerSource) {
                powerSourcePlugged = powerSource.isPowerSourcePlugged();
            }
        };
    }

    /**
     * Calling this twice is harmless, because the registered flags stop a listener from being
     * added a second time.
     */
    public void startMonitoring() {
        if (settings.killSwitch().isLastKnownLocationEnabled()) {
            registerBatteryListener();
            registerLocationListener();
        }
    }

    /**
     * Removes both listeners whatever the flags say and then clears the flags, so a later
     * startMonitoring registers them again.
     */
    public void stopMonitoring() {
        eventBus.battery().removeBatteryLevelListener(locationListener);
        locationListenerRegistered = false;

        eventBus.battery().removePowerSourceListener(batteryListener);
        batteryListenerRegistered = false;
    }

    public void showNotificationIfNeeded() {
        if (shouldShowNotification()) {
            // Posted under 4444 with this resource id; cancelNotification removes it with the same
            // pair.
            notifier.show(4444, R.id.notification_last_known_location, notificationBuilder.buildNotification());
            settings.antiTheft().setLastKnownLocationNotificationShown();
        }
    }

    /**
     * Runs when the notification is acted on. With an expired subscription, the intents end with a
     * purchase screen whose category suffix is an underscore plus the variant. For example,
     * lkl_notification_v2 gives _lkl_notification_v2, and a null variant gives _null. Otherwise no
     * purchase intent is added, and lock screen is turned on in the AntiTheft settings if they
     * exist. The main screen is skipped on large tablets.
     */
    public void showLowBatteryNotification(String variant) {
        boolean needsPurchase = subscription.isExpired();

        TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
        if (!DeviceUtils.isLargeTablet(context)) {
            taskBuilder.addNextIntent(MainActivityV2.createIntent(context));
        }
        taskBuilder.addNextIntent(AntiTheftActivity.createIntent(context));
        if (needsPurchase) {
            taskBuilder.addNextIntent(notificationFactory.createPurchaseIntentWithCategory(context, "LAST_KNOWN_LOCATION_LOW_BATTERY_ALERT", "_" + variant));
        } else {
            AntiTheft antiTheft = AntiTheft.getInstance(context);

            // This local shadows the AppSettings field within the else branch.
            AntiTheftSdkSettings settings = antiTheft.getSettings();
            if (settings != null) {
                settings.setLockScreen(true);
            }
        }

        taskBuilder.startActivities();
    }

    public void cancelNotification() {
        notifier.cancel(4444, R.id.notification_last_known_location);
    }

    @EventSubscriber
    public void onLicenseChangedEvent(LicenseChangedEvent event) {
        // License type 2 removes the notification; other types leave it as it is.
        if (event.getLicenseType() == 2) {
            cancelNotification();
        }
    }

    private void registerLocationListener() {
        if (!locationListenerRegistered) {
            eventBus.battery().addBatteryLevelListener(locationListener);
            locationListenerRegistered = true;
        }
    }

    private void registerBatteryListener() {
        if (!batteryListenerRegistered) {
            eventBus.battery().addPowerSourceListener(batteryListener);
            batteryListenerRegistered = true;
        }
    }

    private void onBatteryLevelChanged(BatteryChargeLevel batteryStatus) {
        // A null status is ignored rather than treated as low.
        if (batteryStatus == null) {
            return;
        }
        // only show when battery is low
        if (batteryStatus.getLevel() <= 0.2f) {
            // For example, a level of 0.15 triggers a check and 0.25 does not; every low-level
            // event repeats the full check.
            showNotificationIfNeeded();
        }
    }

    private boolean shouldShowNotification() {
        AntiTheft antiTheft = AntiTheft.getInstance(context);
        // Stolen if either AntiTheft reports it or the app settings have it marked.
        boolean isConfirmedAsStolen = antiTheft.isStolen() || settings.antiTheft().isMarkedAsStolen();

        // This local AntiTheftSdkSettings shadows the AppSettings field, which is why the rest of
        // the method reaches the field through this.settings.
        AntiTheftSdkSettings settings = antiTheft.getSettings();
        // Dial launch blocks the notification only on a stolen device; null settings count as off.
        boolean isDialLaunchOn = isConfirmedAsStolen && settings != null && settings.isDialLaunch();
        boolean disabledByKs = !this.settings.killSwitch().isLastKnownLocationEnabled();
        long time = System.currentTimeMillis();

        // Every condition must hold. Example: a notification last shown 31 days ago and a first
        // launch 6 days ago pass both time checks. A first launch only 4 days ago fails the
        // five-day check.
        return time - this.settings.antiTheft().getLastKnownLocationNotificationTime() >= LOCATION_INTERVAL
                && time - this.settings.appInfo().getFirstLaunchTime() >= LOW_BATTERY_INTERVAL
                && !disabledByKs // if kill switch is on, skip
                && !isDialLaunchOn
                && !powerSourcePlugged; // if power source is plugged, skip
    }
}
