/*
 * Task-killer popup event; isLoggable returns false for "popup_show" and "popup_dismissed" and
 * true for any other action.
 */
package com.obvivik.tablet.billing;

public class TaskKillerPopupEvent extends TrackingEvent {
    public TaskKillerPopupEvent(String action) {
        super("popup", action, "task_killer");
    }

    @Override
    public boolean isLoggable() {
        return !("popup_show".equals(getAction())) && !("popup_dismissed".equals(getAction()));
    }
}
