/*
 * Dagger factory for SecureLineVpnManager. It wraps each Provider in DoubleCheck.lazy, so the
 * controller and tracker are fetched on first use and then reused.
 */
package com.avast.android.mobilesecurity.vpn;

import com.obvivik.tablet.billing.VpnController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureLineVpnManagerFactory implements Factory {
  private final Provider<VpnController> sdkProvider;

  private final Provider<SecureLineBurgerTracker> trackerProvider;

  public SecureLineVpnManagerFactory(Provider<VpnController> sdkProvider,
      Provider<SecureLineBurgerTracker> trackerProvider) {
    this.sdkProvider = sdkProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * This is the untyped get of the raw Factory interface, and it builds a new manager on every
   * call.
   */
  @Override public Object get() {
    return newInstance();
  }

  public SecureLineVpnManager newInstance() {
    return new SecureLineVpnManager(DoubleCheck.lazy(sdkProvider), DoubleCheck.lazy(trackerProvider));
  }

  public static SecureLineVpnManagerFactory create(Provider<VpnController> sdkProvider,
      Provider<SecureLineBurgerTracker> trackerProvider) {
    return new SecureLineVpnManagerFactory(sdkProvider, trackerProvider);
  }
}
