package com.obvivik.tablet.billing;

import android.graphics.Color;

/**
 * Colour helpers.
 */
public class ColorAlpha {

    private ColorAlpha() {
    }

    /**
     * The colour with its alpha set to {@code alpha} (0 transparent .. 255 opaque).
     */
    public static int withAlpha(int color, int alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
