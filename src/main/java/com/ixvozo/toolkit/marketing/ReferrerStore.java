package com.ixvozo.toolkit.marketing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

// this is used to persist and parse the referrer string
public class ReferrerStore {
    private static final String[] utmKeys = new String[] { "utm_source", "utm_medium", "utm_campaign" };

    static void saveReferrer(Context context, String referrer) {
        SharedPreferences prefs = context.getSharedPreferences("referrer_prefs", Context.MODE_PRIVATE);
        prefs.edit().putString("refferer_id", referrer).commit();
    }

    public static String getReferrer(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("referrer_prefs", Context.MODE_PRIVATE);
        return prefs.getString("refferer_id", "");
    }

    public static Map<String, String> parseReferrer(Context context) {
        String referrer = getReferrer(context);
        Map<String, String> parsedRef = null;
        if (!TextUtils.isEmpty(referrer)) {
            String[] params = referrer.split("&");
            parsedRef = new HashMap<String, String>(params.length * 2);
            for (String param : params) {
                String[] paramParts = param.split("=");
                // Ignore malformed referrers.
                // if referrer contains key only it has no value so it will be ignored
                if (paramParts.length == 2 && !TextUtils.isEmpty(paramParts[1])) {
                    parsedRef.put(paramParts[0], paramParts[1]);
                }
            }
        }
        return parsedRef;
    }

    // Returns true if all utmKeys appear in the given map
    public static boolean hasUtmKeys(Map<String, String> parsedRef) {
        boolean hasUtmKeys = parsedRef != null && !parsedRef.isEmpty();
        for (int i = 0; i < utmKeys.length && hasUtmKeys; ++i) {
            hasUtmKeys = parsedRef.containsKey(utmKeys[i]);
        }
        return hasUtmKeys;
    }
}
