/*
 * Logs the id of each dismissed notification; for id 2003 carrying a serialized campaign flagged
 * isDdeEvent, reports the dismissal to campaign analytics and, when hcyc_cc is positive, also
 * sends an extra analytics event tagged with the campaign id.
 */
package com.ixvozo.ui.general.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics;
import com.ixvozo.toolkit.ads.ocm.OcmManager;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.logging.Logger;

/**
 * A {@link BroadcastReceiver} to receive the dismiss event of an OCM campaign notification
 * 
 */
public class NotificationDismissedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The -1 fallback for a missing extra never equals 2003, so such intents are only logged.
        int notificationId = intent.getIntExtra("extra_notification_id", -1);

        Logger.log("Notification dismissed. Notification ID=" + notificationId);

        if (notificationId == 2003) {

            if (intent.hasExtra("campaign")) {

                OcmCampaign campaign = (OcmCampaign) intent.getSerializableExtra("campaign");

                if (campaign.isDdeEvent) {
                    // The null check must come first: hcyc_cc is a boxed number, and comparing a
                    // null value with 0 would throw on unboxing.
                    if (campaign.hcyc_cc != null && campaign.hcyc_cc > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("CAMPAIGN_ID", campaign.id);
                        AnalyticsBridge.sendEvent(context, 27000, 8, bundle);
                    }
                    // Runs for every DDE campaign dismissal, whether or not the extra event above
                    // was sent.
                    OcmManager.sendCampaignAnalytics(context, campaign, OcmAnalytics.AnalyticsStage.NOTIFICATION,
                            OcmAnalytics.AnalyticsErrorCode.NOTIFICATION_DISMISSED);
                }
            }
        }
    }

}
