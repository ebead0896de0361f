package com.obvivik.resources;

/**
 * Resource ids of the program for its screens, widgets and notifications (com.obvivik.resources.R).
 */
public final class Drawables {

    private Drawables() {
    }
    public static final int widget_alert = com.obvivik.resources.R.drawable.widget_alert;
    public static final int widget_file_scanner = com.obvivik.resources.R.drawable.widget_file_scanner;
    public static final int widget_first_scan = com.obvivik.resources.R.drawable.widget_first_scan;
    public static final int widget_protection = com.obvivik.resources.R.drawable.widget_protection;
    public static final int widget_scan_in_progress = com.obvivik.resources.R.drawable.widget_scan_in_progress;
    public static final int widget_settings_file_scanner = com.obvivik.resources.R.drawable.widget_settings_file_scanner;
    public static final int widget_update = com.obvivik.resources.R.drawable.widget_update;
}
