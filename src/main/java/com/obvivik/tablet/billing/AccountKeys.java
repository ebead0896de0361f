/*
 * Builds and parses qualified account keys that join a brand and an email with a "::" separator.
 */
package com.obvivik.tablet.billing;

import java.util.Locale;

public class AccountKeys {

    private static final String KEY_SEPARATOR = "::";

    // Builds "B:<brand>::<email>", lower-cased with the default locale.
    public static String buildKey(AccountBrand brand, String email) {
        Locale locale = Locale.getDefault();
        return "B:" + brand.toString().toLowerCase(locale) + KEY_SEPARATOR + email.toLowerCase(locale);
    }

    public static String extractKey(String qualifiedKey) {
        if (qualifiedKey.contains(KEY_SEPARATOR)) {
            String[] parts = qualifiedKey.split(KEY_SEPARATOR);
            if (parts.length == 2) {
                return parts[1];
            }
            return qualifiedKey;
        }
        return qualifiedKey;
    }
}
