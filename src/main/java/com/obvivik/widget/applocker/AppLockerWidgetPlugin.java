package com.obvivik.widget.applocker;

import android.os.Bundle;

/**
 * The app locker's place on the home screen widget (plugin 5): it shows whether apps are locked
 * (LockState). getUpdateArgs is the command data that asks the widget feature (25000, command 8)
 * to redraw this plugin.
 */
public class AppLockerWidgetPlugin {

    static final int PLUGIN_ID = 5;

    public static int getPluginId() {
        return PLUGIN_ID;
    }

    public static Bundle getUpdateArgs() {
        Bundle args = new Bundle();
        args.putInt("plugin_id", PLUGIN_ID);
        return args;
    }
}
