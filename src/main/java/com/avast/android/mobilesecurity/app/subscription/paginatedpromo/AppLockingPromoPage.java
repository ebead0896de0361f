/*
 * Supplies the app-locking page's title, description, icon and plum gradient for the shared promo
 * views.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;

public class AppLockingPromoPage extends PromoPage {

    @Override
    public String getTitle() {
        return getString(R.string.promo_screen_app_locking_feature);
    }

    @Override
    public String getDescription() {
        return getString(R.string.promo_screen_app_locking_feature_description);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ui_ic_applock;
    }

    /**
     * Builds a new start, center and end color array on each call; the colors are resolved through
     * getContext, so the page needs to be attached first.
     */
    @Override
    public int[] getGradientColors() {
        Context context = getContext();
        return new int[]{
            ContextCompat.getColor(context, R.color.ui_bg_progress_plum_theme_start),
            ContextCompat.getColor(context, R.color.ui_bg_progress_plum_theme_center),
            ContextCompat.getColor(context, R.color.ui_bg_progress_plum_theme_end)
        };
    }
}
