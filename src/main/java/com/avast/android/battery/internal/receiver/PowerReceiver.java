/*
 * Posts plug and unplug changes as PowerSourceChangedEvents, but only while power source detection
 * is enabled in the config. A connect broadcast is resolved to a concrete source by reading
 * EXTRA_PLUGGED from the sticky battery intent, and is dropped when that yields UNPLUGGED or
 * UNKNOWN. A disconnect always posts UNPLUGGED. getPowerSource can also be called directly at any
 * time.
 */
package com.avast.android.battery.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.PowerSource;
import com.obvivik.tablet.billing.PowerSourceChangedEvent;
import com.avast.android.battery.internal.config.ConfigProvider;
import com.avast.android.battery.internal.di.BatteryComponent;

import javax.inject.Inject;

public class PowerReceiver extends BroadcastReceiver {
    // use singleton pattern for receiver registration to avoid multiple registration
    private static PowerReceiver instance;
    public static synchronized void register(Context context) {
        // One receiver handles both power actions, and the synchronized null check prevents a
        // second registration on the application context.
        if (instance == null) {
            instance = new PowerReceiver();

            IntentFilter onBroadcastReceiver = new IntentFilter();
            onBroadcastReceiver.addAction(Intent.ACTION_POWER_CONNECTED);
            onBroadcastReceiver.addAction(Intent.ACTION_POWER_DISCONNECTED);
            context.getApplicationContext().registerReceiver(instance, onBroadcastReceiver);
        }
    }

    // get power source right now
    public static PowerSource getPowerSource(Context context) {
        // With detection disabled, UNPLUGGED is returned without reading the battery intent.
        if (BatteryComponent.getInstance().getConfigProvider().getConfig().isPowerSourceDetectionEnabled()) {
            return PowerSource.getByPowerSource(getPluggedState(context));
        }

        return PowerSource.UNPLUGGED;
    }

    private static int getPluggedState(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatusIntent = context.getApplicationContext().registerReceiver(null, ifilter);

        if (batteryStatusIntent != null) {
            // -1 marks "no value", both for a missing extra and for a missing sticky intent;
            // getByPowerSource receives it unchanged.
            return batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        } else {
            return -1;
        }
    }

    @Inject
    EventBus mBus;

    @Inject
    ConfigProvider mConfigProvider;

    @Override
    public void onReceive(Context context, Intent intent) {
        // mBus being null marks an instance not yet injected, so injection happens once, on the
        // first broadcast.
        if (mBus == null) {
            // dependency injection
            BatteryComponent.getInstance().inject(this);
        }

        if (!mConfigProvider.getConfig().isPowerSourceDetectionEnabled()) {
            // power source reporting is disabled
            return;
        }

        // return if there's no intent action
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
            // The source is read from the sticky battery intent at this moment, not from the
            // connect broadcast itself.
            PowerSource source = getPowerSource(context);

            // ignore unplugged and unknown events
            if (source != PowerSource.UNPLUGGED && source != PowerSource.UNKNOWN) {
                mBus.post(new PowerSourceChangedEvent(source));
            }

        } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            mBus.post(new PowerSourceChangedEvent(PowerSource.UNPLUGGED));
        }
    }
}
