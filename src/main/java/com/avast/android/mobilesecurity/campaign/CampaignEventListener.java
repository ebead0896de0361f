/*
 * Contract fulfilled by TrialCampaignManager: start configures the campaigns library once, and the
 * report methods either send events or queue them until then.
 */
package com.avast.android.mobilesecurity.campaign;

import com.obvivik.tablet.billing.aam;
import com.obvivik.tablet.billing.tf;
import com.obvivik.tablet.billing.tx;

import java.util.List;

public interface CampaignEventListener {
    void start(tf campaignConfig, aam settings);

    void reportEvent(tx event);

    void reportEvents(List<tx> event);
}
