/*
 * The campaigns library's stored state: the last campaign definitions and active A/B tests, the
 * profile id events are kept under, the remote config version and server, the refresh times and
 * the display settings the remote config sends.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class Settings {

    private static final String PREFS = "campaigns_settings";

    private final SharedPreferences prefs;

    public Settings(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getCampaignDefinitions() {
        return prefs.getString("campaign_definitions", null);
    }

    public void setCampaignDefinitions(String campaignDefinitions) {
        prefs.edit().putString("campaign_definitions", campaignDefinitions).apply();
    }

    public String getActiveTests() {
        return prefs.getString("active_tests", null);
    }

    public void setActiveTests(String activeTests) {
        prefs.edit().putString("active_tests", activeTests).apply();
    }

    /**
     * Made once, on first use, and kept.
     */
    public synchronized String getProfileId() {
        String profileId = prefs.getString("profile_id", null);
        if (profileId == null) {
            profileId = UUID.randomUUID().toString();
            prefs.edit().putString("profile_id", profileId).apply();
        }
        return profileId;
    }

    public long getLastUpdateTime() {
        return prefs.getLong("last_update", 0L);
    }

    public void markRefreshed() {
        prefs.edit().putLong("last_update", System.currentTimeMillis()).apply();
    }

    public long getUpdatePeriod() {
        return prefs.getLong("update_period", TimeUnit.DAYS.toMillis(1));
    }

    public String getServerUrl() {
        return prefs.getString("ipm_server", null);
    }

    public void setIpmServer(String server) {
        prefs.edit().putString("ipm_server", server).apply();
    }

    public int getRemoteConfigVersion() {
        return prefs.getInt("remote_config_version", 0);
    }

    public void setRemoteConfigVersion(int version) {
        prefs.edit().putInt("remote_config_version", version).apply();
    }

    public long getSafeguardPeriod() {
        return prefs.getLong("safeguard_period", DefaultValues.SAFEGUARD_PERIOD);
    }

    public void setSafeguardPeriod(long period) {
        prefs.edit().putLong("safeguard_period", period).apply();
    }

    public int getDialogSmallestSide() {
        return prefs.getInt("dialog_smallest_side", -1);
    }

    public void setDialogSmallestSide(int side) {
        prefs.edit().putInt("dialog_smallest_side", side).apply();
    }

    public int getPurchaseScreenElementId() {
        return prefs.getInt("purchase_screen_element_id", 0);
    }

    public void setPurchaseScreenElementId(int elementId) {
        prefs.edit().putInt("purchase_screen_element_id", elementId).apply();
    }
}
