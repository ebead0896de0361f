/*
 * Supplies the locale string and the device hash that RequestBuilder puts into ClientInfo.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceInfoProvider {

    private Context context;

    @Inject
    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    public String getLocaleTag() {
        // Locale.toString uses underscores, as in en_US, rather than a hyphenated language tag.
        return Locale.getDefault().toString();
    }

    public String getAppIdentifier() {
        return DeviceIdentifier.getDeviceHash(context);
    }
}
