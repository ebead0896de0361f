/*
 * Configuration the app hands to the campaigns library when it starts it; the campaigns are looked
 * up under its app id.
 */
package com.obvivik.tablet.billing;

public class CampaignsConfig {

    private final int appId;

    public CampaignsConfig(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }
}
