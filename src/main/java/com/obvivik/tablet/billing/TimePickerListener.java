/*
 * Receives the time picked in a time-picker dialog (the scheduled-scan time), with the dialog's
 * request code.
 */
package com.obvivik.tablet.billing;

import java.util.Date;

public interface TimePickerListener {

    void onTimeSet(int dialogId, Date date);

    /**
     * The picked time was cleared instead of set; a screen that keeps no cleared state ignores it.
     */
    default void onTimeCleared(int dialogId, Date date) {
    }
}
