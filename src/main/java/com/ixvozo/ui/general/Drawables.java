package com.ixvozo.ui.general;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.ixvozo.ui.general.R).
 */
public final class Drawables {

    private Drawables() {
    }
    public static final int btn_appland = com.ixvozo.ui.general.R.drawable.btn_appland;
    public static final int outer_circle_large = com.ixvozo.ui.general.R.drawable.outer_circle_large;
}
