/*
 * Connects the eleven bound fields of an OutAppDialogContentView to the views of its inflated
 * layout, and unbind sets them all back to null. Each view is found by id in the source view and
 * checked against the type passed to its lookup, such as Space for the button spacer and bottom
 * padding, or FrameLayout for the custom-view and footer slots. The layout must declare matching
 * types, or binding fails.
 */
package com.avast.android.ui.dialogs.view;

import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class OutAppDialogContentView_ViewBinding implements Unbinder {

    private OutAppDialogContentView target;

    /**
     * Every lookup here is required. A layout missing any of these ids makes binding fail with the
     * quoted field name, instead of leaving a null field for a setter to hit later.
     */
    public OutAppDialogContentView_ViewBinding(OutAppDialogContentView target, View source) {
        this.target = target;

        target.mTxtContainer = Utils.findRequiredViewAsType(source, R.id.txt_container, "field \'mTxtContainer\'", ViewGroup.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field \'mTitle\'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field \'mMessage\'", TextView.class);
        target.mBtnContainer = Utils.findRequiredViewAsType(source, R.id.btn_container, "field \'mBtnContainer\'", ViewGroup.class);
        target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field \'mBtnPositive\'", Button.class);
        target.mBtnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field \'mBtnNegative\'", Button.class);
        target.mBtnSpace = Utils.findRequiredViewAsType(source, R.id.btn_space, "field \'mBtnSpace\'", Space.class);
        target.mCustomViewContainer = Utils.findRequiredViewAsType(source, R.id.custom_view_container, "field \'mCustomViewContainer\'", FrameLayout.class);
        target.mBottomPadding = Utils.findRequiredViewAsType(source, R.id.dialog_bottom_padding, "field \'mBottomPadding\'", Space.class);
        target.mActionsContainer = Utils.findRequiredViewAsType(source, R.id.actions_container, "field \'mActionsContainer\'", ViewGroup.class);
        target.mFooterViewContainer = Utils.findRequiredViewAsType(source, R.id.footer_view_container, "field \'mFooterViewContainer\'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        OutAppDialogContentView target = this.target;
        // This check makes unbind one-shot: a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtContainer = null;
        target.mTitle = null;
        target.mMessage = null;
        target.mBtnContainer = null;
        target.mBtnPositive = null;
        target.mBtnNegative = null;
        target.mBtnSpace = null;
        target.mCustomViewContainer = null;
        target.mBottomPadding = null;
        target.mActionsContainer = null;
        target.mFooterViewContainer = null;
    }
}
