/*
 * Looks up the header's separator and title views by id inside the inflated root and assigns them
 * to the item's package-visible fields. unbind clears those fields and the stored target.
 */
package com.avast.android.ui.view.sidedrawer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class DrawerHeaderItem_ViewBinding implements Unbinder {
    private DrawerHeaderItem target;

    public DrawerHeaderItem_ViewBinding(DrawerHeaderItem target, View source) {
        this.target = target;

        target.mSeparator = Utils.findRequiredView(source, R.id.drawer_header_separator_top, "field 'mSeparator'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.drawer_header_text, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DrawerHeaderItem target = this.target;
        // target is set to null on the next line, so calling unbind a second time always throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSeparator = null;
        target.mTitle = null;
    }
}
