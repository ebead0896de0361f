/*
 * The device state the app follows, from the system's battery broadcast: the battery level (as a
 * fraction, 0 to 1) and the power source. The broadcast receiver is registered while at least
 * one listener is; a listener hears each change, and on registering the state the sticky
 * broadcast last gave.
 */
package com.obvivik.tablet.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.avast.android.dagger.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceStateEvents {

    private final Battery battery;

    @Inject
    public DeviceStateEvents(@Application Context context) {
        battery = new Battery(context.getApplicationContext());
    }

    public Battery battery() {
        return battery;
    }

    public static class Battery {

        private final Context context;
        private final List<BatteryLevelListener> levelListeners = new CopyOnWriteArrayList<>();
        private final List<PowerSourceListener> powerSourceListeners = new CopyOnWriteArrayList<>();
        private BatteryChargeLevel lastStatus;
        private PowerSource lastPowerSource;
        private boolean registered;

        private final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onBatteryChanged(intent);
            }
        };

        Battery(Context context) {
            this.context = context;
        }

        public void addBatteryLevelListener(BatteryLevelListener listener) {
            levelListeners.add(listener);
            if (!register() && lastStatus != null) {
                listener.onBatteryStatusChanged(lastStatus);
            }
        }

        public void removeBatteryLevelListener(BatteryLevelListener listener) {
            levelListeners.remove(listener);
            unregisterIfUnused();
        }

        public void addPowerSourceListener(PowerSourceListener listener) {
            powerSourceListeners.add(listener);
            if (!register() && lastPowerSource != null) {
                listener.onPowerSourceChanged(lastPowerSource);
            }
        }

        public void removePowerSourceListener(PowerSourceListener listener) {
            powerSourceListeners.remove(listener);
            unregisterIfUnused();
        }

        /**
         * @return true when the receiver was registered now (the sticky broadcast was then handed
         * to every listener)
         */
        private synchronized boolean register() {
            if (registered) {
                return false;
            }
            registered = true;
            Intent sticky = context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (sticky != null) {
                onBatteryChanged(sticky);
            }
            return true;
        }

        private synchronized void unregisterIfUnused() {
            if (registered && levelListeners.isEmpty() && powerSourceListeners.isEmpty()) {
                context.unregisterReceiver(receiver);
                registered = false;
            }
        }

        private void onBatteryChanged(Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                lastStatus = new BatteryChargeLevel(level / (float) scale);
                for (BatteryLevelListener listener : levelListeners) {
                    listener.onBatteryStatusChanged(lastStatus);
                }
            }
            PowerSource powerSource = PowerSource.getByPowerSource(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
            if (powerSource != lastPowerSource) {
                lastPowerSource = powerSource;
                for (PowerSourceListener listener : powerSourceListeners) {
                    listener.onPowerSourceChanged(powerSource);
                }
            }
        }
    }
}
