/*
 * Builds a VpnItemHelper from seven providers, one for each constructor parameter in the same
 * order. get creates a new helper on every call and asks each provider again. Whether the helper
 * is shared therefore depends on how the component wraps this factory. create is a static shortcut
 * for the constructor.
 */
package com.avast.android.mobilesecurity.app.networksecurity;

import android.content.Context;

import com.obvivik.tablet.billing.SecureLineConnector;
import com.obvivik.tablet.billing.VpnController;
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.vpn.VpnHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class implements a Factory for {@link com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper}
 */
public final class VpnItemHelper_Factory implements Factory<VpnItemHelper> {
  /**
   * The providers are stored and read only in get, so no dependency is built when the factory
   * itself is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SecureLineConnector> secureLineConnectorProvider;

  private final Provider<VpnController> vpnSessionManagerProvider;

  private final Provider<VpnHelper> vpnHelperProvider;

  private final Provider<PromoResultDao> promoResultDaoProvider;

  private final Provider<LicenseStatus> licenseCheckHelperProvider;

  /**
   * Its Boolean is unboxed into the helper's boolean parameter, so a null value throws a
   * NullPointerException in get.
   */
  private final Provider<Boolean> vpnEnabledProvider;

  public VpnItemHelper_Factory(
      Provider<Context> contextProvider,
      Provider<SecureLineConnector> secureLineConnectorProvider,
      Provider<VpnController> vpnSessionManagerProvider,
      Provider<VpnHelper> vpnHelperProvider,
      Provider<PromoResultDao> promoResultDaoProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<Boolean> vpnEnabledProvider) {
    this.contextProvider = contextProvider;
    this.secureLineConnectorProvider = secureLineConnectorProvider;
    this.vpnSessionManagerProvider = vpnSessionManagerProvider;
    this.vpnHelperProvider = vpnHelperProvider;
    this.promoResultDaoProvider = promoResultDaoProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.vpnEnabledProvider = vpnEnabledProvider;
  }

  /**
   * Arguments are passed in constructor order, with the named vpn_enabled_flag binding last.
   */
  @Override
  public VpnItemHelper get() {
    return new VpnItemHelper(
        contextProvider.get(),
        secureLineConnectorProvider.get(),
        vpnSessionManagerProvider.get(),
        vpnHelperProvider.get(),
        promoResultDaoProvider.get(),
        licenseCheckHelperProvider.get(),
        vpnEnabledProvider.get());
  }

  /**
   * Performs no null checks, so a null provider only fails later, when get is called.
   */
  public static VpnItemHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<SecureLineConnector> secureLineConnectorProvider,
      Provider<VpnController> vpnSessionManagerProvider,
      Provider<VpnHelper> vpnHelperProvider,
      Provider<PromoResultDao> promoResultDaoProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<Boolean> vpnEnabledProvider) {
    return new VpnItemHelper_Factory(
        contextProvider,
        secureLineConnectorProvider,
        vpnSessionManagerProvider,
        vpnHelperProvider,
        promoResultDaoProvider,
        licenseCheckHelperProvider,
        vpnEnabledProvider);
  }
}
