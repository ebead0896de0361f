/*
 * Told when a DialogFactory dialog is cancelled (back key or a touch outside), with its request code.
 */
package com.obvivik.tablet.billing;

public interface DialogCancelListener {

    void onDialogCancelled(int requestCode);
}
