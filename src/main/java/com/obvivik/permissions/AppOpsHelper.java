package com.obvivik.permissions;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import com.obvivik.tuneup.UsageStatsUtil;
import com.ixvozo.toolkit.logging.Logger;

/**
 * This class provides methods for registering and viewing apps permissions state.
 */
public class AppOpsHelper {

    private Context context;

    public AppOpsHelper(Context context) {
        this.context = context;
    }

    /**
     * Gets usage stats mode according to usage stats permission checking
     * @return If permission is allowed - {@link AppOpsManager#MODE_ALLOWED}, else {@link AppOpsManager#MODE_IGNORED};
     * {@link AppOpsManager#MODE_ERRORED} for any other operation
     */
    public int getUsageStatsMode(String opStr, boolean onlyHeuristic) {
        // Only "android:get_usage_stats" is answered, through UsageStatsUtil rather than
        // AppOpsManager; any other op gives MODE_ERRORED. A null opStr throws.
        return opStr.equals("android:get_usage_stats")
                ? (UsageStatsUtil.hasUsageAccess(context, onlyHeuristic)
                    ? AppOpsManager.MODE_ALLOWED
                    : AppOpsManager.MODE_IGNORED)
                : AppOpsManager.MODE_ERRORED;
    }

    /**
     * AppOpsManager exists from API 19 (KITKAT); the annotation still applies to the method
     * despite preceding the doc comment.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    /**
     * Stops watching app op changes for the given listener
     * @param listener listener to unregister
     */
    public void stopWatching(AppOpsManager.OnOpChangedListener listener) {
        Logger.trace();

        // A null listener is only logged; nothing is unregistered.
        if (listener != null) {
            ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(listener);
        } else {
            Logger.log("cannot remove watching app ops since onOpChangedListener is null");
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    /**
     * Registers provided op option to be watched
     * @param opStr operation option to be watched
     * @param listener this listener will be called when the state will be changed
     */
    public void startWatching(String opStr, AppOpsManager.OnOpChangedListener listener) {
        // There is no null check here, and only this app's package is watched.
        Logger.trace();

        ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .startWatchingMode(opStr, context.getPackageName(), listener);
    }
}
