package com.ixvozo.libzenclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvozo.libzenclient.accountmanager.AccountDataStore;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.uid.UidUtils;

/**
 * This device's ZEN state. The account data of a login (ids and tokens, AuthResult.setLoginData)
 * are read from the app's system account, else from the protected settings, through
 * AccountDataStore; a joined network's data (the "joined_" keys) are used when the device joined
 * someone else's network. The flags (logged in,
 * pending work, the GCM token, and the ZEN switches of config 23000) live in the "zen_client"
 * preferences.
 */
public class ZenClient {

    private static final String PREFS = "zen_client";

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // --- login state -----------------------------------------------------------------------

    public static boolean isConnectedToZen(Context context) {
        return prefs(context).getBoolean("logged_in", false);
    }

    public static void setConnectedToZen(Context context, boolean connected) {
        prefs(context).edit().putBoolean("logged_in", connected).apply();
    }

    /** Registered: the device has a ZEN id of its own or of a joined network. */
    public static boolean isRegistered(Context context) {
        return !TextUtils.isEmpty(data(context, "zen_id")) || !TextUtils.isEmpty(data(context, "joined_zen_id"));
    }

    /** A login value: from the app's system account, else from the protected settings. */
    private static String data(Context context, String key) {
        String value = AccountDataStore.getAccountData(context, key);
        return !TextUtils.isEmpty(value) ? value : AccountDataStore.getSecureSetting(context, key);
    }

    private static String read(Context context, String key) {
        String joined = !TextUtils.isEmpty(data(context, "joined_zen_id")) ? data(context, "joined_" + key) : "";
        return !TextUtils.isEmpty(joined) ? joined : data(context, key);
    }

    /** The account's login name (an e-mail address). */
    public static String getAccount(Context context) {
        return read(context, "login_name");
    }

    public static String getAccountEmail(Context context) {
        return getAccount(context);
    }

    public static String getAccountId(Context context) {
        return read(context, "zen_id");
    }

    public static String getDeviceId(Context context) {
        return read(context, "device_id");
    }

    public static String getAuthToken(Context context) {
        return read(context, "device_token");
    }

    public static int getZenUserId(Context context) {
        return toInt(getAccountId(context));
    }

    public static int getZenDeviceId(Context context) {
        return toInt(getDeviceId(context));
    }

    public static String getSerialNumber(Context context) {
        return UidUtils.getDeviceSerial(context);
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // --- flags --------------------------------------------------------------------------------

    public static boolean isNetworkRestorePending(Context context) {
        return prefs(context).getBoolean("network_restore_pending", false);
    }

    public static void setNetworkRestorePending(Context context, boolean pending) {
        prefs(context).edit().putBoolean("network_restore_pending", pending).apply();
    }

    public static void setUpdateRequired(Context context, boolean required) {
        prefs(context).edit().putBoolean("update_required", required).apply();
    }

    public static boolean isResetPending(Context context) {
        return prefs(context).getBoolean("reset_pending", false);
    }

    /** Forgets the login flags after the account was reset (the account itself is resynced). */
    public static void clearZenFlags(Context context) {
        prefs(context).edit().remove("logged_in").remove("reset_pending").remove("update_required")
                .remove("network_restore_pending").apply();
    }

    public static String getGcmToken(Context context) {
        return prefs(context).getString("gcm_token", null);
    }

    public static void saveGcmToken(Context context, String token) {
        prefs(context).edit().putString("gcm_token", token).putBoolean("update_required", true).apply();
    }

    // --- config 23000 ---------------------------------------------------------------------------

    /** Keeps the ZEN switches of config 23000. */
    public static void applyConfig(Context context, ConfigSource config) {
        if (config == null) {
            return;
        }
        prefs(context).edit()
                .putBoolean("zen_enabled", config.getBooleanOr(23000, "enabled", true))
                .putBoolean("oem_enabled", config.getBooleanOr(23000, "oemReports", true))
                .putBoolean("zen_pro", config.getBooleanOr(23000, "isPro", false))
                .apply();
    }

    public static boolean readZenEnabled(Context context) {
        return prefs(context).getBoolean("zen_enabled", true);
    }

    public static boolean isZenActive(Context context) {
        return readZenEnabled(context);
    }

    public static boolean isOemEnabled(Context context) {
        return prefs(context).getBoolean("oem_enabled", true);
    }

    public static boolean isZenPro(Context context) {
        return prefs(context).getBoolean("zen_pro", false);
    }
}
