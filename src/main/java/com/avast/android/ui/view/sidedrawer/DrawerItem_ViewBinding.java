/*
 * Binds each of DrawerItem's child views by id from the inflated root into the item's fields,
 * using the required lookups that fail when a view is missing. The string argument names the field
 * for that failure. unbind releases every field and then the target itself.
 */
package com.avast.android.ui.view.sidedrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class DrawerItem_ViewBinding implements Unbinder {
    private DrawerItem target;

    public DrawerItem_ViewBinding(DrawerItem target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.drawer_item_title, "field 'mTitle'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.drawer_item_icon, "field 'mIcon'", ImageView.class);
        target.mSelectedStripe = Utils.findRequiredView(source, R.id.drawer_item_select_stripe, "field 'mSelectedStripe'");
        target.mProBadge = Utils.findRequiredViewAsType(source, R.id.drawer_item_badge_pro, "field 'mProBadge'", TextView.class);
        target.mCountBadge = Utils.findRequiredViewAsType(source, R.id.drawer_item_badge_count, "field 'mCountBadge'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.drawer_item_subtitle, "field 'mSubtitle'", TextView.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.drawer_item_label, "field 'mLabel'", TextView.class);
        // The two separators are collected into one list, top first and bottom second. The shared
        // visibility setter receives them in that order as indexes 0 and 1.
        target.mSeparatorViews = Utils.listOf(
                Utils.findRequiredView(source, R.id.drawer_item_separator_top, "field 'mSeparatorViews'"),
                Utils.findRequiredView(source, R.id.drawer_item_separator_bottom, "field 'mSeparatorViews'"));
    }

    @Override
    public void unbind() {
        DrawerItem target = this.target;
        // target is cleared on the next line, so a second unbind always throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mIcon = null;
        target.mSelectedStripe = null;
        target.mProBadge = null;
        target.mCountBadge = null;
        target.mSubtitle = null;
        target.mLabel = null;
        target.mSeparatorViews = null;
    }
}
