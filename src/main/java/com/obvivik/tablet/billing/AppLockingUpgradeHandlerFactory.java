/*
 * Dagger factory holding four providers. On each get it resolves all four and passes them to the
 * AppLockingUpgradeHandler constructor in this order: context, app-lock controller, router,
 * purchase launcher.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.applocking.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link AppLockingUpgradeHandler} instances.
 */
public final class AppLockingUpgradeHandlerFactory implements Factory<AppLockingUpgradeHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLockController> appLockingProvider;

  private final Provider<ActivityRouter> routerProvider;

  private final Provider<PurchaseLauncher> subscriptionProvider;

  public AppLockingUpgradeHandlerFactory(Provider<Context> contextProvider,
      Provider<AppLockController> appLockingProvider, Provider<ActivityRouter> routerProvider,
      Provider<PurchaseLauncher> subscriptionProvider) {
    this.contextProvider = contextProvider;
    this.appLockingProvider = appLockingProvider;
    this.routerProvider = routerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public AppLockingUpgradeHandler get() {
    return new AppLockingUpgradeHandler(contextProvider.get(), appLockingProvider.get(),
        routerProvider.get(), subscriptionProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with parameters in the same order.
   */
  public static AppLockingUpgradeHandlerFactory create(Provider<Context> contextProvider,
      Provider<AppLockController> appLockingProvider, Provider<ActivityRouter> routerProvider,
      Provider<PurchaseLauncher> subscriptionProvider) {
    return new AppLockingUpgradeHandlerFactory(contextProvider, appLockingProvider, routerProvider,
        subscriptionProvider);
  }
}
