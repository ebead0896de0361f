/*
 * The SharedPreferences-backed AppSettings the graph builds from the application context and
 * hands out wherever AppSettings is injected.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

public class SettingsBackend extends AppSettings {

    public SettingsBackend(Context context) {
        super(context);
    }
}
