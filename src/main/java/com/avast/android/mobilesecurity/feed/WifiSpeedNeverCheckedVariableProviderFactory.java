/*
 * Supplies the "wifi speed never checked" feed variable. get() passes a WifiSpeedVariableSource
 * and a lazily resolved WifiSpeedCheckInfoDao to FeedModule.provideWifiSpeedNeverCheckedVariable.
 */
package com.avast.android.mobilesecurity.feed;

import com.obvivik.tablet.billing.WifiSpeedVariableSource;
import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WifiSpeedNeverCheckedVariableProviderFactory implements Factory<AbstractVariableProvider<?>> {
  private final FeedModule feedModule;

  private final Provider<WifiSpeedVariableSource> wifiSpeedSourceProvider;

  /**
   * Supplies the WifiSpeedCheckInfoDao. It is wrapped lazily in get(), so the DAO is resolved only
   * when the variable first asks for it.
   */
  private final Provider<WifiSpeedCheckInfoDao> networkRuleDaoProvider;

  public WifiSpeedNeverCheckedVariableProviderFactory(FeedModule feedModule, Provider<WifiSpeedVariableSource> wifiSpeedSourceProvider,
      Provider<WifiSpeedCheckInfoDao> networkRuleDaoProvider) {
    this.feedModule = feedModule;
    this.wifiSpeedSourceProvider = wifiSpeedSourceProvider;
    this.networkRuleDaoProvider = networkRuleDaoProvider;
  }

  /**
   * DoubleCheck.lazy makes a Lazy that calls the provider once, on its first get(), and returns
   * the same DAO after that. A new Lazy is built on every call, so variables do not share it. A
   * null from the module throws a NullPointerException.
   */
  @Override
  public AbstractVariableProvider<?> get() {
    AbstractVariableProvider<?> result = feedModule.provideWifiSpeedNeverCheckedVariable(wifiSpeedSourceProvider.get(), DoubleCheck.lazy(networkRuleDaoProvider));
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WifiSpeedNeverCheckedVariableProviderFactory create(FeedModule feedModule,
      Provider<WifiSpeedVariableSource> wifiSpeedSourceProvider, Provider<WifiSpeedCheckInfoDao> networkRuleDaoProvider) {
    return new WifiSpeedNeverCheckedVariableProviderFactory(feedModule, wifiSpeedSourceProvider, networkRuleDaoProvider);
  }
}
