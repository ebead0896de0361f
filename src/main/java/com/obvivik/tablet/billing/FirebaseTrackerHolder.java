/*
 * Holds the app's FirebaseAnalytics and hands the feed's analytics events to it: the event's name
 * as Firebase event, the card's analytics id as its "card" parameter. Firebase's own collection
 * switch (set from the consent at start) decides whether anything leaves the device.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;

import com.avast.android.feed.events.AnalyticsEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTrackerHolder implements FeedTracker {

    private final FirebaseAnalytics firebaseAnalytics;

    private FirebaseTrackerHolder(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public static FirebaseTrackerHolder create(FirebaseAnalytics firebaseAnalytics) {
        return new FirebaseTrackerHolder(firebaseAnalytics);
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        Bundle params = new Bundle();
        CardAnalytics analytics = event.getAnalytics();
        if (analytics != null && analytics.getParams() != null) {
            params.putString("card", analytics.getParams().getId());
        }
        firebaseAnalytics.logEvent(event.getClass().getSimpleName(), params);
    }
}
