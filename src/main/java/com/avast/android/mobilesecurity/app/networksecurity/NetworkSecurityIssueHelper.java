/*
 * Turns a network scan finding, given as a scan type and an issue number, into what the results
 * list shows: an indicator color, an icon, a title, a description and a help page address. The
 * view holder calls these methods for each row it binds. Color and icon depend only on the scan
 * type. Title and description depend on both numbers, and they return null when the pair matches
 * no known issue. The help address is built from string resources and the device language, and is
 * null for unknown pairs.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.DrawableLoader;

import java.util.Locale;

/**
 * Provides Network Security issue descriptions and resources.
 */
class NetworkSecurityIssueHelper {

    /**
     * Returns red or yellow color based on the scan type.
     */
    static int getIndicatorColor(Resources res, int type) {
        // Worked case: type 6 returns red; type 5, or any number not listed, falls through to
        // yellow.
        switch (type) {
            case 3:
            case 6:
                return ColorResolver.getColor(res, R.color.ui_red);
        }
        return ColorResolver.getColor(res, R.color.ui_yellow);
    }

    /**
     * Icons are also chosen by scan type alone: 1 gets the no-encryption icon and 2, 3, 4 and 6
     * get the router icon.
     */
    static Drawable getIconDrawable(Context context, int type) {
        switch (type) {
            case 1:
                return DrawableLoader.getDrawable(context, R.drawable.ic_no_encryption);
            case 2:
            case 3:
            case 4:
            case 6:
                return DrawableLoader.getDrawable(context, R.drawable.ic_router);
            // Types 5 and 7, and any unknown type, get the Wi-Fi icon.
            default:
                return DrawableLoader.getDrawable(context, R.drawable.ic_wifi);
        }
    }

    /**
     * Fall-through follows the written order 1, 2, 5, 4, 3, 7, 6, not numeric order. Type 2 with
     * issue 8 fails the issue 4 check, drops into case 5 and gets the weak Wi-Fi password title.
     * Type 3 with issue 4 gets null, because the issue 4 check sits above case 3.
     */
    static CharSequence getIssueTitle(Resources res, int type, int issue) {
        // An issue not matched for its scan type falls through to the checks of the following cases.
        switch (type) {
            case 1:
                if (issue == 1 || issue == 3) {
                    return res.getString(R.string.network_security_issue_weak_encryption_title);
                } else if (issue == 2) {
                    return res.getString(R.string.network_security_issue_no_encryption_title);
                }
            case 2:
                if (issue == 4) {
                    return res.getString(R.string.network_security_issue_weak_router_pwd_title_2);
                }
            case 5:
                if (issue == 8) {
                    return res.getString(R.string.network_security_issue_weak_wifi_pwd_title_2);
                }
            case 4:
                if (issue == 7) {
                    return res.getString(R.string.network_security_issue_accessible_router_title_2);
                }
            case 3:
                if (issue == 5) {
                    return res.getString(R.string.network_security_issue_vulnerability_unknown_title_2);
                } else if (issue == 6) {
                    return res.getString(R.string.network_security_issue_vulnerability_rom_zero_title_2);
                }
            case 7:
                if (issue == 10) {
                    return res.getString(R.string.network_security_issue_ipv6_title_2);
                }
            case 6:
                if (issue == 9) {
                    return res.getString(R.string.network_security_issue_dns_hijack_title_2);
                }
        }
        // Reached when no case below the entry point matched the issue, or when the type is not 1
        // to 7; callers must handle null.
        return null;
    }

    /**
     * Uses the same case order and fall-through as getIssueTitle, so a title and its description
     * always resolve from the same pair.
     */
    static CharSequence getIssueDescription(Resources res, int type, int issue) {
        // An issue not matched for its scan type falls through to the checks of the following cases.
        switch (type) {
            case 1:
                if (issue == 1 || issue == 3) {
                    return res.getString(R.string.network_security_issue_weak_encryption_label);
                } else if (issue == 2) {
                    return res.getString(R.string.network_security_issue_no_encryption_label);
                }
            case 2:
                if (issue == 4) {
                    return res.getString(R.string.network_security_issue_weak_router_pwd_label);
                }
            case 5:
                if (issue == 8) {
                    return res.getString(R.string.network_security_issue_weak_wifi_pwd_label);
                }
            case 4:
                if (issue == 7) {
                    return res.getString(R.string.network_security_issue_accessible_router_label);
                }
            case 3:
                if (issue == 5) {
                    return res.getString(R.string.network_security_issue_vulnerability_unknown_label);
                } else if (issue == 6) {
                    return res.getString(R.string.network_security_issue_vulnerability_rom_zero_label);
                }
            case 7:
                if (issue == 10) {
                    return res.getString(R.string.network_security_issue_ipv6_label);
                }
            case 6:
                if (issue == 9) {
                    return res.getString(R.string.network_security_issue_dns_hijack_label);
                }
        }
        return null;
    }

    /**
     * Unlike the title lookup, every case ends in break, so an issue counts only under its own
     * scan type; type 2 with issue 8 yields null here.
     */
    static String getOnlineWizardUrl(Resources resources, int type, int issue) {
        // The language code of the default locale, not the full locale, is passed into the
        // address.
        String locale = Locale.getDefault().getLanguage();
        String data = "";

        // These four resource strings fill fixed slots in the address format and are read even
        // when the method ends up returning null.
        String actionId = resources.getString(R.string.network_security_online_wizard_action_id);
        String elementId = resources.getString(R.string.network_security_online_wizard_element_id);
        String productId = resources.getString(R.string.network_security_online_wizard_product_id);
        String version = resources.getString(R.string.network_security_online_wizard_product_primary_version);

        switch (type) {
            case 1:
                // Issues 1 to 3 of type 1 and issue 8 of type 5 share the same tag, so both lead
                // to one help page.
                if (issue == 1 || issue == 2 || issue == 3) {
                    data = "alert_unsecured_wifi";
                }
                break;
            case 2:
                if (issue == 4) {
                    data = "alert_weak_router_password";
                }
                break;
            case 3:
                if (issue == 5 || issue == 6) {
                    data = "alert_vulnerable_router";
                }
                break;
            case 4:
                if (issue == 7) {
                    data = "alert_accessible_router";
                }
                break;
            case 5:
                if (issue == 8) {
                    data = "alert_unsecured_wifi";
                }
                break;
            case 6:
                if (issue == 9) {
                    data = "alert_dns_hijack";
                }
                break;
            case 7:
                if (issue == 10) {
                    data = "alert_ipv6_issue";
                }
                break;
        }

        // An empty tag means no case matched, so no address is built; otherwise the six values
        // fill the resource's format arguments in this order.
        if (!TextUtils.isEmpty(data)) {
            return resources.getString(R.string.network_security_online_wizard_url,
                    actionId, elementId, productId, locale, version, data);
        }
        return null;
    }

}
