/*
 * Dagger members injector for AlphaActivateVoucherAsyncTask's billing controller and event
 * dispatcher fields. injectMembers casts the object and calls injectFields, which pulls a value
 * from each Provider and routes it through the static setters. The setters write the
 * package-visible fields directly.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.avast.android.billing.BillingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlphaActivateVoucherAsyncTaskInjector implements MembersInjector {
  private Provider<BillingController> mAlphaBillingProvider;
  private Provider<BillingEventDispatcher> mTrackingProxyProvider;
  
  @Override
  public void injectMembers(Object target) {
    // Throws ClassCastException if given any other type.
    injectFields((AlphaActivateVoucherAsyncTask)target);
  }
  
  public void injectFields(com.avast.android.billing.tasks.AlphaActivateVoucherAsyncTask instance) {
    // Billing controller first, then the dispatcher; each provider is queried per call.
    injectAlphaBilling(instance, mAlphaBillingProvider.get());
    injectTrackingProxy(instance, mTrackingProxyProvider.get());
  }
  
  public static void injectAlphaBilling(
      com.avast.android.billing.tasks.AlphaActivateVoucherAsyncTask instance,
      BillingController alphaBilling) {
    instance.mAlphaBilling = alphaBilling;
  }
  
  public static void injectTrackingProxy(
      com.avast.android.billing.tasks.AlphaActivateVoucherAsyncTask instance,
      BillingEventDispatcher trackingProxy) {
    instance.mTrackingProxy = trackingProxy;
  }
}
