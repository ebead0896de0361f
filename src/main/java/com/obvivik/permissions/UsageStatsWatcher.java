/*
 * Watches changes to the usage stats app op for this package through AppOpsHelper. It seeds a
 * UsageStatsListener with the mode current at start. The started flag turns repeated start() or
 * stop() calls into no-ops until the other one is called.
 */
package com.obvivik.permissions;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public class UsageStatsWatcher {
    private Context context;
    private UsageStatsListener listener;
    private boolean started = false;

    public UsageStatsWatcher(Context context) {
        this.context = context;
    }

    /**
     * Starts observing the usage stats permission state changes
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void start() {
        if (!started) {
            started = true;
            AppOpsHelper helper = new AppOpsHelper(context);
            // This op string is the one AppOpsHelper checks, so the result is MODE_ALLOWED or
            // MODE_IGNORED, never MODE_ERRORED.
            final int currentState = helper.getUsageStatsMode(AppOpsManager.OPSTR_GET_USAGE_STATS, false);
            listener = UsageStatsListener.create(context, currentState);
            helper.startWatching(AppOpsManager.OPSTR_GET_USAGE_STATS, listener);
        }
    }

    /**
     * Stops observing the usage stats permission state changes
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void stop() {
        if (started) {
            started = false;

            if (listener != null) {
                AppOpsHelper helper = new AppOpsHelper(context);
                helper.stopWatching(listener);

                // Dropping the listener lets the next start() create a fresh one, seeded with the
                // mode current at that time.
                listener = null;
            }
        }
    }
}
