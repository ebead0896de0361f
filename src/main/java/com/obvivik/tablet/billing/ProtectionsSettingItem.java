/*
 * Text setting built on a preferences store named protections_settings. Reads and writes go to the
 * PIN getter and setter of the given AntiTheftSettings3, not to that store.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

public class ProtectionsSettingItem extends PreferencesStore implements StringSetting {
    @Override
    protected String getPrefsName() {
        return "protections_settings";
    }

    private AntiTheftSettings3 settings;

    public ProtectionsSettingItem(Context context, AntiTheftSettings3 settings) {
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
