package com.ixvozo.ui.general;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.ixvozo.ui.general.R).
 */
public final class DrawableIds {

    private DrawableIds() {
    }
    public static final int dlg_ic_license = com.ixvozo.ui.general.R.drawable.dlg_ic_license;
}
