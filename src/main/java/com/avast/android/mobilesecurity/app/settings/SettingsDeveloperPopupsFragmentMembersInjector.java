/*
 * Fills a SettingsDeveloperPopupsFragment with its router, two ad controllers and a dialog
 * factory, drawn from javax.inject providers. injectMembers casts the untyped instance to the
 * fragment type and delegates to injectFields. injectFields sets the three base-fragment fields
 * through BaseFragmentMembersInjector, then each own field through a static setter. Only analytics
 * is deferred; everything else is fetched during injection.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.ExitWithoutScanDialogFactory;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.feed.interstitial.InterstitialAdController;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsDeveloperPopupsFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> firebaseAnalytics;

  private Provider<ActivityRouter> activityRouter;

  /**
   * This field and the next are two separate providers of the same InterstitialAdController type.
   * Only the pairing in injectFields keeps the cross-promo popup and the interstitial ad apart,
   * because the types cannot tell them apart.
   */
  private Provider<InterstitialAdController> mainCrossPromoPopupProvider;

  private Provider<InterstitialAdController> mainInterstitialAdProvider;

  private Provider<ExitWithoutScanDialogFactory> exitWithoutScanDialogHelperFactory;

  public SettingsDeveloperPopupsFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<ActivityRouter> activityRouter,
      Provider<InterstitialAdController> mainCrossPromoPopupProvider,
      Provider<InterstitialAdController> mainInterstitialAdProvider,
      Provider<ExitWithoutScanDialogFactory> exitWithoutScanDialogHelperFactory) {
    this.context = context;
    this.tracker = tracker;
    this.firebaseAnalytics = firebaseAnalytics;
    this.activityRouter = activityRouter;
    this.mainCrossPromoPopupProvider = mainCrossPromoPopupProvider;
    this.mainInterstitialAdProvider = mainInterstitialAdProvider;
    this.exitWithoutScanDialogHelperFactory = exitWithoutScanDialogHelperFactory;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing any other type raises ClassCastException here, before any provider is called.
    injectFields((SettingsDeveloperPopupsFragment) instance);
  }

  public void injectFields(SettingsDeveloperPopupsFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // The Lazy wrapper calls the analytics provider only on the fragment's first get() and caches
    // that result.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(firebaseAnalytics));
    setActivityRouter(instance, activityRouter.get());
    // If the next two lines were exchanged, the code would still compile but the two ad
    // controllers would land in each other's fields.
    setMainCrossPromoPopupProvider(instance, mainCrossPromoPopupProvider.get());
    setMainInterstitialAdProvider(instance, mainInterstitialAdProvider.get());
    setExitWithoutScanDialogHelperFactory(instance, exitWithoutScanDialogHelperFactory.get());
  }

  public static void setActivityRouter(SettingsDeveloperPopupsFragment instance,
      ActivityRouter mActivityRouter) {
    instance.mActivityRouter = mActivityRouter;
  }

  public static void setMainCrossPromoPopupProvider(SettingsDeveloperPopupsFragment instance,
      InterstitialAdController mMainCrossPromoPopupProvider) {
    instance.mMainCrossPromoPopupProvider = mMainCrossPromoPopupProvider;
  }

  public static void setMainInterstitialAdProvider(SettingsDeveloperPopupsFragment instance,
      InterstitialAdController mMainInterstitialAdProvider) {
    instance.mMainInterstitialAdProvider = mMainInterstitialAdProvider;
  }

  /**
   * Only assigns the field; a null ExitWithoutScanDialogFactory from the provider is stored as is.
   */
  public static void setExitWithoutScanDialogHelperFactory(
      SettingsDeveloperPopupsFragment instance,
      ExitWithoutScanDialogFactory mExitWithoutScanDialogHelperFactory) {
    instance.mExitWithoutScanDialogHelperFactory = mExitWithoutScanDialogHelperFactory;
  }
}
