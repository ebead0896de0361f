/*
 * Singleton that turns the app execution shield on or off by first storing the flag in
 * shieldSettings and then starting or stopping AppExecShieldService with an Intent built on the
 * application context.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.util.ServiceStarter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Controller for handling the application execution shield. Responsible for enabling/disabling
 * the protection.
 */
@Singleton
public class AppExecShieldManager {

    private final AppSettings settings;
    private final Context context;

    @Inject
    public AppExecShieldManager(@Application Context context, AppSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Enables or disables the shield.
     *
     * @param enabled desired state
     */
    public void setShieldEnabled(boolean enabled) {
        FeatureTags.shield.debug("App Exec shield was %s.", (enabled ? "enabled" : "disabled"));
        // The flag is written first and the service is then started or stopped to match it; no
        // current state is checked, so calling with the same value repeats the start or stop.
        settings.shieldSettings().setEnabled(enabled);
        applyServiceState(enabled);
    }

    private void applyServiceState(boolean enabled) {
        FeatureTags.shield.debug("App exec shield was %s.", (enabled ? "activated" : "deactivated"));
        Intent i = new Intent(context, AppExecShieldService.class);
        if (enabled) {
            FeatureTags.shield.debug("starting ...");
            // The start goes through ServiceStarter.startServiceCompat; the stop goes straight to
            // Context.stopService, which has no effect when the service is not running.
            ServiceStarter.startServiceCompat(context, i);
        } else {
            context.stopService(i);
        }
    }
}
