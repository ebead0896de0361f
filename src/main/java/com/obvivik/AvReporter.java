package com.obvivik;

import android.content.Context;

import com.ixvozo.toolkit.reporting.Reporter;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.UiPreferences;

/**
 * The program's reporter for the toolkit: events go to the toolkit's analytics, once the terms
 * were accepted.
 */
public class AvReporter implements Reporter {

    private final Context context;

    public AvReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isEnabled(Context context) {
        return !new UiPreferences(context).isShowTosScreen();
    }

    @Override
    public void report(String category, String action, String screenName, String userId) {
        if (isEnabled(context)) {
            ModuleManager.INSTANCE.getFeatureModule().trackEvent(screenName, category, action, 0);
        }
    }
}
