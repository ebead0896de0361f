package com.obvivik.tablet.billing;

/**
 * Told when a dialog is dismissed; requestCode says which dialog.
 */
public interface DismissListener {

    void onDismissed(int requestCode);
}
