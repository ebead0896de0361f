/*
 * Supplies the anti-theft page's title, description, icon and red gradient for the shared promo
 * views.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;

public class AntitheftPromoPage extends PromoPage {

    @Override
    public String getTitle() {
        return getString(R.string.promo_screen_antitheft_feature);
    }

    @Override
    public String getDescription() {
        return getString(R.string.promo_screen_antitheft_feature_description);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ui_ic_antitheft;
    }

    /**
     * Builds a new three-color array (start, center, end) on each call from the page's context, so
     * the fragment must be attached when this is called; the main fragment passes the array to
     * setColors or setTargetColors.
     */
    @Override
    public int[] getGradientColors() {
        Context context = getContext();
        return new int[]{
            ContextCompat.getColor(context, R.color.ui_bg_progress_red_theme_start),
            ContextCompat.getColor(context, R.color.ui_bg_progress_red_theme_center),
            ContextCompat.getColor(context, R.color.ui_bg_progress_red_theme_end)
        };
    }
}
