/*
 * Answers ordered broadcasts that coordinate which package has fast charging enabled. A GET_STATE
 * broadcast adds this app's package name to the shared result extras when this app is enabled and
 * no earlier receiver has claimed the slot. A SET_STATE broadcast stores the chosen package and
 * sends ToolkitMessenger message 85000 stating whether this app is that package.
 */
package app.velroto.avg.com.fastcharging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.velroto.avg.com.fastcharging.prefs.FastChargingPrefs;

import com.ixvozo.toolkit.ToolkitMessenger;
import com.ixvozo.toolkit.log2.Logger;

public class FastChargingStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.init();
        switch (intent.getAction()) {
            case "avg.com.fast.charging.action.GET_STATE": {
                handleGetState(context);
                break;
            }

            case "avg.com.fast.charging.action.SET_STATE": {
                handleSetState(context, intent);
                break;
            }
        }
    }

    private void handleGetState(Context context) {
        // Passing true creates the result bundle if there is none, so entries added by earlier
        // receivers of the ordered broadcast carry through to later ones.
        Bundle extras = getResultExtras(true);
        FastChargingPrefs prefs = new FastChargingPrefs(context);

        // Only set the enabled package if no other package registered
        if (!extras.containsKey("enabled_package") && prefs.isEnabled()) {
            String packageName = context.getPackageName();
            Logger.log("enabled package is set to: " + packageName);
            extras.putString("enabled_package", packageName);
        }
    }

    private void handleSetState(Context context, Intent intent) {
        String enabledPackage = intent.getStringExtra("enabled_package");
        FastChargingPrefs prefs = new FastChargingPrefs(context);
        prefs.setEnabledPackageName(enabledPackage);

        boolean isEnabled = false;
        // A null or empty package name means disabled; otherwise this app is enabled only on an
        // exact match with its own package name.
        if (!TextUtils.isEmpty(enabledPackage)) {
            isEnabled = enabledPackage.equals(context.getPackageName());
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("args_enabled_state", isEnabled);
        ToolkitMessenger.send(context, 85000, 0, bundle);
    }
}
