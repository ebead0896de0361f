/*
 * Dagger factory that produces a StreamSource by handing a FaqInputStreamSource from its provider
 * to FlavoredModule.provideStreamSource.
 */
package com.avast.android.mobilesecurity.flavored;

import com.obvivik.tablet.billing.StreamSource;
import com.avast.android.mobilesecurity.app.help.FaqInputStreamSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlavoredStreamSourceFactory implements Factory {
  private final FlavoredModule module;
  private final Provider<FaqInputStreamSource> provider;

  public FlavoredStreamSourceFactory(FlavoredModule module, Provider<FaqInputStreamSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return getStreamSource();
  }

  /**
   * The provider and the module are both called again on every request, with no caching here; if
   * the module returns null, checkNotNull throws with the message rather than returning null.
   */
  public StreamSource getStreamSource() {
    return Preconditions.checkNotNull(
        module.provideStreamSource(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlavoredStreamSourceFactory create(FlavoredModule module,
      Provider<FaqInputStreamSource> provider) {
    return new FlavoredStreamSourceFactory(module, provider);
  }
}
