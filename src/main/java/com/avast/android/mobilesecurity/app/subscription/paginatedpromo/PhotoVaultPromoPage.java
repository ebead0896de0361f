/*
 * Describes the photo vault promo page for the pager: title and description from string resources,
 * a locked photo icon, and a three-colour gradient from the blue theme, resolved against the
 * page's context.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;

public class PhotoVaultPromoPage extends PromoPage {

    @Override
    public String getTitle() {
        return getString(R.string.promo_screen_photo_vault_feature);
    }

    @Override
    public String getDescription() {
        return getString(R.string.promo_screen_photo_vault_feature_description);
    }

    @Override
    public int[] getGradientColors() {
        // Returns the start, center and end colours in that order, and builds a new array on every
        // call.
        Context context = getContext();
        return new int[]{ContextCompat.getColor(context, R.color.ui_bg_progress_blue_theme_start), ContextCompat.getColor(context, R.color.ui_bg_progress_blue_theme_center), ContextCompat.getColor(context, R.color.ui_bg_progress_blue_theme_end)};
    }

    @Override
    public int getIconRes() {
        return R.drawable.ui_ic_photo_locked;
    }
}
