/*
 * Stores and reads Settings.System.SCREEN_OFF_TIMEOUT through the context's ContentResolver.
 * isAvailable requires a resolver, the write-settings grant on Android M and later, and a readable
 * existing value. setTimeout writes the value unchanged, with no clamping.
 */
package com.avast.android.device.settings.value;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.obvivik.tablet.billing.AppLog;

import javax.inject.Inject;

public class TimeoutSettingsImpl implements TimeoutSettings {
    private final Context context;
    private final ContentResolver resolver;


    @Inject
    public TimeoutSettingsImpl(Context context) {
        this.context = context;
        resolver = context.getContentResolver();
    }

    @Override
    public boolean isAvailable() {
        if (resolver == null) {
            AppLog.LOG.debug("Content resolver is null, not doing anything.");
            return false;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(context)) {
                    AppLog.LOG.debug("Permission for Settings not granted");
                    return false;
                }
            }

            // The result is ignored; the read only proves the setting exists.
            Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT);
            return true;
        } catch (Settings.SettingNotFoundException e) {
            AppLog.LOG.debug(e, "Settings.System.SCREEN_OFF_TIMEOUT is not available.");
            return false;
        }
    }

    @Override
    public boolean setTimeout(int timeout) {
        // Rejecting -2 means writing back a failed getTimeout result does nothing and returns
        // false; zero and other negative values still pass through to putInt.
        if (!isAvailable() || timeout == -2) {
            return false;
        }

        return Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, timeout);
    }

    @Override
    public int getTimeout() {
        if (resolver == null) {
            return -2;
        }

        try {
            // Both failure paths return -2, the same marker setTimeout refuses.
            return Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            AppLog.LOG.debug(e, "Settings.System.SCREEN_OFF_TIMEOUT is not available.");
            return -2;
        }
    }
}
