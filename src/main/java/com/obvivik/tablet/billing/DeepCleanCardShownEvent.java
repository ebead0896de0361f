/*
 * Event under "feed" for the deep-clean card being shown; isLoggable always returns false.
 */
package com.obvivik.tablet.billing;

public class DeepCleanCardShownEvent extends TrackingEvent {

    public DeepCleanCardShownEvent() {
        super("feed", "deep_clean_card_shown");
    }

    @Override
    public boolean isLoggable() {
        return false;
    }
}
