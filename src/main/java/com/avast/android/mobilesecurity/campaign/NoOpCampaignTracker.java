/*
 * Campaign tracking listener that ignores every event. CampaignInitializer registers it as the
 * only tracking listener in the library configuration.
 */
package com.avast.android.mobilesecurity.campaign;

import com.obvivik.tablet.billing.CampaignTrackingEvent;
import com.avast.android.campaigns.tracking.CampaignTrackingListener;

import javax.inject.Inject;

public class NoOpCampaignTracker implements CampaignTrackingListener {

    @Inject
    public NoOpCampaignTracker() {
    }

    @Override
    public void onCampaignEvent(CampaignTrackingEvent campaignEvent) {
        // noop
    }

}
