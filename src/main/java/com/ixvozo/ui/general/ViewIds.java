package com.ixvozo.ui.general;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.ixvozo.ui.general.R).
 */
public final class ViewIds {

    private ViewIds() {
    }
    public static final int dashboard_gauge = com.ixvozo.ui.general.R.id.dashboard_gauge;
    public static final int dashboard_layout = com.ixvozo.ui.general.R.id.dashboard_layout;
    public static final int gauge = com.ixvozo.ui.general.R.id.gauge;
    public static final int gauge_icon = com.ixvozo.ui.general.R.id.gauge_icon;
    public static final int landingGaugeHolder = com.ixvozo.ui.general.R.id.landingGaugeHolder;
    public static final int outer_circle = com.ixvozo.ui.general.R.id.outer_circle;
    public static final int overlay_main_layout = com.ixvozo.ui.general.R.id.overlay_main_layout;
    public static final int overlay_web_view = com.ixvozo.ui.general.R.id.overlay_web_view;
    public static final int page_indicator = com.ixvozo.ui.general.R.id.page_indicator;
    public static final int pager = com.ixvozo.ui.general.R.id.pager;
    public static final int upper_text = com.ixvozo.ui.general.R.id.upper_text;
}
