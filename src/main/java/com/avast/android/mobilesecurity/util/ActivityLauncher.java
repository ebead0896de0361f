/*
 * Starts activities in a way that suits the device size. On large tablets every launch goes to
 * MainActivityV2's right pane, while other devices start the requested class directly.
 * launchSameActivity reuses this path to start the caller's own class again.
 */
package com.avast.android.mobilesecurity.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.mobilesecurity.app.main.MainActivityV2;

public final class ActivityLauncher {



    /**
     * Launches same Activity in the main dashboard as the one passed as param.
     * @param activity
     * @param flags
     */
    public static void launchSameActivity(Activity activity, int flags) {
        // The runtime class is used, so a subclass starts itself again rather than its parent.
        final Class<?> clz = activity.getClass();
        launchActivity(activity, clz, flags);
    }

    /**
     * Launches an activity taking into account whether the device is larger tablet. In that case,
     * an activity is launched in fact inside MainActivityV2, into the right pane.
     * Otherwise the activity is started with FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void launchActivity(Context context, Class<?> activityClz, int flags) {
        launchActivity(context, activityClz, flags, null);
    }

    /**
     * Launches an activity taking into account whether the device is larger tablet. In that case,
     * an activity is launched in fact inside MainActivityV2, into the right pane.
     * Otherwise the activity is started with FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void launchActivity(Context context, Class<?> activityClz, int flags, Bundle bundle) {
        // On large tablets, flags and bundle go to MainActivityV2.startWithRightPane; the
        // requested class is not part of that call.
        if (DeviceUtils.isLargeTablet(context)) {
            MainActivityV2.startWithRightPane(context, flags, bundle, true);
        } else {
            Intent intent = new Intent(context, activityClz);
            // CLEAR_TOP brings back an existing instance of the class if one is in the task and
            // finishes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }
}
