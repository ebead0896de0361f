/*
 * Injects a TheftieCheckFragment. Base fragment fields are set through
 * BaseFragmentMembersInjector, then the router, license status and purchase launcher through
 * static setters that write mActivityRouter, mLicenseCheckHelper and mIabHandler. The license and
 * purchase dependencies are the same types AntiTheftFragment receives, but here they come from
 * this injector's own providers.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Context;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragmentMembersInjector;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TheftieCheckFragmentMembersInjector implements MembersInjector {
  private Provider<Context> context;

  private Provider<Tracker> tracker;

  private Provider<FirebaseAnalytics> analytics;

  private Provider<ActivityRouter> activityRouter;

  private Provider<LicenseStatus> licenseCheckHelper;

  private Provider<PurchaseLauncher> iabHandler;

  public TheftieCheckFragmentMembersInjector(
      Provider<Context> context,
      Provider<Tracker> tracker,
      Provider<FirebaseAnalytics> analytics,
      Provider<ActivityRouter> activityRouter,
      Provider<LicenseStatus> licenseCheckHelper,
      Provider<PurchaseLauncher> iabHandler) {
    this.context = context;
    this.tracker = tracker;
    this.analytics = analytics;
    this.activityRouter = activityRouter;
    this.licenseCheckHelper = licenseCheckHelper;
    this.iabHandler = iabHandler;
  }

  @Override
  public void injectMembers(Object instance) {
    // Arguments that are not a TheftieCheckFragment fail with ClassCastException.
    injectFields((TheftieCheckFragment) instance);
  }

  public void injectFields(TheftieCheckFragment instance) {
    BaseFragmentMembersInjector.injectContext(instance, context.get());
    BaseFragmentMembersInjector.injectTracker(instance, tracker.get());
    // DoubleCheck.lazy defers fetching analytics until first use and then reuses it. Every other
    // provider is called now, in the order shown, so a failure stops injection before the
    // remaining fields are set.
    BaseFragmentMembersInjector.injectFirebaseAnalytics(instance, DoubleCheck.lazy(analytics));
    setActivityRouter(instance, activityRouter.get());
    setLicenseCheckHelper(instance, licenseCheckHelper.get());
    setIabHandler(instance, iabHandler.get());
  }

  public static void setActivityRouter(TheftieCheckFragment instance,
      ActivityRouter activityRouter) {
    instance.mActivityRouter = activityRouter;
  }

  public static void setLicenseCheckHelper(TheftieCheckFragment instance,
      LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void setIabHandler(TheftieCheckFragment instance, PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }
}
