/*
 * Reads a colour from the context's theme attribute, falling back to a colour resource when the
 * theme does not set it.
 */
package com.avast.android.ui.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

public final class ThemeColors {

    private ThemeColors() {
    }

    public static int resolveColor(Context context, int attr, int defaultColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }
}
