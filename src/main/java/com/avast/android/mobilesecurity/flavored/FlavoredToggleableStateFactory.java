/*
 * Dagger factory that produces a ToggleableState by passing an AppStartupGate from its provider to
 * FlavoredModule.provideToggleableState.
 */
package com.avast.android.mobilesecurity.flavored;

import com.obvivik.tablet.billing.ToggleableState;
import com.avast.android.mobilesecurity.base.AppStartupGate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavoredToggleableStateFactory implements Factory {
  private final FlavoredModule module;
  private final Provider<AppStartupGate> provider;

  public FlavoredToggleableStateFactory(FlavoredModule module, Provider<AppStartupGate> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return getToggleableState();
  }

  /**
   * Every call queries the provider and the module again, with no caching in this class; if the
   * module returns null, checkNotNull throws with the message instead of returning null.
   */
  public ToggleableState getToggleableState() {
    return Preconditions.checkNotNull(
        module.provideToggleableState(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlavoredToggleableStateFactory create(FlavoredModule module, Provider<AppStartupGate> provider) {
    return new FlavoredToggleableStateFactory(module, provider);
  }
}
