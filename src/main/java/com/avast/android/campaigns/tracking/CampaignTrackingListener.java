/*
 * An app-side listener of the campaigns library's tracking events.
 */
package com.avast.android.campaigns.tracking;

import com.obvivik.tablet.billing.CampaignTrackingEvent;

public interface CampaignTrackingListener {

    void onCampaignEvent(CampaignTrackingEvent event);
}
