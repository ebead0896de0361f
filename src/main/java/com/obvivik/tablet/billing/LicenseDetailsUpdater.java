package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.model.LicenseInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Keeps a licence's info (mode, periods, payment provider) as stored text.
 */
public class LicenseDetailsUpdater {

    private static final Gson GSON = new Gson();

    /**
     * A null info gives null.
     */
    public static String serialize(LicenseInfo licenseInfo) {
        return licenseInfo == null ? null : GSON.toJson(licenseInfo);
    }

    /**
     * Null, empty or unreadable text gives null.
     */
    public static LicenseInfo deserialize(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, LicenseInfo.class);
        } catch (JsonParseException e) {
            BillingLog.log.warn(e, "License info is in wrong format");
            return null;
        }
    }
}
