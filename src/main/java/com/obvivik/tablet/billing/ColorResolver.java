/*
 * Reads colours and drawables from resources with the app's default theme, on every API level.
 */
package com.obvivik.tablet.billing;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

public final class ColorResolver {

    private ColorResolver() {
    }

    public static int getColor(Resources resources, int colorRes) {
        return ResourcesCompat.getColor(resources, colorRes, null);
    }

    public static int resolveColor(Resources resources, int colorRes) {
        return getColor(resources, colorRes);
    }

    public static Drawable getDrawable(Resources resources, int drawableRes) {
        return ResourcesCompat.getDrawable(resources, drawableRes, null);
    }

    public static ColorDrawable createColorDrawable(Resources resources, int colorRes) {
        return new ColorDrawable(getColor(resources, colorRes));
    }
}
