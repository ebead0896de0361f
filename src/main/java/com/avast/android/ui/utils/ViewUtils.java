/*
 * View helpers of the ui library.
 */
package com.avast.android.ui.utils;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
