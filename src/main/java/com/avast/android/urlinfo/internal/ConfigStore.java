/*
 * Keeps the URL info configuration the engine was initialized with (in private preferences), so
 * a lookup knows which reputation server to ask and for whom.
 */
package com.avast.android.urlinfo.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.avast.android.urlinfo.UrlInfoConfig;

public class ConfigStore {

    private static final String PREFS = "urlinfo_config";
    private static final String KEY_SERVER = "server_uri";
    private static final String KEY_GUID = "guid";
    private static final String KEY_CALLER_ID = "caller_id";
    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_CLOUD_LOOKUP = "cloud_lookup";

    private final SharedPreferences prefs;

    public ConfigStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void save(UrlInfoConfig config) {
        prefs.edit()
                .putString(KEY_SERVER, config.getServerUri() != null ? config.getServerUri().toString() : null)
                .putString(KEY_GUID, config.getGuid())
                .putLong(KEY_CALLER_ID, config.getCallerId() != null ? config.getCallerId() : 0L)
                .putString(KEY_API_KEY, config.getApiKey())
                .putBoolean(KEY_CLOUD_LOOKUP, config.isCloudLookupEnabled())
                .apply();
    }

    /**
     * The reputation server, or null when none was configured.
     */
    public Uri getServerUri() {
        String server = prefs.getString(KEY_SERVER, null);
        return server != null ? Uri.parse(server) : null;
    }

    public String getGuid() {
        return prefs.getString(KEY_GUID, null);
    }

    public long getCallerId() {
        return prefs.getLong(KEY_CALLER_ID, 0L);
    }

    public String getApiKey() {
        return prefs.getString(KEY_API_KEY, null);
    }

    public boolean isCloudLookupEnabled() {
        return prefs.getBoolean(KEY_CLOUD_LOOKUP, true);
    }
}
