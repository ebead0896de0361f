package com.ixvozo.ui.general;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.ixvozo.ui.general.R).
 */
public final class Colors {

    private Colors() {
    }
    public static final int gauge_green_bottom = com.ixvozo.ui.general.R.color.gauge_green_bottom;
    public static final int gauge_green_top = com.ixvozo.ui.general.R.color.gauge_green_top;
    public static final int gauge_orange_bottom = com.ixvozo.ui.general.R.color.gauge_orange_bottom;
    public static final int gauge_orange_top = com.ixvozo.ui.general.R.color.gauge_orange_top;
    public static final int gauge_red_bottom = com.ixvozo.ui.general.R.color.gauge_red_bottom;
    public static final int gauge_red_top = com.ixvozo.ui.general.R.color.gauge_red_top;
}
