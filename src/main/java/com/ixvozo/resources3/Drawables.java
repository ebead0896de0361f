package com.ixvozo.resources3;

/**
 * Drawable ids of the toolkit's tune-up widgets (com.ixvozo.R).
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int widget_battery_100_charging = com.ixvozo.R.drawable.widget_battery_100_charging;
    public static final int widget_battery_100_discharging = com.ixvozo.R.drawable.widget_battery_100_discharging;
    public static final int widget_battery_15_charging = com.ixvozo.R.drawable.widget_battery_15_charging;
    public static final int widget_battery_15_discharging = com.ixvozo.R.drawable.widget_battery_15_discharging;
    public static final int widget_battery_30_charging = com.ixvozo.R.drawable.widget_battery_30_charging;
    public static final int widget_battery_30_discharging = com.ixvozo.R.drawable.widget_battery_30_discharging;
    public static final int widget_battery_50_charging = com.ixvozo.R.drawable.widget_battery_50_charging;
    public static final int widget_battery_50_discharging = com.ixvozo.R.drawable.widget_battery_50_discharging;
    public static final int widget_battery_70_charging = com.ixvozo.R.drawable.widget_battery_70_charging;
    public static final int widget_battery_70_discharging = com.ixvozo.R.drawable.widget_battery_70_discharging;
    public static final int widget_close_all = com.ixvozo.R.drawable.widget_close_all;
    public static final int widget_settings_storage = com.ixvozo.R.drawable.widget_settings_storage;
    public static final int widget_settings_task_killer = com.ixvozo.R.drawable.widget_settings_task_killer;
    public static final int widget_storage = com.ixvozo.R.drawable.widget_storage;
    public static final int widget_task_killer = com.ixvozo.R.drawable.widget_task_killer;
}
