package com.avast.android.feed.internal;

import android.text.TextUtils;
import android.util.Patterns;

public final class UrlValidator {

    private UrlValidator() {
    }

    public static boolean isValid(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))
                && Patterns.WEB_URL.matcher(url).matches();
    }
}
