/*
 * Receives broadcasts and, for battery-changed ones, passes the plug type and charge level to
 * FastChargingPrefs.onChargeUpdate; other actions are only logged.
 */
package app.velroto.avg.com.fastcharging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.velroto.avg.com.fastcharging.prefs.FastChargingPrefs;

import com.ixvozo.toolkit.log2.Logger;

public class BatteryChangeReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.log("[onReceive]: " + action);

        switch (action) {
            case Intent.ACTION_BATTERY_CHANGED:
                FastChargingPrefs prefs = new FastChargingPrefs(context);
                // If an extra is missing, the plug type defaults to -1, which matches none of the
                // BatteryManager plug constants, and the level defaults to 0.
                prefs.onChargeUpdate(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1),
                        intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
                break;
        }
    }
}
