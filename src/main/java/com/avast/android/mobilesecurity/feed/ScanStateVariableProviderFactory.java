/*
 * Exposes the scan-state feed variable to injection by calling FeedModule.provideScanStateVariable
 * with the ScanStateVariableSource supplied by its provider.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.ScanStateVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanStateVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  private final Provider<ScanStateVariableSource> scanStateSourceProvider;

  public ScanStateVariableProviderFactory(FeedModule feedModule, Provider<ScanStateVariableSource> scanStateSourceProvider) {
    this.feedModule = feedModule;
    this.scanStateSourceProvider = scanStateSourceProvider;
  }

  /**
   * The source is resolved only when a variable is requested, not when the factory is built, and
   * it is resolved again on every call. A null module result throws a NullPointerException instead
   * of being returned.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideScanStateVariable(scanStateSourceProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanStateVariableProviderFactory create(FeedModule feedModule,
      Provider<ScanStateVariableSource> scanStateSourceProvider) {
    return new ScanStateVariableProviderFactory(feedModule, scanStateSourceProvider);
  }
}
