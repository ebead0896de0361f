/*
 * Holds the campaigns library's graph for the process.
 */
package com.avast.android.campaigns.internal.di;

public final class DependencyInjector {

    private static CampaignsComponent component;

    private DependencyInjector() {
    }

    public static synchronized void init(CampaignsComponent campaignsComponent) {
        component = campaignsComponent;
    }

    public static synchronized CampaignsComponent get() {
        return component;
    }
}
