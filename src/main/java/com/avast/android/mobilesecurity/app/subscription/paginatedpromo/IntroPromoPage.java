/*
 * Supplies the first promo page: a title formatted with the app name, a swipe hint, a brand icon
 * and the default gradient.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.util.BuildFlavor;

public class IntroPromoPage extends PromoPage {

    @Override
    public String getTitle() {
        // The title string takes the app name as its format argument.
        return getString(R.string.swipeable_Promo_screen_page1_title, getString(R.string.app_name));
    }

    @Override
    public String getDescription() {
        return getString(R.string.promo_screen_swipe_to_learn_more);
    }

    @Override
    public int getIconRes() {
        // BuildFlavor chooses between the two brand icons at run time.
        if (BuildFlavor.isAvg()) {
            return R.drawable.ui_ic_avg;
        } else {
            return R.drawable.ui_ic_avast;
        }
    }

    @Override
    public int[] getGradientColors() {
        // These gradient colors are also what the background shows when the first page is loaded.
        Context context = getContext();
        return new int[]{
            ContextCompat.getColor(context, R.color.promo_icon_bg_start),
            ContextCompat.getColor(context, R.color.promo_icon_bg_center),
            ContextCompat.getColor(context, R.color.promo_icon_bg_end)
        };
    }
}
