/*
 * Decides right-to-left layout from a locale's language code against a fixed set of codes, and
 * aligns a TextView right or left accordingly.
 */
package com.ixvozo.ui.general.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class RtlUtils {

    /**
     * Wrapped unmodifiable after the static block, so any later add throws
     * UnsupportedOperationException.
     */
    private static final Set<String> rtlLanguages;

    static {
        Set<String> langs = new HashSet<String>();

        langs.add("ar"); // Arabic
        langs.add("dv"); // Divehi
        langs.add("fa"); // Persian
        langs.add("ha"); // Hausa
        langs.add("he"); // Hebrew
        // Both new and old codes are listed because Locale.getLanguage can return the legacy forms
        // iw and ji for Hebrew and Yiddish.
        langs.add("iw"); // Hebrew legacy code
        langs.add("ji"); // Yiddish legacy code
        langs.add("ps"); // Pashto
        langs.add("ur"); // Urdu
        langs.add("yi"); // Yiddish

        rtlLanguages = Collections.unmodifiableSet(langs);
    }

    public static boolean isRtlLocale(Locale locale) {
        // A null locale counts as left-to-right; only the language part is compared, so ar_EG
        // matches like ar.
        return (locale != null) && rtlLanguages.contains(locale.getLanguage());
    }

    public static void applyGravity(Context context, TextView textView) {
        Locale currentLocale = context.getResources().getConfiguration().locale;
        if (isRtlLocale(currentLocale)) {
            // Uses absolute RIGHT and LEFT rather than START and END, so the result does not
            // depend on the view's layout direction.
            textView.setGravity(Gravity.RIGHT);
        } else {
            textView.setGravity(Gravity.LEFT);
        }
    }
}
