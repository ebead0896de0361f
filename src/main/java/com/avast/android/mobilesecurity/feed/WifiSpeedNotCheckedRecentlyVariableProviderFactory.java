/*
 * Supplies the "wifi speed not checked recently" feed variable. get() passes a
 * WifiSpeedVariableSource and a lazily resolved WifiSpeedCheckInfoDao to
 * FeedModule.provideWifiSpeedNotCheckedRecentlyVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.WifiSpeedVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WifiSpeedNotCheckedRecentlyVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  private final Provider<WifiSpeedVariableSource> wifiSpeedSourceProvider;

  /**
   * Supplies the WifiSpeedCheckInfoDao. It is kept as a Provider so that neither building this
   * factory nor building the variable resolves the DAO early.
   */
  private final Provider<WifiSpeedCheckInfoDao> networkRuleDaoProvider;

  public WifiSpeedNotCheckedRecentlyVariableProviderFactory(FeedModule feedModule, Provider<WifiSpeedVariableSource> wifiSpeedSourceProvider,
      Provider<WifiSpeedCheckInfoDao> networkRuleDaoProvider) {
    this.feedModule = feedModule;
    this.wifiSpeedSourceProvider = wifiSpeedSourceProvider;
    this.networkRuleDaoProvider = networkRuleDaoProvider;
  }

  /**
   * The speed source is fetched eagerly on each call, while the DAO is only wrapped in a fresh
   * DoubleCheck.lazy that resolves it once, on first use. A null result from the module throws a
   * NullPointerException with the fixed message.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideWifiSpeedNotCheckedRecentlyVariable(wifiSpeedSourceProvider.get(), DoubleCheck.lazy(networkRuleDaoProvider));
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WifiSpeedNotCheckedRecentlyVariableProviderFactory create(FeedModule feedModule,
      Provider<WifiSpeedVariableSource> wifiSpeedSourceProvider, Provider<WifiSpeedCheckInfoDao> networkRuleDaoProvider) {
    return new WifiSpeedNotCheckedRecentlyVariableProviderFactory(feedModule, wifiSpeedSourceProvider, networkRuleDaoProvider);
  }
}
