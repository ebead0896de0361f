/*
 * Common contract for all analytics events here: a creation time in milliseconds and the
 * CardAnalytics object carried with the event.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public interface AnalyticsEvent {

    /**
     * @return time in millis when this event has been created
     */
    long getTimestamp();

    /**
     * @return analytics object transferred with the event
     */
    CardAnalytics getAnalytics();

}
