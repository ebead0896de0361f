/*
 * Binds the title, message, scroll container and content group of an InAppDialogContentView by id
 * from the inflated root, and unbind sets all four back to null. Each lookup also checks the view
 * against TextView or ViewGroup, so a layout whose views have other types fails at bind time and
 * not later in a setter.
 */
package com.avast.android.ui.dialogs.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class InAppDialogContentView_ViewBinding implements Unbinder {

    private InAppDialogContentView target;

    public InAppDialogContentView_ViewBinding(InAppDialogContentView target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field \'mTitle\'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field \'mMessage\'", TextView.class);
        target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field \'mScrollContainer\'", ViewGroup.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field \'mContent\'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        InAppDialogContentView target = this.target;
        // Only the first unbind clears the fields; any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMessage = null;
        target.mScrollContainer = null;
        target.mContent = null;
    }
}
