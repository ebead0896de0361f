/*
 * A tracking event for the rating popup that fixes the category to "rating_booster_popup".
 */
package com.avast.android.mobilesecurity.rate;

import com.obvivik.tablet.billing.TrackingEvent;

public class RatingBoosterEvent extends TrackingEvent {

    protected RatingBoosterEvent(String action, String trackingLabel) {
        super("rating_booster_popup", action, trackingLabel);
    }
}
