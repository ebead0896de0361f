/*
 * Assigns and later clears the edit field and message views of an EditTextCustomDialogView,
 * looking each one up by id in the inflated root. If a view is missing from the layout, the lookup
 * fails with the quoted field name in its message.
 */
package com.avast.android.ui.dialogs.view;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class EditTextCustomDialogView_ViewBinding implements Unbinder {

    private EditTextCustomDialogView target;

    public EditTextCustomDialogView_ViewBinding(EditTextCustomDialogView target, View source) {
        this.target = target;

        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field \'mEditText\'", AppCompatEditText.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field \'mMessage\'", TextView.class);
    }

    @Override
    public void unbind() {
        EditTextCustomDialogView target = this.target;
        // Guards against a second unbind, which would otherwise pass without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mMessage = null;
    }
}
