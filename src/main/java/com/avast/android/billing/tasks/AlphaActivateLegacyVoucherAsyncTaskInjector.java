/*
 * Dagger members injector that fills the two @Inject fields of
 * AlphaActivateLegacyVoucherAsyncTask. injectMembers casts the target and delegates to
 * injectFields, which takes one value from each Provider and hands it to the static setters. The
 * setters can also be called directly with explicit values.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.avast.android.billing.BillingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlphaActivateLegacyVoucherAsyncTaskInjector implements MembersInjector {
  private Provider<BillingController> mAlphaBillingProvider;
  private Provider<BillingEventDispatcher> mTrackingProxyProvider;
  
  @Override
  public void injectMembers(Object target) {
    // Any other target type throws ClassCastException.
    injectFields((AlphaActivateLegacyVoucherAsyncTask)target);
  }
  
  public void injectFields(com.avast.android.billing.tasks.AlphaActivateLegacyVoucherAsyncTask instance) {
    // Calls get on each provider on every injection, so each task receives whatever the provider
    // returns then.
    injectAlphaBilling(instance, mAlphaBillingProvider.get());
    injectTrackingProxy(instance, mTrackingProxyProvider.get());
  }
  
  public static void injectAlphaBilling(
      com.avast.android.billing.tasks.AlphaActivateLegacyVoucherAsyncTask instance,
      BillingController alphaBilling) {
    instance.mAlphaBilling = alphaBilling;
  }
  
  public static void injectTrackingProxy(
      com.avast.android.billing.tasks.AlphaActivateLegacyVoucherAsyncTask instance,
      BillingEventDispatcher trackingProxy) {
    instance.mTrackingProxy = trackingProxy;
  }
}
