/*
 * Copies one value from each provider into the matching package-visible field of
 * DirectPurchaseActivity. injectMembers casts the instance and delegates to injectFields.
 * injectFields calls get() on every provider once and passes each result to a static setter, and
 * those setters can also be called on their own to set a single field.
 */
package com.avast.android.mobilesecurity.app.subscription;

import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.ui.PurchaseScreenTheme;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectPurchaseActivityInjector implements MembersInjector {
  /**
   * The providers are queried on every injectFields call, so injecting two activities asks each
   * provider twice.
   */
  private Provider<BillingScreenApi> billingProviderHelperProvider;

  private Provider<PurchaseLauncher> iabHandlerProvider;

  private Provider<IMenuExtensionConfig> menuConfigProvider;

  private Provider<LicenseStatus> licenseCheckHelperProvider;

  private Provider<PurchaseScreenTheme> screenThemeProvider;

  private Provider<Boolean> vpnEnabledProvider;

  public DirectPurchaseActivityInjector(
      Provider<BillingScreenApi> billingProviderHelperProvider,
      Provider<PurchaseLauncher> iabHandlerProvider,
      Provider<IMenuExtensionConfig> menuConfigProvider,
      Provider<LicenseStatus> licenseCheckHelperProvider,
      Provider<PurchaseScreenTheme> screenThemeProvider,
      Provider<Boolean> vpnEnabledProvider) {
    this.billingProviderHelperProvider = billingProviderHelperProvider;
    this.iabHandlerProvider = iabHandlerProvider;
    this.menuConfigProvider = menuConfigProvider;
    this.licenseCheckHelperProvider = licenseCheckHelperProvider;
    this.screenThemeProvider = screenThemeProvider;
    this.vpnEnabledProvider = vpnEnabledProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object other than a DirectPurchaseActivity fails here with a ClassCastException.
    injectFields((DirectPurchaseActivity) instance);
  }

  public void injectFields(DirectPurchaseActivity instance) {
    injectBillingProviderHelper(instance, billingProviderHelperProvider.get());
    injectIabHandler(instance, iabHandlerProvider.get());
    injectMenuConfig(instance, menuConfigProvider.get());
    injectLicenseCheckHelper(instance, licenseCheckHelperProvider.get());
    injectScreenTheme(instance, screenThemeProvider.get());
    injectVpnEnabled(instance, vpnEnabledProvider.get());
  }

  /**
   * The setters write the field directly with no checks, so a null from a provider is stored as
   * null.
   */
  public static void injectBillingProviderHelper(
      DirectPurchaseActivity instance, BillingScreenApi mBillingProviderHelper) {
    instance.mBillingProviderHelper = mBillingProviderHelper;
  }

  public static void injectIabHandler(DirectPurchaseActivity instance, PurchaseLauncher mIabHandler) {
    instance.mIabHandler = mIabHandler;
  }

  public static void injectMenuConfig(
      DirectPurchaseActivity instance, IMenuExtensionConfig mMenuConfig) {
    instance.mMenuConfig = mMenuConfig;
  }

  public static void injectLicenseCheckHelper(
      DirectPurchaseActivity instance, LicenseStatus mLicenseCheckHelper) {
    instance.mLicenseCheckHelper = mLicenseCheckHelper;
  }

  public static void injectScreenTheme(DirectPurchaseActivity instance,
      PurchaseScreenTheme mScreenTheme) {
    instance.mScreenTheme = mScreenTheme;
  }

  public static void injectVpnEnabled(DirectPurchaseActivity instance, Boolean mIsVpnEnabled) {
    instance.mIsVpnEnabled = mIsVpnEnabled;
  }
}
