/*
 * A Dagger members injector that fills the eight @Inject fields of AbstractBillingProviderImpl
 * from its providers. It calls get once on each provider per injection and writes the fields
 * directly through static setters. The billing tracker is the only exception: the Provider itself
 * is stored, so the instance calls get again for each purchase or pause.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.BillingAccountManager;
import com.obvivik.tablet.billing.BillingTrackerImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingProviderMembersInjector implements MembersInjector {
  private Provider<BillingController> alphaBillingProvider;

  private Provider<LicenseManager2> licensingServerProvider;

  private Provider<com.evernote.android.job.JobManager> jobManagerProvider;

  private Provider<BillingEventDispatcher> trackingProxyProvider;

  private Provider<BillingTrackerImpl> billingTrackerProvider;

  private Provider<LicenseRestorer> restoreLicenseManagerProvider;

  private Provider<LicenseManager> licenseManagerProvider;

  private Provider<BillingAccountManager> accountManagerProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast makes injectMembers usable only with AbstractBillingProviderImpl instances; any
    // other object throws ClassCastException.
    injectFields((AbstractBillingProviderImpl) instance);
  }

  public void injectFields(AbstractBillingProviderImpl instance) {
    setAlphaBilling(instance, alphaBillingProvider.get());
    setLicensingServerProvider(instance, licensingServerProvider.get());
    setJobManager(instance, jobManagerProvider.get());
    setTrackingProxy(instance, trackingProxyProvider.get());
    // The provider is passed through without calling get, because mBillingTrackerProvider is
    // declared as a Provider.
    setBillingTrackerProvider(instance, billingTrackerProvider);
    setRestoreLicenseManager(instance, restoreLicenseManagerProvider.get());
    setLicenseManager(instance, licenseManagerProvider.get());
    setAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this injector sits in the same package
   * as the class it fills.
   */
  public static void setAlphaBilling(
      AbstractBillingProviderImpl instance, BillingController alphaBilling) {
    instance.mAlphaBilling = alphaBilling;
  }

  public static void setLicensingServerProvider(
      AbstractBillingProviderImpl instance, LicenseManager2 licensingServerProvider) {
    instance.mLicensingServerProvider = licensingServerProvider;
  }

  public static void setJobManager(AbstractBillingProviderImpl instance, com.evernote.android.job.JobManager jobManager) {
    instance.mJobManager = jobManager;
  }

  public static void setTrackingProxy(
      AbstractBillingProviderImpl instance, BillingEventDispatcher trackingProxy) {
    instance.mTrackingProxy = trackingProxy;
  }

  public static void setBillingTrackerProvider(
      AbstractBillingProviderImpl instance, Provider<BillingTrackerImpl> billingTrackerProvider) {
    instance.mBillingTrackerProvider = billingTrackerProvider;
  }

  public static void setRestoreLicenseManager(
      AbstractBillingProviderImpl instance, LicenseRestorer restoreLicenseManager) {
    instance.mRestoreLicenseManager = restoreLicenseManager;
  }

  public static void setLicenseManager(
      AbstractBillingProviderImpl instance, LicenseManager licenseManager) {
    instance.mLicenseManager = licenseManager;
  }

  public static void setAccountManager(
      AbstractBillingProviderImpl instance, BillingAccountManager accountManager) {
    instance.mAccountManager = accountManager;
  }
}
