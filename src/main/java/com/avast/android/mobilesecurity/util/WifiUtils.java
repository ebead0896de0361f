/*
 * Gates connection-dependent features on network connectivity, showing an informational dialog or
 * a prompt to enable a connection when offline. It also converts measured byte rates into megabit
 * values and a coarse speed level for display.
 */
package com.avast.android.mobilesecurity.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.support.v4.app.FragmentActivity;

import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.obvivik.tablet.billing.EnableConnectionDialog;
import com.obvivik.tablet.billing.NoConnectionDialog;

import java.util.Locale;

public class WifiUtils {

    public static boolean ensureFeatureEnabled(FragmentActivity activity) {
        if (ChromeTabsHelper.isConnected(activity)) {
            return true;
        } else {
            NoConnectionDialog.showDialog(activity.getSupportFragmentManager());
            return false;
        }
    }

    /**
     * Same check as ensureFeatureEnabled, but offline it shows EnableConnectionDialog instead;
     * both return false at once without waiting for the dialog's result.
     */
    public static boolean ensureFeatureEnabledWithPrompt(FragmentActivity activity) {
        if (ChromeTabsHelper.isConnected(activity)) {
            return true;
        } else {
            EnableConnectionDialog.showDialog(activity.getSupportFragmentManager());
            return false;
        }
    }

    /**
     * Turns Wi-Fi on; false when the system refused.
     */
    public static boolean enableWifi(Context context) {
        return getWifiManager(context).setWifiEnabled(true);
    }

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static String formatMegabits(float speedInBytesPerSecond) {
        return String.format(Locale.getDefault(), "%.2f", toMegabits(speedInBytesPerSecond));
    }

    public static float toMegabits(final float speedInBytesPerSecond) {
        // Bytes become bits (×8) and are then divided by 1024 twice, so 1,048,576 B/s gives 8.0.
        return speedInBytesPerSecond * 8  / 1024 / 1024;
    }

    public static int getSpeedLevel(final float speedInMegabits) {
        if (speedInMegabits > 4.0f) {
            return 2;
        }

        if (speedInMegabits >= 1.5f) {
            return 1;
        }

        // Zero, negative and NaN speeds all fall through to -1.
        if (speedInMegabits > 0) {
            return 0;
        }

        return -1;
    }
}
