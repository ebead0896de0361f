package com.obvivik;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Settings of the program that its SDKs read at start, such as the address of the URL-info
 * (URL reputation) server. The address is a setting; by default it points at this machine.
 */
public class SettingsStore {

    private static final String PREFS_NAME = "av_settings_store";
    private static final String KEY_URL_INFO_SERVER = "url_info_server";

    private static SettingsStore instance;

    private final Context context;
    private final SharedPreferences prefs;

    private SettingsStore(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context);
        }
        return instance;
    }

    /**
     * The URL-info server the UrlInfo SDK is configured with.
     */
    public Uri getUrlInfoSetting() {
        return Uri.parse(prefs.getString(KEY_URL_INFO_SERVER, context.getString(com.obvivik.lib.R.string.url_info_server_bapp)));
    }

    public void setUrlInfoSetting(String serverAddress) {
        prefs.edit().putString(KEY_URL_INFO_SERVER, serverAddress).apply();
    }
}
