/*
 * Dagger members injector that fills PurchaseTask's four @Inject fields: offer repository, billing
 * controller, preferences and event dispatcher. injectMembers casts the target and calls
 * injectFields, which takes one value from each Provider and passes it to the matching static
 * setter. PurchaseTask reads its preferences right after injection, so the preferences must be set
 * by then. The static setters write the package-visible fields directly and can be called alone
 * with explicit values.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.BillingPreferences;
import com.obvivik.tablet.billing.OfferRepository;
import com.avast.android.billing.BillingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseTaskInjector implements MembersInjector {
  private Provider<OfferRepository> mAlphaOffersManagerProvider;
  private Provider<BillingController> mAlphaBillingProvider;
  private Provider<BillingPreferences> mSettingsProvider;
  private Provider<BillingEventDispatcher> mTrackingProxyProvider;
  
  @Override
  public void injectMembers(Object target) {
    // Any target that is not a PurchaseTask throws ClassCastException.
    injectFields((PurchaseTask)target);
  }
  
  public void injectFields(com.avast.android.billing.tasks.PurchaseTask instance) {
    // Providers are queried on every injection, in field order.
    injectAlphaOffersManager(instance, mAlphaOffersManagerProvider.get());
    injectAlphaBilling(instance, mAlphaBillingProvider.get());
    injectSettings(instance, mSettingsProvider.get());
    injectTrackingProxy(instance, mTrackingProxyProvider.get());
  }
  
  public static void injectAlphaOffersManager(
      com.avast.android.billing.tasks.PurchaseTask instance,
      OfferRepository alphaOffersManager) {
    instance.mAlphaOffersManager = alphaOffersManager;
  }
  
  public static void injectAlphaBilling(
      com.avast.android.billing.tasks.PurchaseTask instance, BillingController alphaBilling) {
    instance.mAlphaBilling = alphaBilling;
  }
  
  public static void injectSettings(
      com.avast.android.billing.tasks.PurchaseTask instance, BillingPreferences settings) {
    // PurchaseTask's constructor reads this field immediately after injection to compute its
    // settings hash.
    instance.mSettings = settings;
  }
  
  public static void injectTrackingProxy(
      com.avast.android.billing.tasks.PurchaseTask instance,
      BillingEventDispatcher trackingProxy) {
    instance.mTrackingProxy = trackingProxy;
  }
}
