/*
 * Keeps the stored anti-theft activated flag in step with the SDK's activation callbacks.
 * Activation sets the flag to true and deactivation sets it to false.
 */
package com.avast.android.mobilesecurity.antitheft;

import com.obvivik.tablet.billing.AntiTheftSettings;
import com.avast.android.sdk.antitheft.internal.ActivationListener;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AntiTheftSettingsToggle implements ActivationListener {
    private final AntiTheftSettings settings;

    @Inject
    public AntiTheftSettingsToggle(AntiTheftSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onActivated() {
        settings.setActivated(true);
    }

    @Override
    public void onDeactivated() {
        settings.setActivated(false);
    }
}
