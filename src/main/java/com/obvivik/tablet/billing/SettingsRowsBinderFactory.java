/*
 * Dagger factory holding four providers. On each get it resolves them all and constructs a new
 * SettingsRowsBinder from context, router, license status and charging screen controller, in that
 * order.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link SettingsRowsBinder} instances.
 */
public final class SettingsRowsBinderFactory implements Factory<SettingsRowsBinder> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityRouter> routerProvider;

  private final Provider<LicenseStatus> subscriptionProvider;

  private final Provider<ChargingScreenController> chargingScreenProvider;

  public SettingsRowsBinderFactory(Provider<Context> contextProvider,
      Provider<ActivityRouter> routerProvider, Provider<LicenseStatus> subscriptionProvider,
      Provider<ChargingScreenController> chargingScreenProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.chargingScreenProvider = chargingScreenProvider;
  }

  @Override
  public SettingsRowsBinder get() {
    return new SettingsRowsBinder(contextProvider.get(), routerProvider.get(),
        subscriptionProvider.get(), chargingScreenProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with parameters in the same order.
   */
  public static SettingsRowsBinderFactory create(Provider<Context> contextProvider,
      Provider<ActivityRouter> routerProvider, Provider<LicenseStatus> subscriptionProvider,
      Provider<ChargingScreenController> chargingScreenProvider) {
    return new SettingsRowsBinderFactory(contextProvider, routerProvider, subscriptionProvider,
        chargingScreenProvider);
  }
}
