/*
 * Assigns each view field of a SetupItemView by looking its id up in the given root view, and on
 * unbind drops the target and nulls those fields again. Every lookup is required, so a layout
 * lacking one of the ids, or holding a view of another type there, fails the binding with an
 * exception naming the field.
 */
package com.avast.android.mobilesecurity.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

/**
 * Finds and binds the views of a SetupItemView.
 */
public class SetupItemView_ViewBinding implements Unbinder {

    private SetupItemView target;

    public SetupItemView_ViewBinding(SetupItemView bindingFor, View withView) {
        this.target = bindingFor;

        bindingFor.mAvatarContainer = Utils.findRequiredViewAsType(withView, R.id.avatar,
                "field 'mAvatarContainer'", ViewGroup.class);

        bindingFor.mAvatarPosition = Utils.findRequiredViewAsType(withView, R.id.avatar_position,
                "field 'mAvatarPosition'", TextView.class);

        bindingFor.mAvatarChecked = Utils.findRequiredViewAsType(withView, R.id.avatar_checked,
                "field 'mAvatarChecked'", ImageView.class);

        bindingFor.mTitle = Utils.findRequiredViewAsType(withView, R.id.title,
                "field 'mTitle'", TextView.class);

        bindingFor.mSubtitle = Utils.findRequiredViewAsType(withView, R.id.subtitle,
                "field 'mSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SetupItemView bindingTarget = this.target;
        if (bindingTarget == null) {
            // A second unbind on the same binding ends here, since the first call cleared the
            // target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Once these are null the SetupItemView setters would dereference null, so the view must
        // not be used after unbinding.
        bindingTarget.mAvatarContainer = null;
        bindingTarget.mAvatarPosition = null;
        bindingTarget.mAvatarChecked = null;

        bindingTarget.mTitle = null;
        bindingTarget.mSubtitle = null;
    }
}
