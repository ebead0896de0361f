/*
 * Dagger members injector that sets the billing controller and event dispatcher on
 * AlphaActivateWalletKeyAsyncTask. injectMembers casts the target and forwards to injectFields,
 * which reads each Provider once and passes the values to the static setters. The setters assign
 * the package-visible fields directly.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.avast.android.billing.BillingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlphaActivateWalletKeyAsyncTaskInjector implements MembersInjector {
  private Provider<BillingController> mAlphaBillingProvider;
  private Provider<BillingEventDispatcher> mTrackingProxyProvider;
  
  @Override
  public void injectMembers(Object target) {
    // A target of another type throws ClassCastException.
    injectFields((AlphaActivateWalletKeyAsyncTask)target);
  }
  
  public void injectFields(com.avast.android.billing.tasks.AlphaActivateWalletKeyAsyncTask instance) {
    // Each provider is asked for a value on every injection.
    injectAlphaBilling(instance, mAlphaBillingProvider.get());
    injectTrackingProxy(instance, mTrackingProxyProvider.get());
  }
  
  public static void injectAlphaBilling(
      com.avast.android.billing.tasks.AlphaActivateWalletKeyAsyncTask instance,
      BillingController alphaBilling) {
    instance.mAlphaBilling = alphaBilling;
  }
  
  public static void injectTrackingProxy(
      com.avast.android.billing.tasks.AlphaActivateWalletKeyAsyncTask instance,
      BillingEventDispatcher trackingProxy) {
    instance.mTrackingProxy = trackingProxy;
  }
}
