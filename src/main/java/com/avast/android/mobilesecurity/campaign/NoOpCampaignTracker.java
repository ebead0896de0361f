/*
 * Campaign tracking listener that ignores every event. CampaignInitializer registers it as the
 * only tracking listener in the library configuration.
 */
package com.avast.android.mobilesecurity.campaign;

import com.obvivik.tablet.billing.vp;

import javax.inject.Inject;

public class NoOpCampaignTracker implements com.avast.android.campaigns.tracking.a {

    @Inject
    public NoOpCampaignTracker() {
    }

    @Override
    public void a(vp campaignEvent) {
        // noop
    }

}
