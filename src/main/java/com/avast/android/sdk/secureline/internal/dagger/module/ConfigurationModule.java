/*
 * Wires configuration: one Configuration built from the Context, SecureLineStore and
 * ConfigurationStorage, one ConfigurationProvider holding it, and ConfigurationSession objects
 * that join BackendService to that same Configuration. The provider gets a Provider of sessions
 * rather than a session, so it can obtain sessions when it needs them.
 */
package com.avast.android.sdk.secureline.internal.dagger.module;

import android.content.Context;

import com.obvivik.tablet.billing.BackendService;
import com.obvivik.tablet.billing.Configuration;
import com.obvivik.tablet.billing.ConfigurationProvider;
import com.obvivik.tablet.billing.ConfigurationSession;
import com.obvivik.tablet.billing.ConfigurationStorage;
import com.obvivik.tablet.billing.SecureLineStore;

import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Configuration dagger module
 */
@dagger.Module(
        includes = {
                SecureLineModule.class
        }
)
public class ConfigurationModule {

    @Provides
    @Singleton
    protected ConfigurationProvider provideConfigurationProvider(Configuration configuration, Provider<ConfigurationSession> session) {
        return new ConfigurationProvider(configuration, session);
    }

    // Unscoped, so each request yields a new session, while the Configuration it wraps stays the
    // shared singleton.
    @Provides
    protected ConfigurationSession provideConfigurationSession(BackendService backendService, Configuration configuration) {
        return new ConfigurationSession(backendService, configuration);
    }

    @Provides
    @Singleton
    protected Configuration provideConfiguration(Context context, SecureLineStore secureLineStore, ConfigurationStorage configurationStorage) {
        return new Configuration(context, secureLineStore, configurationStorage);
    }

}
