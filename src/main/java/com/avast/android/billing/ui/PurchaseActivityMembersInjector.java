/*
 * Copies dependencies from providers into the fields of a BasePurchaseActivity. injectMembers
 * casts the instance and delegates to injectAll, which calls one static setter per field. Each
 * setter only assigns, so it can also be used on its own. Some dependencies are handed over as
 * Lazy wrappers or a raw Provider, so they are created only when the activity asks for them. The
 * rest are resolved with get() during injection.
 */
package com.avast.android.billing.ui;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.BillingTrackerImpl;
import com.obvivik.tablet.billing.OffersProvider;
import com.obvivik.tablet.billing.ScreenConfig;
import com.avast.android.billing.AbstractBillingProviderImpl;
import com.avast.android.billing.BillingController;
import com.avast.android.billing.BillingService;
import com.avast.android.billing.LicenseRestorer;
import com.avast.android.billing.api.model.menu.MenuItemClickListener;
import com.avast.android.billing.api.model.screen.IScreenTheme;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Type parameters mirror those of BasePurchaseActivity, so the setters can assign its generic Lazy
 * fields without casts.
 */
public final class PurchaseActivityMembersInjector<O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme> implements MembersInjector {
  /**
   * Sources for each injected dependency; injectAll dereferences every one of them on each call.
   */
  private Provider<O> offersProvider;

  private Provider<B> billingProvider;

  private Provider<BillingTrackerImpl> billingTrackerProvider;

  private Provider<BillingEventDispatcher> trackingProxy;

  private Provider<BillingController> alphaBilling;

  private Provider<MenuItemClickListener> menuExtensionControllerProvider;

  private Provider<LicenseRestorer> restoreLicenseManager;

  private Provider<PurchaseActivityModelFactory> purchaseActivityModelFactory;

  private Provider<AbstractBillingProviderImpl> billingProviderImpl;

  /**
   * Boxed because Provider needs a reference type; injectAll unboxes it into an int, so a null
   * value throws NullPointerException.
   */
  private Provider<Integer> minimumDialogWidth;

  @Override
  public void injectMembers(Object instance) {
    // Unchecked cast: anything that is not a BasePurchaseActivity throws ClassCastException here,
    // and the generic arguments are not checked at runtime.
    injectAll((BasePurchaseActivity<O, B, ConfigT, ThemeT>) instance);
  }

  /**
   * Each setter writes a separate field, so the order of the calls does not matter. The eager
   * get() calls create those objects at injection time.
   */
  public void injectAll(BasePurchaseActivity<O, B, ConfigT, ThemeT> instance) {
    // DoubleCheck.lazy wraps the provider so the first get() creates the value and later calls
    // return that same instance.
    injectOffersProvider(instance, DoubleCheck.lazy(offersProvider));
    injectBillingProvider(instance, DoubleCheck.lazy(billingProvider));
    // Passed as a raw Provider, not wrapped, so every get() on the activity side asks the provider
    // again and may yield a new tracker.
    injectBillingTrackerProvider(instance, billingTrackerProvider);
    injectTrackingProxy(instance, DoubleCheck.lazy(trackingProxy));
    // Resolved eagerly: the activity receives the object itself rather than a wrapper.
    injectAlphaBilling(instance, alphaBilling.get());
    injectMenuExtensionController(instance, DoubleCheck.lazy(menuExtensionControllerProvider));
    injectRestoreLicenseManager(instance, restoreLicenseManager.get());
    injectPurchaseActivityModelFactory(instance, purchaseActivityModelFactory.get());
    injectBillingProviderImpl(instance, billingProviderImpl.get());
    // The Integer from the provider is unboxed here to match the int parameter.
    injectMinimumDialogWidth(instance, minimumDialogWidth.get());
  }

  /**
   * The static setters write the activity's fields directly and do no null checks.
   */
  public static <O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme> void injectOffersProvider(BasePurchaseActivity<O, B, ConfigT, ThemeT> instance,
      Lazy<O> mOffersProviderLazy) {
    instance.mOffersProviderLazy = mOffersProviderLazy;
  }

  public static <O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme> void injectBillingProvider(BasePurchaseActivity<O, B, ConfigT, ThemeT> instance,
      Lazy<B> mBillingProviderLazy) {
    instance.mBillingProviderLazy = mBillingProviderLazy;
  }

  public static <O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme> void injectBillingTrackerProvider(BasePurchaseActivity<O, B, ConfigT, ThemeT> instance,
      Provider<BillingTrackerImpl> mBillingTrackerProvider) {
    instance.mBillingTrackerProvider = mBillingTrackerProvider;
  }

  public static <O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme> void injectTrackingProxy(BasePurchaseActivity<O, B, ConfigT, ThemeT> instance,
      Lazy<BillingEventDispatcher> mTrackingProxy) {
    instance.mTrackingProxy = mTrackingProxy;
  }

  public static <O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme> void injectAlphaBilling(BasePurchaseActivity<O, B, ConfigT, ThemeT> instance,
      BillingController mAlphaBilling) {
    instance.mAlphaBilling = mAlphaBilling;
  }

  public static <O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme> void injectMenuExtensionController(
      BasePurchaseActivity<O, B, ConfigT, ThemeT> instance, Lazy<MenuItemClickListener> mMenuExtensionControllerLazy) {
    instance.mMenuExtensionControllerLazy = mMenuExtensionControllerLazy;
  }

  public static <O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme> void injectRestoreLicenseManager(
      BasePurchaseActivity<O, B, ConfigT, ThemeT> instance, LicenseRestorer mRestoreLicenseManager) {
    instance.mRestoreLicenseManager = mRestoreLicenseManager;
  }

  public static <O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme> void injectPurchaseActivityModelFactory(
      BasePurchaseActivity<O, B, ConfigT, ThemeT> instance, PurchaseActivityModelFactory mPurchaseActivityModelFactory) {
    instance.mPurchaseActivityModelFactory = mPurchaseActivityModelFactory;
  }

  public static <O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme> void injectBillingProviderImpl(
      BasePurchaseActivity<O, B, ConfigT, ThemeT> instance, AbstractBillingProviderImpl mBillingProviderImpl) {
    instance.mBillingProviderImpl = mBillingProviderImpl;
  }

  public static <O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme> void injectMinimumDialogWidth(
      BasePurchaseActivity<O, B, ConfigT, ThemeT> instance, int mMinimumDialogWidth) {
    instance.mMinimumDialogWidth = mMinimumDialogWidth;
  }
}
