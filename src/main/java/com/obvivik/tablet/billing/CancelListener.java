package com.obvivik.tablet.billing;

/**
 * Told when a dialog is cancelled (back key, touch outside, its negative button); requestCode says
 * which dialog.
 */
public interface CancelListener {

    void onCancelled(int requestCode);

    /** The negative button cancels the dialog. */
    default void onNegativeButtonClicked(int requestCode) {
        onCancelled(requestCode);
    }
}
