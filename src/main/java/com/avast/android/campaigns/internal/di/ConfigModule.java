/*
 * Hands the campaigns config (context, trackers, Burger sink, HTTP client) to the library's graph.
 */
package com.avast.android.campaigns.internal.di;

import com.obvivik.tablet.billing.CampaignsConfig;

public class ConfigModule {

    private final CampaignsConfig config;

    public ConfigModule(CampaignsConfig config) {
        this.config = config;
    }

    public CampaignsConfig getConfig() {
        return config;
    }
}
