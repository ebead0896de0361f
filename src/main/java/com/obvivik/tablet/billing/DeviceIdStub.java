/*
 * Deprecated device ID lookup that always returns "id_not_available" and ignores the context.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

@Deprecated
public class DeviceIdStub {

    @Deprecated
    public static String getDeviceId(Context context) {
        return "id_not_available";
    }

}
