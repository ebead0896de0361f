/*
 * Reads and writes the automatic network scan flag kept in the network security settings, and can
 * show a short toast when the flag is set.
 */
package com.avast.android.mobilesecurity.networksecurity;

import android.content.Context;
import android.widget.Toast;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.dagger.Application;

import javax.inject.Inject;

public class AutoScanController {

    private final Context context;

    private final AppSettings settings;

    @Inject
    public AutoScanController(@Application Context context, AppSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Writes the flag without a toast.
     */
    public void setAutoScanEnabled(boolean isAutoScanEnabled) {
        setAutoScanEnabledWithToast(isAutoScanEnabled, false);
    }

    /**
     * The setting is written before the toast, and the toast shows the same activation message
     * whether the flag is turned on or off.
     */
    public void setAutoScanEnabledWithToast(boolean isAutoScanEnabled, boolean showToast) {
        settings.getNetworkSecuritySettings().setAutoScanEnabled(isAutoScanEnabled);

        if (showToast) {
            Toast.makeText(context, R.string.settings_autoscan_activate_toast, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isAutoScanEnabled() {
        return settings.getNetworkSecuritySettings().isAutoScanEnabled();
    }
}
