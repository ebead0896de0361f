/*
 * The application side of the campaigns graph: the app id, the library core and the options of
 * the campaigns config.
 */
package com.avast.android.campaigns.internal.di;

import com.avast.android.campaigns.internal.CampaignsCore;

public class ApplicationModule {

    private final int appId;
    private final CampaignsCore core;
    private final int options;

    public ApplicationModule(int appId, CampaignsCore core, int options) {
        this.appId = appId;
        this.core = core;
        this.options = options;
    }

    public int getAppId() {
        return appId;
    }

    public CampaignsCore getCore() {
        return core;
    }

    public int getOptions() {
        return options;
    }
}
