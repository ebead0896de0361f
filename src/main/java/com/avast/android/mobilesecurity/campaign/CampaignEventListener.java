/*
 * Contract fulfilled by TrialCampaignManager: start configures the campaigns library once, and the
 * report methods either send events or queue them until then.
 */
package com.avast.android.mobilesecurity.campaign;

import com.obvivik.tablet.billing.AnalyticsEvent;
import com.obvivik.tablet.billing.BundleProducer;
import com.obvivik.tablet.billing.CampaignsConfig;

import java.util.List;

public interface CampaignEventListener {
    void start(CampaignsConfig campaignConfig, BundleProducer settings);

    void reportEvent(AnalyticsEvent event);

    void reportEvents(List<AnalyticsEvent> event);
}
