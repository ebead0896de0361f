/*
 * Dagger factory holding ten providers and building a new MatrixCardResolver on every get. Most
 * dependencies are resolved right away in that call. The Boolean provider is unboxed to a
 * primitive, and the VpnController provider is wrapped with DoubleCheck.lazy. The resolver
 * therefore gets a Lazy that resolves the controller on first access and keeps that instance.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link MatrixCardResolver} instances.
 */
public final class MatrixCardResolverFactory implements Factory<MatrixCardResolver> {
  private final Provider<Context> contextProvider;

  private final Provider<LicenseStatus> subscriptionProvider;

  private final Provider<ChargingScreenController> chargingScreenProvider;

  private final Provider<AppLockController> appLockingProvider;

  private final Provider<AppSettings> scannerProvider;

  private final Provider<WebShieldController> shieldsProvider;

  /**
   * Its value is unboxed with booleanValue in get, so it must not supply null.
   */
  private final Provider<Boolean> booleanProvider;

  /**
   * Never resolved in get; it is handed on wrapped in a Lazy.
   */
  private final Provider<VpnController> lazyProvider;

  private final Provider<ActivityRouter> routerProvider;

  private final Provider<PurchaseLauncher> subscriptionSourceProvider;

  public MatrixCardResolverFactory(Provider<Context> contextProvider,
      Provider<LicenseStatus> subscriptionProvider,
      Provider<ChargingScreenController> chargingScreenProvider,
      Provider<AppLockController> appLockingProvider, Provider<AppSettings> scannerProvider,
      Provider<WebShieldController> shieldsProvider, Provider<Boolean> booleanProvider,
      Provider<VpnController> lazyProvider, Provider<ActivityRouter> routerProvider,
      Provider<PurchaseLauncher> subscriptionSourceProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.chargingScreenProvider = chargingScreenProvider;
    this.appLockingProvider = appLockingProvider;
    this.scannerProvider = scannerProvider;
    this.shieldsProvider = shieldsProvider;
    this.booleanProvider = booleanProvider;
    this.lazyProvider = lazyProvider;
    this.routerProvider = routerProvider;
    this.subscriptionSourceProvider = subscriptionSourceProvider;
  }

  @Override
  public MatrixCardResolver get() {
    return new MatrixCardResolver(contextProvider.get(), subscriptionProvider.get(),
        chargingScreenProvider.get(), appLockingProvider.get(), scannerProvider.get(),
        shieldsProvider.get(), booleanProvider.get().booleanValue(),
        DoubleCheck.lazy(lazyProvider), routerProvider.get(), subscriptionSourceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with parameters in the same order.
   */
  public static MatrixCardResolverFactory create(Provider<Context> contextProvider,
      Provider<LicenseStatus> subscriptionProvider,
      Provider<ChargingScreenController> chargingScreenProvider,
      Provider<AppLockController> appLockingProvider, Provider<AppSettings> scannerProvider,
      Provider<WebShieldController> shieldsProvider, Provider<Boolean> booleanProvider,
      Provider<VpnController> lazyProvider, Provider<ActivityRouter> routerProvider,
      Provider<PurchaseLauncher> subscriptionSourceProvider) {
    return new MatrixCardResolverFactory(contextProvider, subscriptionProvider,
        chargingScreenProvider, appLockingProvider, scannerProvider, shieldsProvider,
        booleanProvider, lazyProvider, routerProvider, subscriptionSourceProvider);
  }
}
