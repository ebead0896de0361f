package com.ixvozo.ui.general;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.ixvozo.ui.general.R).
 */
public final class LayoutResources {

    private LayoutResources() {
    }
    public static final int app_landing_button_new = com.ixvozo.ui.general.R.layout.app_landing_button_new;
    public static final int dashboard_view = com.ixvozo.ui.general.R.layout.dashboard_view;
    public static final int gauge_view = com.ixvozo.ui.general.R.layout.gauge_view;
    public static final int onboarding_view = com.ixvozo.ui.general.R.layout.onboarding_view;
    public static final int overlay_layout = com.ixvozo.ui.general.R.layout.overlay_layout;
}
