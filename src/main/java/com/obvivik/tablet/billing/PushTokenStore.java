package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Remembers the push token last registered with the push server, so the same token is not sent
 * again.
 */
public class PushTokenStore {

    private static final String PREFS = "push_token_store";
    private static final String KEY_TOKEN = "registered_token";

    private final SharedPreferences prefs;

    public PushTokenStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean matchesToken(String token) {
        return !TextUtils.isEmpty(token) && token.equals(prefs.getString(KEY_TOKEN, null));
    }

    public void saveToken(String token) {
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }
}
