/*
 * The text direction a locale is written in: 0 left-to-right, 1 right-to-left (the support
 * library's TextUtilsCompat answers it).
 */
package com.obvivik.tablet.billing;

import android.support.v4.text.TextUtilsCompat;

import java.util.Locale;

public final class LayoutDirectionHelper {

    private LayoutDirectionHelper() {
    }

    public static int getLayoutDirectionFromLocale(Locale locale) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale);
    }
}
