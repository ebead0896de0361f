/*
 * Handles the delete broadcast that NotificationBuilder attaches to each notification. For
 * campaign notification 2003 with a serialized campaign extra, a DDE-event campaign always has its
 * dismissal reported to analytics. When that campaign's hcyc_cc is positive, message (27000, 8)
 * carrying the campaign id is also sent to the service.
 */
package com.ixvozo.toolkit.ads.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ads.ocm.BaseOverlayManager;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics;
import com.ixvozo.toolkit.license.OcmCampaign;

public class DismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id reads as -1, so broadcasts without it are ignored.
        int targetId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
        // Both the id and the "campaign" extra are required, because the cast and the field reads
        // below need a campaign object.
        if(targetId == 2003 && intent.hasExtra("campaign")){
            OcmCampaign campaign = (OcmCampaign) intent.getSerializableExtra("campaign");
            if(campaign.isDdeEvent){
                if(campaign.hcyc_cc != null && campaign.hcyc_cc > 0){
                    Bundle data = new Bundle();
                    data.putInt("CAMPAIGN_ID", campaign.id);
                    ServiceMessenger.send(context, 27000, 8, data);
                }
                BaseOverlayManager.reportAnalytics(context, campaign, OcmAnalytics.AnalyticsStage.NOTIFICATION, OcmAnalytics.AnalyticsErrorCode.NOTIFICATION_DISMISSED);
            }
        }
    }

    public static final String EXTRA_NOTIFICATION_ID = "extra_notification_id";
}
