package com.avast.android.feed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Device values the toolkit conditions compare: the screen size in pixels.
 */
public class ToolkitValuesProvider {

    private final Context context;

    public ToolkitValuesProvider(Context context) {
        this.context = context;
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
