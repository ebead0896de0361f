/*
 * Sends Google Analytics events in the CAT_NOTIFICATION category. trackShown passes the caller's
 * label followed by "shown", and trackOpenOrUpgrade passes the label followed by "upgrade" or
 * "open", depending on its flag.
 */
package com.ixvozo.toolkit.ads.notification;

import android.content.Context;

import com.ixvozo.toolkit.analytics.GoogleAnalyticsTracker;

public class NotificationTracker {

    public static final String CAT_NOTIFICATION = "Notificatoin";
    public static final String ACTION_SHOWN = "shown";
    public static final String UPGRADE = "upgrade";
    private static final String OPEN = "open";

    public static void trackShown(Context context, String label){
        GoogleAnalyticsTracker.trackEvent(context, CAT_NOTIFICATION, label, ACTION_SHOWN, null);
    }

    public static void trackOpenOrUpgrade(Context context, String label, boolean upgrade){
        String labelToSet;
        if(upgrade){
            labelToSet = UPGRADE;
        } else {
            labelToSet = OPEN;
        }
        GoogleAnalyticsTracker.trackEvent(context, CAT_NOTIFICATION, label, labelToSet, null);
    }
}
