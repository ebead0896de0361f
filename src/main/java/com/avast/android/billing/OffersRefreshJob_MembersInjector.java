/*
 * Sets the three dependencies of an OffersRefreshJob by writing its fields directly, taking each
 * value from its Provider at the time of injection. injectMembers casts the untyped instance and
 * hands it to injectFields, which calls the static setters in turn. Each setter can also be used
 * on its own to set a single field.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.BillingPreferences;
import com.obvivik.tablet.billing.OfferRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersRefreshJob_MembersInjector implements MembersInjector {
  private Provider<BillingPreferences> settings;
  private Provider<BillingController> alphaBilling;
  private Provider<OfferRepository> alphaOffersManager;

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException when the instance is not an OffersRefreshJob.
    injectFields((OffersRefreshJob) instance);
  }

  public void injectFields(OffersRefreshJob instance) {
    setSettings(instance, settings.get());
    setAlphaBilling(instance, alphaBilling.get());
    setAlphaOffersManager(instance, alphaOffersManager.get());
  }

  public static void setSettings(OffersRefreshJob instance, BillingPreferences settings) {
    instance.mSettings = settings;
  }

  public static void setAlphaBilling(OffersRefreshJob instance, BillingController alphaBilling) {
    instance.mAlphaBilling = alphaBilling;
  }

  public static void setAlphaOffersManager(OffersRefreshJob instance, OfferRepository alphaOffersManager) {
    instance.mAlphaOffersManager = alphaOffersManager;
  }
}
