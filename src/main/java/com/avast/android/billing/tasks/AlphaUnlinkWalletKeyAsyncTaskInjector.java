/*
 * Dagger members injector that sets AlphaUnlinkWalletKeyAsyncTask's billing controller and event
 * dispatcher. injectMembers casts the target and hands it to injectFields, which draws one value
 * from each Provider and applies it through the static setters. The setters assign package-visible
 * fields directly.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.avast.android.billing.BillingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlphaUnlinkWalletKeyAsyncTaskInjector implements MembersInjector {
  private Provider<BillingController> mAlphaBillingProvider;
  private Provider<BillingEventDispatcher> mTrackingProxyProvider;
  
  @Override
  public void injectMembers(Object target) {
    // Any other type triggers ClassCastException.
    injectFields((AlphaUnlinkWalletKeyAsyncTask)target);
  }
  
  public void injectFields(com.avast.android.billing.tasks.AlphaUnlinkWalletKeyAsyncTask instance) {
    // Providers are read on each call, not cached here.
    injectAlphaBilling(instance, mAlphaBillingProvider.get());
    injectTrackingProxy(instance, mTrackingProxyProvider.get());
  }
  
  public static void injectAlphaBilling(
      com.avast.android.billing.tasks.AlphaUnlinkWalletKeyAsyncTask instance,
      BillingController alphaBilling) {
    instance.mAlphaBilling = alphaBilling;
  }
  
  public static void injectTrackingProxy(
      com.avast.android.billing.tasks.AlphaUnlinkWalletKeyAsyncTask instance,
      BillingEventDispatcher trackingProxy) {
    instance.mTrackingProxy = trackingProxy;
  }
}
