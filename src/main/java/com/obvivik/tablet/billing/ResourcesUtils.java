/*
 * Resource lookups that differ between platform versions.
 */
package com.obvivik.tablet.billing;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;

public final class ResourcesUtils {

    private ResourcesUtils() {
    }

    @SuppressWarnings("deprecation")
    public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return resources.getColorStateList(id, theme);
        }
        return resources.getColorStateList(id);
    }
}
