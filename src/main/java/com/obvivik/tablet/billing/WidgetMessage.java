/*
 * TrackingEvent preset with "widget" as first argument; callers supply only the action.
 */
package com.obvivik.tablet.billing;

public class WidgetMessage extends TrackingEvent {
    public WidgetMessage(String action){
        super("widget",action);
    }
}
