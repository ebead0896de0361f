/*
 * Fills and clears the view fields of a CheckBoxCustomDialogView. The constructor looks up each
 * view by id in the inflated root, and unbind drops those references again.
 */
package com.avast.android.ui.dialogs.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class CheckBoxCustomDialogView_ViewBinding implements Unbinder {

    private CheckBoxCustomDialogView target;

    public CheckBoxCustomDialogView_ViewBinding(CheckBoxCustomDialogView target, View source) {
        this.target = target;

        target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field \'mMessage\'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field \'mCheckBox\'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CheckBoxCustomDialogView target = this.target;
        // unbind may run only once. A second call finds target already null and throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessage = null;
        target.mCheckBox = null;
    }
}
