/*
 * Builds NetworkSecurityResultsLoader instances for a given SSID and gateway MAC, pulling the
 * context and the four DAOs from providers. Every argument is null-checked before construction. A
 * missing value therefore fails at creation with a NullPointerException that names its position,
 * instead of failing later inside the loader.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NetworkSecurityResultsLoaderFactory {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkEventDao> scanInfoDaoProvider;

  private final Provider<NetworkSecurityResultDao> resultDaoProvider;

  private final Provider<IgnoredResultDao> ignoredResultDaoProvider;

  private final Provider<PromoResultDao> promoResultDaoProvider;

  @Inject
  public NetworkSecurityResultsLoaderFactory(
      @Application Provider<Context> contextProvider, 
      Provider<NetworkEventDao> scanInfoDaoProvider, 
      Provider<NetworkSecurityResultDao> resultDaoProvider, 
      Provider<IgnoredResultDao> ignoredResultDaoProvider, 
      Provider<PromoResultDao> promoResultDaoProvider) {
    // Indices 1 to 5 follow this constructor's parameter order.
    this.contextProvider = checkNotNull(contextProvider, 1);
    this.scanInfoDaoProvider = checkNotNull(scanInfoDaoProvider, 2);
    this.resultDaoProvider = checkNotNull(resultDaoProvider, 3);
    this.ignoredResultDaoProvider = checkNotNull(ignoredResultDaoProvider, 4);
    this.promoResultDaoProvider = checkNotNull(promoResultDaoProvider, 5);
  }

  /**
   * Indices 1 to 7 follow the loader constructor's parameters; for example, create(null, mac)
   * throws with argument index 1. The providers are asked again on every call, so each loader gets
   * whatever they supply at that moment.
   */
  public NetworkSecurityResultsLoader create(String networkSsid, String defaultGatewayMac) {
    return new NetworkSecurityResultsLoader(
    checkNotNull(networkSsid, 1), 
    checkNotNull(defaultGatewayMac, 2), 
    checkNotNull(contextProvider.get(), 3), 
    checkNotNull(scanInfoDaoProvider.get(), 4), 
    checkNotNull(resultDaoProvider.get(), 5), 
    checkNotNull(ignoredResultDaoProvider.get(), 6), 
    checkNotNull(promoResultDaoProvider.get(), 7));
  }

  /**
   * Returns the reference unchanged when it is not null, so it can wrap an argument inline.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. "
              + "Argument index: " + argumentIndex);
    }
    return reference;
  }
}
