/*
 * Supplies the wifi-security "not scanned recently" feed variable. get() passes a
 * WifiSecurityVariableSource and a lazily resolved NetworkEventDao to
 * FeedModule.provideWifiSecurityNotScannedRecentlyVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.WifiSecurityVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAltVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  private final Provider<WifiSecurityVariableSource> wifiSecuritySourceProvider;

  /**
   * Held as a Provider so that constructing the factory or the variable does not by itself resolve
   * the DAO.
   */
  private final Provider<NetworkEventDao> networkEventDaoProvider;

  public AuthAltVariableProviderFactory(FeedModule feedModule, Provider<WifiSecurityVariableSource> wifiSecuritySourceProvider,
      Provider<NetworkEventDao> networkEventDaoProvider) {
    this.feedModule = feedModule;
    this.wifiSecuritySourceProvider = wifiSecuritySourceProvider;
    this.networkEventDaoProvider = networkEventDaoProvider;
  }

  /**
   * Each call wraps the DAO provider in a fresh DoubleCheck.lazy. That Lazy resolves the DAO at
   * most once, on first use, and then reuses it for that variable. A null result from the module
   * throws a NullPointerException with the fixed message.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideWifiSecurityNotScannedRecentlyVariable(wifiSecuritySourceProvider.get(), DoubleCheck.lazy(networkEventDaoProvider));
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthAltVariableProviderFactory create(FeedModule feedModule,
      Provider<WifiSecurityVariableSource> wifiSecuritySourceProvider, Provider<NetworkEventDao> networkEventDaoProvider) {
    return new AuthAltVariableProviderFactory(feedModule, wifiSecuritySourceProvider, networkEventDaoProvider);
  }
}
