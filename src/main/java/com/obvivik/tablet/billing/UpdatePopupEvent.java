/*
 * Update popup event whose action is the toast text and whose detail is "forced" or "optional";
 * isLoggable is false when that text is "view".
 */
package com.obvivik.tablet.billing;

public class UpdatePopupEvent extends TrackingEvent {

    public UpdatePopupEvent(boolean showUpdateToast, String toastText) {
        super("update_popup", toastText, showUpdateToast ? "forced" : "optional");
    }

    @Override
    public boolean isLoggable() {
        return !("view".equals(getAction()));
    }
}
