/*
 * Persists the installation GUID as one string entry in a Preferences store, under a fixed key
 * shared by both accessors.
 */
package com.avast.android.networksecurity.internal.installation;

import com.avast.android.networksecurity.internal.preferences.Preferences;

public class PreferencesInstallationStore implements InstallationStore {

    private Preferences preferences;

    public PreferencesInstallationStore(Preferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setGuid(String guid) {
        preferences.put("state_installation_guid", guid);
    }

    @Override
    public String getGuid() {
        // Yields null until setGuid has stored a value.
        return preferences.get("state_installation_guid", null);
    }
}
