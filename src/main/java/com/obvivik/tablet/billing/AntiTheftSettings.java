package com.obvivik.tablet.billing;

import javax.inject.Inject;

/**
 * The app's "anti-theft activated" flag: the "antitheft" group of AppSettings, whose
 * AntiTheftSettings.isActive reads it back (campaign routing, dashboard).
 */
public class AntiTheftSettings extends AppSettings.Group {

    @Inject
    public AntiTheftSettings(AppSettings settings) {
        settings.super("antitheft");
    }

    public void setActivated(boolean activated) {
        putBoolean("Active", activated);
    }
}
