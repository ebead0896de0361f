/*
 * Static helpers over the ui_configuration_feature_prefs file. They include grouped reads of
 * social and drawer visibility flags into small value objects, and an upgrade days limit. getPrefs
 * and getPrefsEditor return null for a null context, so the other helpers need a non-null one.
 */
package com.ixvozo.ui.configuration;

import android.content.Context;
import android.content.SharedPreferences;

public class UiConfigPrefs {

    public static SharedPreferences getPrefs(Context ctx) {
        // A null context yields null instead of throwing here.
        if (ctx == null) return null;
        return ctx.getSharedPreferences("ui_configuration_feature_prefs", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPrefsEditor(Context ctx) {
        if (ctx == null) return null;
        return ctx.getSharedPreferences("ui_configuration_feature_prefs", Context.MODE_PRIVATE).edit();
    }

    public static boolean getBooleanPref(Context ctx, String key, boolean defVal) {
        SharedPreferences prefs = getPrefs(ctx);
        return prefs.getBoolean(key, defVal);
    }

    public static void putLongPref(Context ctx, String key, long value) {
        SharedPreferences.Editor editor = getPrefsEditor(ctx);
        editor.putLong(key, value);
        editor.apply();
        editor.commit();
    }

    public static void putIntPref(Context ctx, String key, int value) {
        SharedPreferences.Editor editor = getPrefsEditor(ctx);
        editor.putInt(key, value);
        editor.apply();
        editor.commit();
    }

    public static long getLongPref(Context ctx, String key) {
        // Missing long keys read as -1, while missing int keys in getIntPref read as 0.
        return getPrefs(ctx).getLong(key, -1);
    }

    public static int getIntPref(Context ctx, String key) {
        return getPrefs(ctx).getInt(key, 0);
    }

    /**
     * Plain holder filled by getSocialConfig; its fields are public and mutable.
     */
    public static class SocialConfig {
        public boolean showLike;
        public boolean showShare;
        public boolean showRate;

        public SocialConfig(boolean showLike, boolean showShare, boolean showRate) {
            this.showLike = showLike;
            this.showShare = showShare;
            this.showRate = showRate;
        }
    }

    public static SocialConfig getSocialConfig(Context ctx) {
        SharedPreferences prefs = getPrefs(ctx);
        // Missing keys default to true, so all three actions show until the config stores false.
        boolean showLike = prefs.getBoolean("social_show_like", true);
        boolean showShare = prefs.getBoolean("social_show_share", true);
        boolean showRate = prefs.getBoolean("social_show_rate", true);

        SocialConfig socialConfig = new SocialConfig(showLike, showShare, showRate);
        return socialConfig;
    }

    /**
     * Plain holder filled by getDrawerConfig.
     */
    public static class DrawerConfig {
        public boolean showAcceptInvite;
        public boolean showManageDevices;

        public DrawerConfig(boolean showAcceptInvite, boolean showManageDevices) {
            this.showAcceptInvite = showAcceptInvite;
            this.showManageDevices = showManageDevices;
        }
    }

    public static DrawerConfig getDrawerConfig(Context ctx) {
        SharedPreferences prefs = getPrefs(ctx);
        // Both drawer items also default to shown when no value is stored.
        boolean showAcceptInvite = prefs.getBoolean("drawer_show_accept_invite", true);
        boolean showManageDevices = prefs.getBoolean("drawer_show_manage_devices", true);

        DrawerConfig drawerConf = new DrawerConfig(showAcceptInvite, showManageDevices);
        return drawerConf;
    }

    public static int getUpgradeDaysLimit(Context ctx){
        SharedPreferences prefs = getPrefs(ctx);
        // Returns 30 when no limit has been stored.
        return prefs.getInt("upgrade_days_limit", 30);
    }
}
