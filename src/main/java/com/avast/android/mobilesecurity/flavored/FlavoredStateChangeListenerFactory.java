/*
 * Dagger factory that produces a StateChangeListener by passing an AppLockingUpgradeHandler from
 * its provider to FlavoredModule.provideStateChangeListener.
 */
package com.avast.android.mobilesecurity.flavored;

import com.obvivik.tablet.billing.AppLockingUpgradeHandler;
import com.obvivik.tablet.billing.StateChangeListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavoredStateChangeListenerFactory implements Factory {
  private final FlavoredModule module;
  private final Provider<AppLockingUpgradeHandler> provider;

  public FlavoredStateChangeListenerFactory(FlavoredModule module, Provider<AppLockingUpgradeHandler> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return getStateChangeListener();
  }

  /**
   * Calls provider.get() and then the module on every invocation, with no caching here; if the
   * module returns null, checkNotNull throws with the given message instead of passing the null
   * on.
   */
  public StateChangeListener getStateChangeListener() {
    return Preconditions.checkNotNull(
        module.provideStateChangeListener(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlavoredStateChangeListenerFactory create(FlavoredModule module,
      Provider<AppLockingUpgradeHandler> provider) {
    return new FlavoredStateChangeListenerFactory(module, provider);
  }
}
