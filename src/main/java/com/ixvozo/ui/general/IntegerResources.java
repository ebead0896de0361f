package com.ixvozo.ui.general;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.ixvozo.ui.general.R).
 */
public final class IntegerResources {

    private IntegerResources() {
    }
    public static final int overlay_web_view_height_ratio_landscape = com.ixvozo.ui.general.R.integer.overlay_web_view_height_ratio_landscape;
    public static final int overlay_web_view_height_ratio_portrait = com.ixvozo.ui.general.R.integer.overlay_web_view_height_ratio_portrait;
}
