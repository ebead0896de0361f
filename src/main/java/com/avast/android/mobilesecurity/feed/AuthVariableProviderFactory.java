/*
 * Supplies the wifi-security "never scanned" feed variable. get() passes a
 * WifiSecurityVariableSource and a lazily resolved NetworkEventDao to
 * FeedModule.provideWifiSecurityNeverScannedVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.WifiSecurityVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  private final Provider<WifiSecurityVariableSource> wifiSecuritySourceProvider;

  /**
   * Kept as a Provider rather than an instance, so the DAO is looked up only if the variable
   * actually asks for it.
   */
  private final Provider<NetworkEventDao> networkEventDaoProvider;

  public AuthVariableProviderFactory(FeedModule feedModule, Provider<WifiSecurityVariableSource> wifiSecuritySourceProvider,
      Provider<NetworkEventDao> networkEventDaoProvider) {
    this.feedModule = feedModule;
    this.wifiSecuritySourceProvider = wifiSecuritySourceProvider;
    this.networkEventDaoProvider = networkEventDaoProvider;
  }

  /**
   * DoubleCheck.lazy wraps the DAO provider in a Lazy that calls the provider on its first get()
   * and then keeps returning that same DAO. A new Lazy is made on every call here, so this
   * memoization covers one variable only. A null module result throws a NullPointerException.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideWifiSecurityNeverScannedVariable(wifiSecuritySourceProvider.get(), DoubleCheck.lazy(networkEventDaoProvider));
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthVariableProviderFactory create(FeedModule feedModule,
      Provider<WifiSecurityVariableSource> wifiSecuritySourceProvider, Provider<NetworkEventDao> networkEventDaoProvider) {
    return new AuthVariableProviderFactory(feedModule, wifiSecuritySourceProvider, networkEventDaoProvider);
  }
}
