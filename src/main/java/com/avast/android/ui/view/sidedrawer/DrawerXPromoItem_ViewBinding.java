/*
 * Assigns the promo item's four child views by id from the inflated root. It also resolves the two
 * subtitle colors from the source view's context when binding, so they are ready before
 * loadAttributes calls setPromoState. unbind releases the views and the target.
 */
package com.avast.android.ui.view.sidedrawer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class DrawerXPromoItem_ViewBinding implements Unbinder {
    private DrawerXPromoItem target;

    public DrawerXPromoItem_ViewBinding(DrawerXPromoItem target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.drawer_xpromo_item_title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.drawer_xpromo_item_subtitle, "field 'mSubtitle'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.drawer_xpromo_item_icon, "field 'mIcon'", ImageView.class);
        target.mDownloadIcon = Utils.findRequiredView(source, R.id.drawer_xpromo_item_download_icon, "field 'mDownloadIcon'");

        Context context = source.getContext();
        // The colors are read once here through ContextCompat. A later change of theme or
        // configuration does not update these ints.
        target.mColorNormal = ContextCompat.getColor(context, R.color.ui_text_drawer_xpromo_item_subtitle_normal);
        target.mColorAlert = ContextCompat.getColor(context, R.color.ui_text_drawer_xpromo_item_subtitle_alert);
    }

    @Override
    public void unbind() {
        DrawerXPromoItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared. The two color fields are plain ints and keep their
        // values after unbind.
        target.mTitle = null;
        target.mSubtitle = null;
        target.mIcon = null;
        target.mDownloadIcon = null;
    }
}
