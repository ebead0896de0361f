/*
 * Dagger factory that builds a new ABTestManager on each get call, using the current Settings and
 * MetadataStorage from its two providers; create is the static entry point that wraps those
 * providers.
 */
package com.avast.android.campaigns.internal;

import com.obvivik.tablet.billing.Settings;
import com.avast.android.campaigns.internal.http.metadata.MetadataStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ABTestManagerFactory implements Factory<ABTestManager> {
  private final Provider<Settings> settingsProvider;

  private final Provider<MetadataStorage> metadataStorageProvider;

  public ABTestManagerFactory(Provider<Settings> settingsProvider, Provider<MetadataStorage> metadataStorageProvider) {  
    this.settingsProvider = settingsProvider;
    this.metadataStorageProvider = metadataStorageProvider;
  }

  @Override
  public ABTestManager get() {  
    // A fresh instance on every call; any single shared instance comes from the surrounding
    // component scope, not from this factory.
    return new ABTestManager(settingsProvider.get(), metadataStorageProvider.get());  }

  public static ABTestManagerFactory create(Provider<Settings> settingsProvider, Provider<MetadataStorage> metadataStorageProvider) {  
    return new ABTestManagerFactory(settingsProvider, metadataStorageProvider);
  }
}
