/*
 * Supplies a new TosScreenMigration built from the current Context provider value on every get
 * call, with no caching between calls.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TosScreenMigrationFactory implements Factory<TosScreenMigration> {
  private final Provider<Context> contextProvider;

  @Override
  public TosScreenMigration get() {
    return newInstance();
  }

  public TosScreenMigrationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the provider on each call, so every instance gets whatever Context it supplies at that
   * moment.
   */
  public TosScreenMigration newInstance() {
    return new TosScreenMigration(contextProvider.get());
  }

  public static TosScreenMigrationFactory create(Provider<Context> provider) {
    return new TosScreenMigrationFactory(provider);
  }
}
