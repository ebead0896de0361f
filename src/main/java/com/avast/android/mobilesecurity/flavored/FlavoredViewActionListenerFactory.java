/*
 * Dagger factory that produces a ViewActionListener by passing a SettingsRowsBinder from its
 * provider to FlavoredModule.provideViewActionListener.
 */
package com.avast.android.mobilesecurity.flavored;

import com.obvivik.tablet.billing.SettingsRowsBinder;
import com.obvivik.tablet.billing.ViewActionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavoredViewActionListenerFactory implements Factory {
  private final FlavoredModule module;
  private final Provider<SettingsRowsBinder> provider;

  public FlavoredViewActionListenerFactory(FlavoredModule module, Provider<SettingsRowsBinder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return getViewActionListener();
  }

  /**
   * Every call takes a binder from the provider and runs the module's method again, with no
   * caching in this class; if the module returns null, checkNotNull throws with the given message.
   */
  public ViewActionListener getViewActionListener() {
    return Preconditions.checkNotNull(
        module.provideViewActionListener(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlavoredViewActionListenerFactory create(FlavoredModule module,
      Provider<SettingsRowsBinder> provider) {
    return new FlavoredViewActionListenerFactory(module, provider);
  }
}
