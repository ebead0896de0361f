// Stands in for Crashlytics (the Fabric/Crashlytics SDK is not served): keeps the user id and keys
// it is given in memory; no crash is reported anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Crashlytics extends Kit {

    private static final Map<String, String> values = new ConcurrentHashMap<>();
    private static volatile String userIdentifier;

    public static void setString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
