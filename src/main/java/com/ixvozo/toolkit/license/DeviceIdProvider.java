package com.ixvozo.toolkit.license;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.toolkit.uid.UidUtils;

/**
 * The licence state of this install, in the "license_state" preferences: the licence key and its
 * server extra, the built-in fallback keys, the vendor and licence server, the time the licence
 * became active, the app version it was checked with, and a licence change waiting to be shown.
 */
public class DeviceIdProvider {

    private final Context context;
    private final SharedPreferences prefs;

    public DeviceIdProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences("license_state", Context.MODE_PRIVATE);
    }

    public String getLicenseKey() {
        return prefs.getString("license_key", "");
    }

    public void setLicenseKey(String key) {
        prefs.edit().putString("license_key", key).apply();
    }

    public String getLicenseExtra() {
        return prefs.getString("license_extra", "");
    }

    public void setLicenseExtra(String extra) {
        prefs.edit().putString("license_extra", extra).apply();
    }

    public void setPendingLicense(String key) {
        prefs.edit().putString("pending_license", key).apply();
    }

    public String getPendingLicenseChange() {
        return prefs.getString("pending_license_change", "");
    }

    public void setPendingLicenseChange(String change) {
        prefs.edit().putString("pending_license_change", change).apply();
    }

    public String getPrimaryElement() {
        return prefs.getString("primary_element", "");
    }

    public void setPrimaryElement(String element) {
        prefs.edit().putString("primary_element", element).apply();
    }

    public String getSecondaryElement() {
        return prefs.getString("secondary_element", "");
    }

    public void setSecondaryElement(String element) {
        prefs.edit().putString("secondary_element", element).apply();
    }

    public String getLicenseServerName() {
        return prefs.getString("license_server", "");
    }

    public void setLicenseServerName(String name) {
        prefs.edit().putString("license_server", name).apply();
    }

    public int getVendorId() {
        return prefs.getInt("vendor_id", 0);
    }

    public void setVendorId(int vendorId) {
        prefs.edit().putInt("vendor_id", vendorId).apply();
    }

    /** The vendor's name: the licence data carry no names, so it is the vendor's id. */
    public String getVendorName(int vendorId) {
        return String.valueOf(vendorId);
    }

    public String getDeviceId() {
        return UidUtils.getUid(context);
    }

    /** A licence was validated and its type stored. */
    public boolean isLicenseValid() {
        return prefs.contains("license_type");
    }

    public void setLicenseType(License.LicenseType type) {
        prefs.edit().putString("license_type", type.name()).apply();
    }

    public long getActivationTime() {
        return prefs.getLong("activation_time", System.currentTimeMillis());
    }

    public void resetActivationTime() {
        prefs.edit().putLong("activation_time", System.currentTimeMillis()).apply();
    }

    public boolean isAlgorithmCheckDone() {
        return prefs.getBoolean("algorithm_check_done", false);
    }

    public void setAlgorithmCheckDone(boolean done) {
        prefs.edit().putBoolean("algorithm_check_done", done).apply();
    }

    /** After an app update the licence is checked again: its validated state is dropped. */
    public void checkVersionCode() {
        try {
            int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            int stored = prefs.getInt("version_code", current);
            if (stored != current) {
                prefs.edit().remove("license_type").apply();
            }
        } catch (Exception e) {
            // unknown version: nothing to compare
        }
    }

    public void setVersionCode(int versionCode) {
        prefs.edit().putInt("version_code", versionCode).apply();
    }

    public void clearState() {
        prefs.edit().remove("license_key").remove("license_extra").remove("license_type")
                .remove("activation_time").remove("pending_license").apply();
    }
}
