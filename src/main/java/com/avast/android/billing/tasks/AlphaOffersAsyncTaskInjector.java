/*
 * Dagger members injector for AlphaOffersAsyncTask, filling its billing controller and offer
 * repository fields. injectMembers casts the object and calls injectFields, which takes one value
 * from each Provider and passes it to the static setters. The setters assign the package-visible
 * fields directly.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.OfferRepository;
import com.avast.android.billing.BillingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlphaOffersAsyncTaskInjector implements MembersInjector {
  private Provider<BillingController> mAlphaBillingProvider;
  private Provider<OfferRepository> mAlphaOffersManagerProvider;
  
  @Override
  public void injectMembers(Object target) {
    // Fails with ClassCastException for other types.
    injectFields((AlphaOffersAsyncTask)target);
  }
  
  public void injectFields(com.avast.android.billing.tasks.AlphaOffersAsyncTask instance) {
    // Both providers are queried fresh on each injection.
    injectAlphaBilling(instance, mAlphaBillingProvider.get());
    injectAlphaOffersManager(instance, mAlphaOffersManagerProvider.get());
  }
  
  public static void injectAlphaBilling(
      com.avast.android.billing.tasks.AlphaOffersAsyncTask instance, BillingController alphaBilling) {
    instance.mAlphaBilling = alphaBilling;
  }
  
  public static void injectAlphaOffersManager(
      com.avast.android.billing.tasks.AlphaOffersAsyncTask instance,
      OfferRepository alphaOffersManager) {
    instance.mAlphaOffersManager = alphaOffersManager;
  }
}
