/*
 * Factory that makes a PreferencesStorage from the module and a Context provider, calling both on
 * every get(). It keeps no cache of its own, so repeated calls create new storage objects unless a
 * scoped wrapper sits in front of it.
 */
package com.avast.android.networksecurity.internal.module;

import android.content.Context;

import com.obvivik.tablet.billing.PreferencesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<PreferencesStorage> {
  private final PreferencesModule module;
  private final Provider<Context> contextProvider;

  public PreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStorage get() {
    return providePreferences();
  }

  public PreferencesStorage providePreferences() {
    // The context is fetched only when this runs, not at construction, so the provider must be
    // usable by the time the first storage is requested.
    return Preconditions.checkNotNull(
        module.providePreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesFactory create(
      PreferencesModule module, Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }
}
