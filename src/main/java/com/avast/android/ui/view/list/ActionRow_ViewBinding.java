/*
 * Binds ActionRow's view fields to children of the inflated source view and clears them again in
 * unbind. Required lookups fail when a view is missing or has the wrong type. The status icon and
 * subtitle use optional lookups and the end view a plain findViewById, so those three fields may
 * be null, and ActionRow checks them before use. unbind may run only once per binding.
 */
package com.avast.android.ui.view.list;

import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.billing.R;

public class ActionRow_ViewBinding implements Unbinder {
    private ActionRow target;

    @UiThread
    public ActionRow_ViewBinding(ActionRow target, View source) {
        this.target = target;

        target.mIconContainer = Utils.findRequiredViewAsType(source, R.id.action_row_icon_container, "field 'mIconContainer'", ViewGroup.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.action_row_icon, "field 'mIcon'", ImageView.class);
        // Optional lookup: the field is null when the layout has no status icon view.
        target.mStatusIcon = Utils.findOptionalViewAsType(source, R.id.action_row_icon_status, "field 'mStatusIcon'", ImageView.class);
        target.mEndMarginSpace = Utils.findRequiredViewAsType(source, R.id.action_row_end_margin_space, "field 'mEndMarginSpace'", Space.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_row_title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findOptionalViewAsType(source, R.id.action_row_subtitle, "field 'mSubtitle'", TextView.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.action_row_label, "field 'mLabel'", TextView.class);
        target.mBadge = Utils.findRequiredViewAsType(source, R.id.action_row_badge, "field 'mBadge'", TextView.class);
        target.mSecondaryActionContainer = Utils.findRequiredViewAsType(source, R.id.action_row_secondary_action_container, "field 'mSecondaryActionContainer'", ViewGroup.class);
        target.mSecondaryActionText = Utils.findRequiredViewAsType(source, R.id.action_row_secondary_action_text, "field 'mSecondaryActionText'", TextView.class);
        target.mSecondaryActionIcon = Utils.findRequiredViewAsType(source, R.id.action_row_secondary_action_icon, "field 'mSecondaryActionIcon'", ImageView.class);
        // Bound as a plain View, so no type check applies to the separator or the focus overlay.
        target.mSeparator = Utils.findRequiredView(source, R.id.action_row_separator, "field 'mSeparator'");
        target.mFocusedOverlay = Utils.findRequiredView(source, R.id.action_row_focused_overlay, "field 'mFocusedOverlay'");
        // Unlike the other lookups, this carries no field description and never fails; a missing
        // view yields null.
        target.mEndView = source.findViewById(R.id.action_row_end);
    }

    @Override
    public void unbind() {
        ActionRow target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, so ActionRow setters must not be called
        // after unbinding.
        target.mIconContainer = null;
        target.mIcon = null;
        target.mStatusIcon = null;
        target.mEndMarginSpace = null;
        target.mTitle = null;
        target.mSubtitle = null;
        target.mLabel = null;
        target.mBadge = null;
        target.mSecondaryActionContainer = null;
        target.mSecondaryActionText = null;
        target.mSecondaryActionIcon = null;
        target.mSeparator = null;
        target.mFocusedOverlay = null;
        target.mEndView = null;
    }
}
