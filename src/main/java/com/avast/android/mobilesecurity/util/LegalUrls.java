/*
 * Builds localized URLs for the EULA and privacy-policy pages, and checks whether a URL leads to
 * one of them. The get methods join a locale base from R.string.url_base_locale to a path
 * resource. The is methods match the target against GLOBAL_DOMAIN_PATTERN followed by the same
 * path. The base is filled from the default Locale, with "en" and "ww" standing in for missing
 * language or country codes.
 */
package com.avast.android.mobilesecurity.util;

import android.content.Context;
import android.text.TextUtils;

import com.obvivik.tablet.R;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Constructs URLs of legal documents, such as EULA or PrivacyPolicy, based on the current locale.
 * Also provides methods to verify whether passed URL points to one of the documents.
 */
public class LegalUrls {
    /**
     * Builds URL to EULA document.
     *
     * @param context Context for resource access
     * @return EULA URL
     */
    public static String getEulaUrl(Context context) {
        return buildLocalizedUrl(context, false) + context.getString(R.string.url_path_eula);
    }

    /**
     * Builds URL to PrivacyPolicy document.
     *
     * @param context Context for resource access
     * @return PrivacyPolicy URL
     */
    public static String getPrivacyPolicyUrl(Context context) {
        return buildLocalizedUrl(context, true) + context.getString(R.string.url_path_privacy_policy);
    }

    /**
     * Builds URL to VPN PrivacyPolicy document.
     *
     * @param context Context for resource access
     * @return PrivacyPolicy URL
     */
    public static String getVpnPrivacyPolicyUrl(Context context) {
        return buildLocalizedUrl(context, true) + context.getString(R.string.url_path_privacy_policy_vpn);
    }

    /**
     * Constructs an HTML link.
     *
     * @param target Target URL
     * @param label Text to show
     * @return HTML
     */
    public static String formatLink(String target, String label) {
        // The href value is inserted without quotes or escaping, and Locale.US keeps the
        // formatting independent of the device locale.
        return String.format(Locale.US, "<a href=%s>%s</a>", target, label);
    }

    /**
     * Verifies whether passed URL points to this app's EULA document.
     *
     * @param context Context for resource access
     * @param target URL to verify
     * @return True if the URL matches, false otherwise.
     */
    public static boolean isEulaUrl(Context context, String target) {
        final String path = context.getString(R.string.url_path_eula);
        // Pattern.matches needs the whole target to match, so query strings or fragments after the
        // path make it false. The path resource is added as regular-expression text.
        return (target != null) && Pattern.matches(GLOBAL_DOMAIN_PATTERN + path + "$", target);
    }

    /**
     * Verifies whether passed URL points to this app's PrivacyPolicy document.
     *
     * @param context Context for resource access
     * @param target URL to verify
     * @return True if the URL matches, false otherwise.
     */
    public static boolean isPrivacyPolicyUrl(Context context, String target) {
        final String path = context.getString(R.string.url_path_privacy_policy);
        return (target != null) && Pattern.matches(GLOBAL_DOMAIN_PATTERN + path + "$", target);
    }

    /**
     * Verifies whether passed URL points to the VPN PrivacyPolicy document.
     *
     * @param context Context for resource access
     * @param target URL to verify
     * @return True if the URL matches, false otherwise.
     */
    public static boolean isVpnPrivacyPolicyUrl(Context context, String target) {
        final String path = context.getString(R.string.url_path_privacy_policy_vpn);
        return (target != null) && Pattern.matches(GLOBAL_DOMAIN_PATTERN + path + "$", target);
    }




    /**
     * An optional locale segment of two letters, a dash and two letters may come after the domain.
     * Both http and https are accepted, and the leading www is optional.
     */
    private static final String GLOBAL_DOMAIN_PATTERN =
            "https?://(www.)?(alpha|beta).example(/([a-zA-Z]{2}-[a-zA-Z]{2}))?";

    private static String buildLocalizedUrl(Context context, boolean useLanguageOnly) {
        // The alternate flavor passes country before language to the same format string; other
        // flavors pass language first.
        if (BuildFlavor.isAlternateFlavor()) {
            return context.getString(R.string.url_base_locale, getCountryCode(), getLanguageCode());
        } else {
            return context.getString(R.string.url_base_locale, getLanguageCode(), getCountryCode());
        }
    }

    private static String getCountryCode() {
        final Locale locale = Locale.getDefault();
        String countryCode = locale.getCountry();
        // Empty or longer codes become "ww". A numeric region such as "419" is three characters,
        // so it also becomes "ww".
        if (TextUtils.isEmpty(countryCode) || (countryCode.length() > 2)) {
            countryCode = "ww";
        }
        return countryCode;
    }

    private static String getLanguageCode() {
        final Locale locale = Locale.getDefault();
        String languageCode = locale.getLanguage();
        // A locale with no language gives "en".
        if (TextUtils.isEmpty(languageCode)) {
            languageCode = "en";
        }
        return languageCode;
    }
}
