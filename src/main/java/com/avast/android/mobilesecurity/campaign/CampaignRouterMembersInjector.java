/*
 * Dagger members injector that fills CampaignRouterActivity's three @Inject fields. Settings and
 * router are wrapped with DoubleCheck.lazy, so they are built only if onCreate reaches the
 * anti-theft branch. The purchase launcher is fetched at once.
 */
package com.avast.android.mobilesecurity.campaign;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CampaignRouterMembersInjector implements MembersInjector<CampaignRouterActivity> {
  private Provider<AppSettings> settingsProvider;
  private Provider<ActivityRouter> activityRouterProvider;
  private Provider<PurchaseLauncher> iabHandlerProvider;

  public CampaignRouterMembersInjector(
      Provider<AppSettings> settingsProvider,
      Provider<ActivityRouter> activityRouterProvider,
      Provider<PurchaseLauncher> iabHandlerProvider) {
    this.settingsProvider = settingsProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.iabHandlerProvider = iabHandlerProvider;
  }

  @Override
  public void injectMembers(CampaignRouterActivity instance) {  
    injectSettings(instance, DoubleCheck.lazy(settingsProvider));  
    injectActivityRouter(instance, DoubleCheck.lazy(activityRouterProvider));  
    injectIabHandler(instance, iabHandlerProvider.get());  }

  /**
   * These static setters assign the activity's package-private fields directly, so making those
   * fields private would break them.
   */
  public static void injectSettings(CampaignRouterActivity instance, Lazy<AppSettings> mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectActivityRouter(CampaignRouterActivity instance, Lazy<ActivityRouter> mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void injectIabHandler(CampaignRouterActivity instance, PurchaseLauncher mIabHandler) {
    instance.mIabHandler = mIabHandler;
  }
}
