/*
 * The campaign event of a purchase screen left without buying (category "purchase_screen").
 */
package com.obvivik.tablet.billing;

public class CancelEvent extends AnalyticsEvent {

    public CancelEvent() {
        super("purchase_screen", null, 0L);
    }

    @Override
    public String getEventType() {
        return "cancelled";
    }
}
