/*
 * Builds a storage chain in three steps: a SecurePreferences over a Context, a
 * PreferencesInstallationStore over those Preferences, and a ConfigValidator over that store. Each
 * method's parameter is the type the previous one returns, and each call creates a new object.
 */
package com.avast.android.networksecurity.internal.di;

import android.content.Context;

import com.avast.android.networksecurity.internal.ConfigValidator;
import com.avast.android.networksecurity.internal.installation.InstallationStore;
import com.avast.android.networksecurity.internal.installation.PreferencesInstallationStore;
import com.avast.android.networksecurity.internal.preferences.Preferences;
import com.avast.android.networksecurity.internal.preferences.SecurePreferences;

public class RepositoryModule {

    Preferences provideStorage(Context context) {
        return new SecurePreferences(context);
    }

    InstallationStore provideDataSource(Preferences storage) {
        return new PreferencesInstallationStore(storage);
    }


    ConfigValidator provideRepository(InstallationStore dataSource) {
        return new ConfigValidator(dataSource);
    }
}
