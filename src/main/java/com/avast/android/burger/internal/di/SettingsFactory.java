/*
 * Supplies the BundleDispatcher that ConfigModule was constructed with, so every call returns that
 * same instance.
 */
package com.avast.android.burger.internal.di;

import com.avast.android.listener.BundleDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory factory} for the {@link BundleDispatcher} instances.
 */
public final class SettingsFactory implements Factory<BundleDispatcher> {
  private final ConfigModule module;

  public SettingsFactory(ConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public BundleDispatcher get() {
    return provideSettings();
  }

  /**
   * A ConfigModule built with a null dispatcher makes this throw NullPointerException on first
   * use, not at construction.
   */
  public BundleDispatcher provideSettings() {
    return Preconditions.checkNotNull(module.getSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BundleDispatcher> create(ConfigModule module) {
    return new SettingsFactory(module);
  }
}
