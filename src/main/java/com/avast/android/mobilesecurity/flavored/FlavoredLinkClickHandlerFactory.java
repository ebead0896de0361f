/*
 * Dagger factory that produces a LinkClickHandler by passing a UrlSpanApplier from its provider to
 * FlavoredModule.provideLinkClickHandler.
 */
package com.avast.android.mobilesecurity.flavored;

import com.obvivik.tablet.billing.LinkClickHandler;
import com.avast.android.mobilesecurity.app.eula.UrlSpanApplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavoredLinkClickHandlerFactory implements Factory {
  private final FlavoredModule module;
  private final Provider<UrlSpanApplier> provider;

  public FlavoredLinkClickHandlerFactory(FlavoredModule module, Provider<UrlSpanApplier> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return getLinkClickHandler();
  }

  /**
   * Each invocation gets an applier from the provider and calls the module afresh, with no caching
   * here; if the module returns null, checkNotNull throws with the supplied message instead of
   * returning it.
   */
  public LinkClickHandler getLinkClickHandler() {
    return Preconditions.checkNotNull(
        module.provideLinkClickHandler(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlavoredLinkClickHandlerFactory create(FlavoredModule module,
      Provider<UrlSpanApplier> provider) {
    return new FlavoredLinkClickHandlerFactory(module, provider);
  }
}
