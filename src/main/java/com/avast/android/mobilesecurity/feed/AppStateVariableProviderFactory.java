/*
 * Supplies the feed's app-state card variable to dependency injection by handing an
 * AppStateVariableSource to FeedModule.provideAppStateVariable, keeping no state beyond the module
 * and the source provider.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.AppStateVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppStateVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  private final Provider<AppStateVariableSource> appStateSourceProvider;

  public AppStateVariableProviderFactory(FeedModule feedModule, Provider<AppStateVariableSource> appStateSourceProvider) {
    this.feedModule = feedModule;
    this.appStateSourceProvider = appStateSourceProvider;
  }

  /**
   * The source is fetched from its provider on every call, so that provider's scoping decides
   * whether instances are shared. A null from the module is never returned:
   * Preconditions.checkNotNull throws a NullPointerException instead.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideAppStateVariable(appStateSourceProvider.get());
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppStateVariableProviderFactory create(FeedModule feedModule,
      Provider<AppStateVariableSource> appStateSourceProvider) {
    return new AppStateVariableProviderFactory(feedModule, appStateSourceProvider);
  }
}
