/*
 * Turns system battery broadcasts into deduplicated bus events. onReceive builds a
 * BatteryChangeEvent from the intent, or from the sticky battery intent when the action is
 * anything else. It drops events that report charging on an unplugged source. It posts the rest
 * only if they differ from the last posted one or more than two seconds have passed. A
 * BatteryLevelEvent can follow each posted change, and the static helpers read the sticky intent
 * on demand.
 */
package com.avast.android.battery.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obvivik.tablet.billing.AppLog;
import com.obvivik.tablet.billing.BatteryChangeEvent;
import com.obvivik.tablet.billing.BatteryLevelEvent;
import com.obvivik.tablet.billing.BatteryStatus;
import com.obvivik.tablet.billing.ChargingState;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.PowerSource;
import com.avast.android.battery.internal.config.ConfigProvider;
import com.avast.android.battery.internal.di.BatteryComponent;

import javax.inject.Inject;

public class BatteryMonitorReceiver extends BroadcastReceiver {
    private static BatteryMonitorReceiver instance; // to avoid registering multiple receivers

    private long lastEventTimeMillis;   // if same event is about to be sent in a short time window, skip it

    // use singleton pattern for receiver registration to avoid multiple registration
    public static synchronized void register(Context context) {
        // Registering through the application context keeps the receiver off the caller's
        // lifetime, and the synchronized null check means the dedup state lives on one object.
        if (instance == null) {
            instance = new BatteryMonitorReceiver();

            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            context.getApplicationContext().registerReceiver(instance, intentFilter);
        }
    }

    // sticky battery intent
    private static Intent getStickyBatteryIntent(Context context) {
        // A null receiver makes registerReceiver return the current sticky ACTION_BATTERY_CHANGED
        // intent without subscribing; any exception is logged and becomes null, so callers only
        // check for null.
        try {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            return context.getApplicationContext().registerReceiver(null, intentFilter);
        } catch (Exception ex) {
            AppLog.LOGGER.e(ex, "Failed to obtain ACTION_BATTERY_CHANGED intent.");
            return null;
        }
    }

    public static BatteryStatus getBatteryStatus(Context context) {
        Intent stickyBatteryIntent = getStickyBatteryIntent(context);
        if (stickyBatteryIntent == null) {
            return null;
        }

        // The flag is the negation of the power source detection setting, the same value onReceive
        // hands to BatteryChangeEvent.
        boolean onBattery = !BatteryComponent.getInstance().getConfigProvider().getConfig().isPowerSourceDetectionEnabled();
        return new BatteryStatus(stickyBatteryIntent, onBattery);
    }

    /**
     * Returns the battery level, or 0 if the battery status is unavailable.
     */
    public static float getBatteryLevel(Context context) {
        // A failed sticky lookup and a truly empty battery both yield 0.0f here.
        BatteryStatus batteryStatus = getBatteryStatus(context);
        if (batteryStatus == null) {
            return 0.0f;
        }
        return batteryStatus.getLevel();
    }

    @Inject
    EventBus mBus;

    @Inject
    ConfigProvider mConfigProvider;

    private BatteryChangeEvent lastBatteryEvent;
    private BatteryLevelEvent lastBatteryLevelEvent;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every broadcast, so mBus and mConfigProvider are refreshed from the
        // component before each use.
        BatteryComponent.getInstance().inject(this);

        String action = intent.getAction();
        if (action == null || !action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            intent = getStickyBatteryIntent(context); // get sticky intent
        }

        if (intent != null) {
            BatteryChangeEvent newBatteryEvent = new BatteryChangeEvent(intent, !mConfigProvider.getConfig().isPowerSourceDetectionEnabled());
            long now = System.currentTimeMillis();

            if (!isPowerUnplugged(newBatteryEvent)) {    // skip events reporting charging while unplugged
                // lastBatteryEvent is tested first because isSameBatteryState dereferences it.
                // Example: an identical state 1500 ms after the last post is dropped, and the same
                // state at 2500 ms is posted again.
                if (lastBatteryEvent == null || now - lastEventTimeMillis > 2000 || !isSameBatteryState(newBatteryEvent)) {
                    mBus.post(newBatteryEvent);
                    lastBatteryEvent = newBatteryEvent;
                    lastEventTimeMillis = now;

                    // post BatteryLevelEvent
                    BatteryLevelEvent levelEvent = new BatteryLevelEvent(newBatteryEvent.getBatteryStatus());
                    // A timed repost with an unchanged percentage posts no level event, because
                    // this check runs only after a change event was posted.
                    if (lastBatteryLevelEvent == null || !isSameBatteryLevel(levelEvent)) {
                        mBus.post(levelEvent);
                        lastBatteryLevelEvent = levelEvent;
                    }
                }
            }
        }
    }

    // unplugged but reported as charging
    private boolean isPowerUnplugged(BatteryChangeEvent batteryEvent) {
        return batteryEvent.getBatteryStatus().getPowerSource() == PowerSource.UNPLUGGED
                && batteryEvent.getBatteryStatus().getChargingState() == ChargingState.CHARGING;
    }

    /**
     * Returns true if event carries the same state as the last posted one.
     */
    private boolean isSameBatteryState(BatteryChangeEvent newBatteryEvent) {
        // Power source, exact float level and charging state must all match; Float.compare returns
        // 0 for equal levels.
        return newBatteryEvent.getBatteryStatus().getPowerSource() == lastBatteryEvent.getBatteryStatus().getPowerSource()
                && Float.compare(newBatteryEvent.getBatteryStatus().getLevel(), lastBatteryEvent.getBatteryStatus().getLevel()) == 0
                && newBatteryEvent.getBatteryStatus().getChargingState() == lastBatteryEvent.getBatteryStatus().getChargingState();
    }

    /**
     * Returns true if event is about same battery level (percents).
     */
    private boolean isSameBatteryLevel(BatteryLevelEvent levelEvent) {
        // Levels are scaled by 100 and truncated, so 0.451 and 0.458 both give 45 and count as the
        // same, while 0.468 gives 46.
        return (int) (levelEvent.getBatteryStatus().getLevel() * 100) == (int) (lastBatteryLevelEvent.getBatteryStatus().getLevel() * 100);
    }
}
