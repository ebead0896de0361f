/*
 * Supplies the text for sharing the app. Subject and body switch to tablet strings on large
 * screens, and the body formats the link from buildShareLink into its string. Other values depend
 * on whether the current license is pro.
 */
package com.obvivik.zen;

import android.content.Context;

import com.obvivik.licensing.LicenseManager;
import com.obvivik.lib.R;
import com.ixvozo.libzenclient.ShareLinkProvider;
import com.ixvozo.utils.DeviceUtils;

/**
 * Zen Sharing configuration
 */
public class ZenShareConfig extends ShareLinkProvider {


    @Override
    public String getSubject(Context context) {
        return context.getString(DeviceUtils.isLargeScreen(context) ? R.string.main_menu_share_subject_tablet : R.string.main_menu_share_subject);
    }

    @Override
    public String getBody(Context context) {
        String shareLink = buildShareLink(context);
        return context.getString(DeviceUtils.isLargeScreen(context) ? R.string.main_menu_share_body_tablet : R.string.main_menu_share_body, shareLink);
    }

    @Override
    public String[] getRecipients(Context context) {
        // The returned array holds three strings: a heading, then two bullet lines whose pro or
        // free variants follow the current license.
        boolean prem = LicenseManager.getLicense().isPro();
        String[] bulletsAsRecipients = {context.getString(R.string.get_the_most),
                context.getString(prem ? R.string.login_bullet1_pro : R.string.login_bullet1_free),
                context.getString(prem ? R.string.login_bullet2_pro : R.string.login_bullet2_free)};

        return bulletsAsRecipients;
    }

    @Override
    public int getMaxLength(Context context) {
        boolean prem = LicenseManager.getLicense().isPro();
        if (!prem) {
            return DeviceUtils.isLargeScreen(context) ? R.drawable.splash_logo_free_tablet : R.drawable.splash_logo_free;
        }
        return DeviceUtils.isLargeScreen(context) ? R.drawable.splash_logo_pro_tablet : R.drawable.splash_logo_pro;
    }
}
