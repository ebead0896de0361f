/*
 * Which trackers get the feed's analytics events, from the remote configuration
 * (common/feed_tracking_variant): 1 Firebase only, 2 the app's Tracker and Firebase, anything else
 * (the default, 0) the app's Tracker only.
 */
package com.obvivik.tablet.billing;

import com.avast.android.shepherd2.Shepherd2Client;

public class TrackingVariant {

    public TrackingVariant() {
    }

    public int getVariant() {
        return Shepherd2Client.getConfig().getInt("common", "feed_tracking_variant", 0);
    }
}
