package com.obvivik.permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.toolkit.logging.Logger;

/**
 * Watches the usage stats app-op of this app. When the user grants usage access (the mode turns
 * allowed from another state), the app is brought back to the front.
 */
public class UsageStatsListener implements AppOpsManager.OnOpChangedListener {

    private final Context context;
    private int state;

    private UsageStatsListener(Context context, int state) {
        this.context = context.getApplicationContext();
        this.state = state;
    }

    public static UsageStatsListener create(Context context, int currentState) {
        return new UsageStatsListener(context, currentState);
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        if (!AppOpsManager.OPSTR_GET_USAGE_STATS.equals(op) || !context.getPackageName().equals(packageName)) {
            return;
        }
        int newState = new AppOpsHelper(context).getUsageStatsMode(op, false);
        boolean granted = newState == AppOpsManager.MODE_ALLOWED && state != AppOpsManager.MODE_ALLOWED;
        state = newState;
        if (granted) {
            Logger.log("UsageStatsListener", "usage access granted, returning to the app");
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
            }
        }
    }
}
