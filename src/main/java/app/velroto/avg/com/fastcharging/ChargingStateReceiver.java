/*
 * Opens FastChargingScreen when power is connected, or when the screen turns off while the device
 * is plugged in, and broadcasts kill_fragment when power is disconnected. Each launch first runs a
 * once-only task, guarded by a fixed key in FastChargingPrefs, that logs how many hours after
 * first start the screen was first shown. It then requests the animation only if at least 60
 * minutes have passed since the last stored animation date. FastChargingPrefs supplies both the
 * once-only guard and the dates.
 */
package app.velroto.avg.com.fastcharging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.velroto.avg.com.fastcharging.charging.FastChargingScreen;
import app.velroto.avg.com.fastcharging.feature.FastChargingInterfaceHolder;
import app.velroto.avg.com.fastcharging.prefs.AppStateStore;
import app.velroto.avg.com.fastcharging.prefs.FastChargingPrefs;

import com.ixvozo.toolkit.log2.Logger;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ChargingStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.log("[onReceive]: " + action);

        switch (action) {
            case Intent.ACTION_POWER_CONNECTED:
                launchScreen(context);
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                // the charging screen closes (FastChargingScreen's kill_fragment receiver)
                context.sendBroadcast(new Intent("kill_fragment"));
                break;
            case Intent.ACTION_SCREEN_OFF:
                // A screen-off event does not mean the device is charging, so the current plug
                // state is checked before relaunching.
                if (isPlugged(context)) {
                    launchScreen(context);
                }
                break;
        }
    }

    private boolean isPlugged(Context context) {
        // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent,
        // without subscribing to later broadcasts.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        assert intent != null;
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Only AC, USB and wireless count as plugged; 0 (unplugged) or a missing extra (-1) gives
        // false.
        return plugged == BatteryManager.BATTERY_PLUGGED_AC
                || plugged == BatteryManager.BATTERY_PLUGGED_USB
                || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }

    private void launchScreen(Context context) {
        recordFirstImpression(context);
        Intent intent = new Intent(context, FastChargingScreen.class);

        if (isInstalledLongEnough(context)) {
            intent.putExtra("SHOW_ANIMATION", true);
        }

        // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP reuses an
        // existing screen instance by clearing the activities above it, instead of stacking a
        // second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void recordFirstImpression(final Context context) {
        final AppStateStore appState = new FastChargingPrefs(context);
        appState.runOnce("SET_FIRST_IMPRESSION_ID", new Runnable() {
            @Override
            public void run() {
                java.util.Date installTime = appState.getFirstStartDate();
                java.util.Date now = new java.util.Date();
                long diffInMs = now.getTime() - installTime.getTime();
                // The conversion truncates, so 150 minutes gives 2 hours; the result is then cast
                // to int for the event value.
                long diffInHours = TimeUnit.HOURS.convert(diffInMs, TimeUnit.MILLISECONDS);

                FastChargingInterfaceHolder.getInterface(context).logEvent(context,
                        "boost_opt_in_overlay",
                        "first_impression_hours_after_install", null, Integer.valueOf((int) diffInHours));
            }
        });
    }

    private boolean isInstalledLongEnough(Context context) {
        FastChargingPrefs prefs = new FastChargingPrefs(context);
        Date animationDate = prefs.getLastAnimationDate();
        java.util.Date now = new java.util.Date();
        long diffInMs = now.getTime() - animationDate.getTime();
        // The conversion truncates, so 59 minutes 59 seconds counts as 59 and the animation is not
        // requested until a full hour has passed.
        long diffInMinutes = TimeUnit.MINUTES.convert(diffInMs, TimeUnit.MILLISECONDS);
        return diffInMinutes >= 60;
    }
}
