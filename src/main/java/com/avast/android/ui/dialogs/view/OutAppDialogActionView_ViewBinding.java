/*
 * Looks up the icon, title and subtitle views of an OutAppDialogActionView by id in the given
 * source view and assigns them to its fields. unbind clears those fields and detaches the target.
 */
package com.avast.android.ui.dialogs.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class OutAppDialogActionView_ViewBinding implements Unbinder {

    private OutAppDialogActionView target;

    public OutAppDialogActionView_ViewBinding(OutAppDialogActionView target, View source) {
        this.target = target;

        target.mIcon = Utils.findRequiredViewAsType(source, R.id.action_icon, "field 'mIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.action_subtitle, "field 'mSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        OutAppDialogActionView target = this.target;
        // The target reference is dropped before the fields are cleared. This also marks the
        // binding as used up, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mTitle = null;
        target.mSubtitle = null;
    }
}
