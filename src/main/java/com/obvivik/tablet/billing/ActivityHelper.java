/*
 * Work-arounds every screen of the program applies through BaseActivity. Some LG devices crash
 * when the support library handles their hardware MENU key, so on those devices the key is
 * consumed here and the options menu is opened by hand.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;
import android.os.Build;
import android.view.KeyEvent;

public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Called before the activity's own onCreate; nothing has to be prepared on the devices the
     * work-arounds cover.
     */
    public static void onActivityCreate(Activity activity) {
    }

    public static boolean onKeyDown(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_MENU && isLgDevice();
    }

    public static boolean onKeyUp(Activity activity, int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_MENU && isLgDevice()) {
            activity.openOptionsMenu();
            return true;
        }
        return false;
    }

    private static boolean isLgDevice() {
        return "LGE".equalsIgnoreCase(Build.BRAND);
    }
}
