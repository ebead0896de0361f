/*
 * Starts a service, using startForegroundService on Android O and later only when the intent names
 * an explicit component whose class extends or implements ServiceListener. Implicit intents and
 * other classes always go through startService.
 */
package com.avast.android.mobilesecurity.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.service.ServiceListener;

public final class ServiceStarter {

    public static ComponentName startServiceCompat(Context context, Intent intent) {
        ComponentName component = intent.getComponent();
        boolean componentIsService = component != null && isServiceClass(component);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && componentIsService) {
            return context.startForegroundService(intent);
        } else {
            return context.startService(intent);
        }
    }

    /**
     * @return True if class of the {@code component} is a subclass of {@link ServiceListener}.
     */
    private static boolean isServiceClass(ComponentName component) {
        try {
            // Class.forName loads the named class through this class's loader. A component that
            // cannot be loaded is logged and counts as not a service.
            Class componentClass = Class.forName(component.getClassName());
            return ServiceListener.class.isAssignableFrom(componentClass);
        } catch (ClassNotFoundException e) {
            FeatureTags.util.info(e, "Class for service intent not found.");
            return false;
        }
    }

    /**
     * Same as startServiceCompat, under the name some callers use.
     */
    public static ComponentName start(Context context, Intent intent) {
        return startServiceCompat(context, intent);
    }
}
