/*
 * Persists the current license, a separate wallet key and a license format version in an app-wide
 * SharedPreferences file. saveLicense flattens a License into six entries, with features as Gson
 * JSON and license info through LicenseDetailsUpdater, and loadLicense rebuilds it through
 * LicenseFactory. One editor is created in the constructor and reused by every save, each of which
 * ends with apply.
 */
package com.obvivik.tablet.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.avast.android.sdk.billing.internal.model.Feature;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.LicenseFactory;
import com.avast.android.sdk.billing.model.LicenseInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LicenseStorage {

    private SharedPreferences prefs;
    /**
     * Kept for the object's lifetime instead of being obtained per save, which is what the
     * CommitPrefEdits suppression on the constructor covers.
     */
    private SharedPreferences.Editor editor;
    private final LicenseFactory licenseFactory;

    @SuppressLint("CommitPrefEdits")
    public LicenseStorage(Context context, LicenseFactory licenseFactory) {


        this.prefs = context.getApplicationContext().getSharedPreferences("BillingSdkPrefs", 0);
        this.licenseFactory = licenseFactory;
        editor = prefs.edit();
    }

    public void saveLicense(License license) {

        String key = null;
        String schemaId = null;
        String licenseName = null;
        long created = 0L;
        String features = null;
        String licenseInfo = null;

        // A null license still reaches the write below with null values and a created time of 0;
        // putString with null removes those keys, so a later loadLicense returns null.
        if (license != null) {
            key = license.getLicenseId();
            schemaId = license.getSchemaId();
            licenseName = license.getWalletKey();
            created = license.getCreatedTime();
            features = (new Gson()).toJson(LicenseFactory.getFeatures(license));
            licenseInfo = LicenseDetailsUpdater.serialize(license.getLicenseInfo());
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following load in this process sees the new values.
        editor.putString("key_license_wallet_key", licenseName)
                .putLong("key_license_created", created)
                .putString("key_license_id", key)
                .putString("key_schema_id", schemaId)
                .putString("key_license_features", features)
                .putString("key_license_license_info", licenseInfo)
                .apply();
    }

    public License loadLicense() {
        String licenceName = prefs.getString("key_license_wallet_key", null);
        String licenseId = prefs.getString("key_license_id", null);
        License license = null;
        List<Feature> features;
        LicenseInfo licenseInfo;
        String schemaId;
        long created;
        // Both the license wallet key and the license id must be present; otherwise null is
        // returned even if other license entries remain.
        if (licenceName != null && licenseId != null) {
            features = this.loadFeatures();
            licenseInfo = LicenseDetailsUpdater.deserialize(prefs.getString("key_license_license_info", null));
            schemaId = prefs.getString("key_schema_id", null);
            // A missing creation time reads as 0.
            created = prefs.getLong("key_license_created", 0L);

            license = licenseFactory.getLicense(licenseId, schemaId, licenceName, created, features);
            LicenseFactory.updateLicenseInfo(license, licenseInfo);
        }

        return license;
    }

    private List<Feature> loadFeatures() {
        String licenseFeaturesJson = prefs.getString("key_license_features", null);
        List features;
        try {
            Type e = (new TypeToken<Collection<Feature>>() {
            }).getType();
            BillingLog.log.debug("getLicenseFeatures licenseFeaturesJson=%s", licenseFeaturesJson);
            // A missing entry gives null JSON, which Gson turns into null and the check below into
            // an empty list.
            features = (List) (new Gson()).fromJson(licenseFeaturesJson, e);
        } catch (JsonParseException e) {
            BillingLog.log.warn("getLicenseFeatures failed - License info is in wrong format", e);
            // On malformed JSON the raw string is handed to LicenseFeatureParser as a second
            // attempt.
            features = LicenseFeatureParser.parse(licenseFeaturesJson);
        }

        // Callers always receive a list, never null.
        if (features == null) {
            features = new ArrayList<>(0);
        }

        return features;
    }

    /**
     * Stored under its own key, separate from the wallet key saved as part of the license.
     */
    public void saveWalletKey(String walletKey) {
        editor.putString("key_wallet_key", walletKey).apply();
    }

    public String loadWalletKey() {
        return prefs.getString("key_wallet_key", null);
    }

    public void saveFormatVersion(int lastLicenseFormatVersion) {
        editor.putInt("key_last_license_format_version", lastLicenseFormatVersion).apply();
    }

    public int loadFormatVersion() {
        // Returns 0 when no version has been saved.
        return prefs.getInt("key_last_license_format_version", 0);
    }
}
