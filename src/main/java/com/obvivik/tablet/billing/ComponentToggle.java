/*
 * Enables or disables one app component through PackageManager.
 */
package com.obvivik.tablet.billing;

import android.content.ComponentName;
import android.content.Context;

public class ComponentToggle {
    public static void setComponentEnabled(Context context, Class<?> component, boolean enabled) {
        int i;
        // 1 and 2 are PackageManager's enabled and disabled states. The final flag 1 is
        // DONT_KILL_APP, so the change does not stop the app.
        if (enabled) {
            i = 1;
        } else {
            i = 2;
        }
        ComponentName componentName = new ComponentName(context, component);
        context.getPackageManager().setComponentEnabledSetting(componentName, i, 1);
    }
}
