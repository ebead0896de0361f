package com.obvivik.tablet.billing;

/**
 * A screen told when one of its dialogs is cancelled (the cancel listener of the dialog factory,
 * under the name the screens use).
 */
public interface DialogListener extends DialogCancelListener {
}
