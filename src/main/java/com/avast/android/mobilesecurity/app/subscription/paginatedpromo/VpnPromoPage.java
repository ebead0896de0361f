/*
 * Has the same shape as the photo vault page but for VPN: title and description strings, the VPN
 * icon, and a start, center and end gradient from the dark theme colours.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.R;

public class VpnPromoPage extends PromoPage {

    @Override
    public String getTitle() {
        return getString(R.string.promo_screen_vpn_feature);
    }

    @Override
    public String getDescription() {
        return getString(R.string.promo_screen_vpn_feature_description);
    }

    @Override
    public int[] getGradientColors() {
        Context context = getContext();
        // Colours are looked up from the page's current context on each call.
        return new int[]{ContextCompat.getColor(context, R.color.ui_bg_progress_dark_theme_start), ContextCompat.getColor(context, R.color.ui_bg_progress_dark_theme_center), ContextCompat.getColor(context, R.color.ui_bg_progress_dark_theme_end)};
    }

    @Override
    public int getIconRes() {
        return R.drawable.ui_ic_vpn;
    }
}
