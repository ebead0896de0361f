/*
 * Dagger module that builds the preference chain in one direction: Context becomes
 * AndroidPreferencesStorage, that storage is wrapped in DefaultSecurePreferences, and that is
 * wrapped in PreferenceStore. Context comes from the included NetworkSecurityModule. Every link is
 * a singleton, so all PreferenceStore users in a component share one storage and one
 * SecurePreferences instance.
 */
package com.avast.android.networksecurity.internal.module;

import android.content.Context;

import com.obvivik.tablet.billing.AndroidPreferencesStorage;
import com.obvivik.tablet.billing.PreferencesStorage;
import com.obvivik.tablet.billing.SecurePreferences;
import com.obvivik.tablet.billing.DefaultSecurePreferences;
import com.avast.android.networksecurity.internal.PreferenceStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {
        NetworkSecurityModule.class
})
public class PreferencesModule {

    @Provides
    @Singleton
    PreferencesStorage providePreferences(Context context) {
        return new AndroidPreferencesStorage(context);
    }

    @Provides
    @Singleton
    SecurePreferences provideSecurePreferences(PreferencesStorage preferences) {
        return new DefaultSecurePreferences(preferences);
    }

    @Provides
    @Singleton
    PreferenceStore provideStore(SecurePreferences securePreferences) {
        return new PreferenceStore(securePreferences);
    }
}
