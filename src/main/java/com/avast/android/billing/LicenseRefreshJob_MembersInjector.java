/*
 * Fills in the dependencies of a LicenseRefreshJob by writing its fields directly. injectMembers
 * casts the instance and calls injectFields. injectFields resolves four providers immediately but
 * hands over the billing tracker provider itself, so the job obtains the tracker only when it asks
 * for it. Each static inject method can also be called on its own to set a single field.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.BillingPreferences;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LicenseRefreshJob_MembersInjector implements MembersInjector {
  private Provider<LicenseManager2> licensingServerProvider;
  private Provider<BillingController> alphaBillingProvider;
  private Provider<BillingPreferences> settingsProvider;
  private Provider<BillingTracker> billingTrackerProvider;
  private Provider<LicenseRestorer> restoreLicenseManagerProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any instance other than a LicenseRefreshJob fails here with a ClassCastException.
    injectFields((LicenseRefreshJob) instance);
  }

  public void injectFields(LicenseRefreshJob instance) {
    injectLicensingServer(
        instance,
            this.licensingServerProvider.get());
    injectAlphaBilling(
        instance,
            this.alphaBillingProvider.get());
    injectSettings(
        instance,
            this.settingsProvider.get());
    // Passes the Provider rather than its value, so no tracker is obtained during injection.
    injectBillingTrackerProvider(
        instance,
            this.billingTrackerProvider);
    injectRestoreLicenseManager(
        instance,
            this.restoreLicenseManagerProvider.get());
  }

  public static void injectLicensingServer(LicenseRefreshJob instance,
      LicenseManager2 licensingServer) {
    instance.mLicensingServerProvider = licensingServer;
  }

  public static void injectAlphaBilling(LicenseRefreshJob instance,
      BillingController alphaBilling) {
    instance.mAlphaBilling = alphaBilling;
  }

  public static void injectSettings(LicenseRefreshJob instance, BillingPreferences settings) {
    instance.mSettings = settings;
  }

  public static void injectBillingTrackerProvider(LicenseRefreshJob instance,
      Provider<BillingTracker> billingTrackerProvider) {
    instance.mBillingTrackerProvider = billingTrackerProvider;
  }

  public static void injectRestoreLicenseManager(LicenseRefreshJob instance,
      LicenseRestorer restoreLicenseManager) {
    instance.mRestoreLicenseManager = restoreLicenseManager;
  }
}
