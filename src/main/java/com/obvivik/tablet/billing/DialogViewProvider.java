/*
 * Supplies the content view of a DialogFactory dialog that has none set on its builder.
 */
package com.obvivik.tablet.billing;

import android.view.View;

public interface DialogViewProvider {

    View createDialogView(int requestCode);
}
