/*
 * Tracking event for a user's answer to a feedback prompt (e.g. the call blocker's "is this caller
 * spam?" dialog): the feature asking, what was shown and what the user chose.
 */
package com.obvivik.tablet.billing;

public class FeedbackEvent extends TrackingEvent {

    public FeedbackEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
