/*
 * Told when a dialog is closed without a button: the same callback as DialogCancelListener, under
 * the name the finished-scan dialogs use.
 */
package com.obvivik.tablet.billing;

public interface DialogClosedListener extends DialogCancelListener {
}
