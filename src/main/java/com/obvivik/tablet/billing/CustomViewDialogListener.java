/*
 * A DialogFactory dialog's target that supplies the dialog's content view.
 */
package com.obvivik.tablet.billing;

public interface CustomViewDialogListener extends DialogViewProvider {
}
