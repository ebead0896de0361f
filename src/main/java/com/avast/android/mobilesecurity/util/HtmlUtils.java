/*
 * Converts HTML text to a Spanned. From Android N it uses the fromHtml overload that takes a mode;
 * before that it uses the single-argument one.
 */
package com.avast.android.mobilesecurity.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtils {

    /**
     * @param html HTML text
     *
     * @return Text converted from HTML
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Legacy mode keeps the paragraph handling of the older call, so the output matches
            // across versions.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            // We have to use deprecated fromHtml() on lower Android versions.
            //noinspection deprecation
            return Html.fromHtml(html);
        }
    }
}
