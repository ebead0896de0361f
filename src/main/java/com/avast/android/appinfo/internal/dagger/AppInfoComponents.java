/*
 * Holds the app-info library's one component. Burger and the FFL2 manager (handed over by
 * AppInfo.init) are not used by its parts.
 */
package com.avast.android.appinfo.internal.dagger;

import android.content.Context;

import com.avast.android.burger.Burger;

public final class AppInfoComponents {

    private static volatile AppInfoComponents instance;

    private final AppInfoComponent component;

    private AppInfoComponents(AppInfoComponent component) {
        this.component = component;
    }

    public static synchronized AppInfoComponents init(Context context, Burger burger, Object ffl2Manager) {
        if (instance == null) {
            instance = new AppInfoComponents(new AppInfoComponent(context.getApplicationContext()));
        }
        return instance;
    }

    public static AppInfoComponents getInstance() {
        return instance;
    }

    public static boolean hasComponent() {
        return instance != null && instance.component != null;
    }

    public AppInfoComponent getComponent() {
        return component;
    }
}
