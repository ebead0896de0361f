/*
 * Injects a PurchaseActivity by calling each of eight providers once and writing the results
 * straight to the activity's fields. There is no base-class injector and no lazy wrapper, so every
 * dependency is fetched as soon as injectMembers runs. The static setters write one field each,
 * for callers that inject fields individually.
 */
package com.avast.android.mobilesecurity.app.subscription;

import com.obvivik.tablet.billing.BillingUiProvider;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.ui.PurchaseScreenTheme;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private Provider<BillingScreenApi> billingProviderHelperProvider;

  private Provider<PurchaseLauncher> iabHandlerProvider;

  private Provider<IMenuExtensionConfig> menuConfigProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<PurchaseScreenTheme> screenThemeProvider;

  private Provider<Tracker> trackerProvider;

  /**
   * The VPN flag is supplied as a boxed Boolean.
   */
  private Provider<Boolean> isVpnEnabledProvider;

  private Provider<BillingUiProvider> variantResolverProvider;

  public PurchaseActivity_MembersInjector(
      Provider<BillingScreenApi> billingProviderHelperProvider,
      Provider<PurchaseLauncher> iabHandlerProvider,
      Provider<IMenuExtensionConfig> menuConfigProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<PurchaseScreenTheme> screenThemeProvider,
      Provider<Tracker> trackerProvider,
      Provider<Boolean> isVpnEnabledProvider,
      Provider<BillingUiProvider> variantResolverProvider) {
    this.billingProviderHelperProvider = billingProviderHelperProvider;
    this.iabHandlerProvider = iabHandlerProvider;
    this.menuConfigProvider = menuConfigProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.screenThemeProvider = screenThemeProvider;
    this.trackerProvider = trackerProvider;
    this.isVpnEnabledProvider = isVpnEnabledProvider;
    this.variantResolverProvider = variantResolverProvider;
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // Providers are called in this order. If one throws, the fields after it are left unassigned.
    instance.mBillingProviderHelper = billingProviderHelperProvider.get();
    instance.mIabHandler = iabHandlerProvider.get();
    instance.mMenuConfig = menuConfigProvider.get();
    instance.mLicenseCheckHelper = licenseCheckHelperProvider.get();
    instance.mScreenTheme = screenThemeProvider.get();
    instance.mTracker = trackerProvider.get();
    // Boolean is immutable, so the field keeps the value the provider returned at injection time
    // and does not follow later changes until the activity is injected again.
    instance.mIsVpnEnabled = isVpnEnabledProvider.get();
    instance.mVariantResolver = variantResolverProvider.get();
  }

  public static void injectBillingProviderHelper(
      PurchaseActivity instance, BillingScreenApi billingProviderHelper) {
    instance.mBillingProviderHelper = billingProviderHelper;
  }

  public static void injectIabHandler(
      PurchaseActivity instance, PurchaseLauncher iabHandler) {
    instance.mIabHandler = iabHandler;
  }

  public static void injectMenuConfig(
      PurchaseActivity instance, IMenuExtensionConfig menuConfig) {
    instance.mMenuConfig = menuConfig;
  }

  public static void injectLicenseCheckHelper(
      PurchaseActivity instance, LicenseStatus licenseCheckHelper) {
    instance.mLicenseCheckHelper = licenseCheckHelper;
  }

  public static void injectScreenTheme(
      PurchaseActivity instance, PurchaseScreenTheme screenTheme) {
    instance.mScreenTheme = screenTheme;
  }

  public static void injectTracker(
      PurchaseActivity instance, Tracker tracker) {
    instance.mTracker = tracker;
  }

  /**
   * Takes the boxed Boolean type so the provider's result can be assigned exactly as returned.
   */
  public static void injectIsVpnEnabled(
      PurchaseActivity instance, Boolean isVpnEnabled) {
    instance.mIsVpnEnabled = isVpnEnabled;
  }

  public static void injectVariantResolver(
      PurchaseActivity instance, BillingUiProvider variantResolver) {
    instance.mVariantResolver = variantResolver;
  }
}
