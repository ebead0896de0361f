/*
 * Event under "feed" for the safe-clean card being shown; isLoggable always returns false.
 */
package com.obvivik.tablet.billing;

public class SafeCleanCardShownEvent extends TrackingEvent {

    public SafeCleanCardShownEvent() {
        super("feed", "safe_clean_card_shown");
    }

    @Override
    public boolean isLoggable() {
        return false;
    }
}
