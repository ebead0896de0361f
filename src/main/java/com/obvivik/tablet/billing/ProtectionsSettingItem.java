/*
 * Text setting built on a preferences store named protections_settings. Reads and writes go to the
 * PIN getter and setter of the given AntiTheftSdkSettings, not to that store.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

public class ProtectionsSettingItem extends PreferencesStore implements StringSetting {
    @Override
    protected String getPrefsName() {
        return "protections_settings";
    }

    private AntiTheftSdkSettings settings;

    public ProtectionsSettingItem(Context context, AntiTheftSdkSettings settings) {
        super(context);

        this.settings = settings;
    }

    @Override
    public void setText(String text) {
        settings.setPin(text);
    }

    @Override
    public String getText() {
        return settings.getPin();
    }
}
