/*
 * Builds InterstitialRemoveAdsHelper objects that combine a caller-chosen variant and origin with
 * eight injected collaborators. The constructor stores providers rather than instances, so each
 * createHelper call asks every provider afresh. Each helper gets whatever those providers return
 * at that time. Nulls are rejected at both stages by checkNotNull, which throws a
 * NullPointerException naming the argument's index.
 */
package com.avast.android.mobilesecurity.app.subscription;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.PurchaseHelper;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.gdpr.ConsentUpdater;
import com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

public final class InterstitialRemoveAdsHelperFactory {
  private final Provider<Context> mContext;

  private final Provider<ConsentUpdater> mGdprHelper;

  private final Provider<AppSettings> mAccountHelper;

  private final Provider<Tracker> mTracker;

  /**
   * The burger sink arrives as a Provider of Lazy, so each helper receives a Lazy. The sink itself
   * is resolved only when the helper calls get() on it.
   */
  private final Provider<Lazy<BurgerEventSink>> mBurgerHelper;

  private final Provider<PurchaseHelper> mPurchaseHelper;

  private final Provider<PurchaseLauncher> mIabHandler;

  private final Provider<AdConsentNotificationController> mGdprNotificationHelper;

  @Inject
  public InterstitialRemoveAdsHelperFactory(@Application Provider<Context> mContext, Provider<ConsentUpdater> mGdprHelper, Provider<AppSettings> mAccountHelper, Provider<Tracker> mTracker, Provider<Lazy<BurgerEventSink>> mBurgerHelper, Provider<PurchaseHelper> mPurchaseHelper, Provider<PurchaseLauncher> mIabHandler, Provider<AdConsentNotificationController> mGdprNotificationHelper) {
    // Indexes 1 to 8 follow constructor parameter order; for example, a null AppSettings provider
    // reports "Argument index: 3".
    this.mContext = checkNotNull(mContext, 1);
    this.mGdprHelper = checkNotNull(mGdprHelper, 2);
    this.mAccountHelper = checkNotNull(mAccountHelper, 3);
    this.mTracker = checkNotNull(mTracker, 4);
    this.mBurgerHelper = checkNotNull(mBurgerHelper, 5);
    this.mPurchaseHelper = checkNotNull(mPurchaseHelper, 6);
    this.mIabHandler = checkNotNull(mIabHandler, 7);
    this.mGdprNotificationHelper = checkNotNull(mGdprNotificationHelper, 8);
  }

  /**
   * provideVariant is a primitive int and is passed unchecked. The origin and each provided object
   * are checked with indexes 2 to 10, in the order they are passed to the helper constructor. For
   * example, if the AppSettings provider returns null, the exception reports index 5 and no helper
   * is built. EmotionalPromoFragment calls this with variant 2 and origin "first_run_emotional".
   */
  public InterstitialRemoveAdsHelper createHelper(int provideVariant, String provideOrigin) {
    return new InterstitialRemoveAdsHelper(provideVariant, checkNotNull(provideOrigin, 2), checkNotNull(mContext.get(), 3), checkNotNull(mGdprHelper.get(), 4), checkNotNull(mAccountHelper.get(), 5), checkNotNull(mTracker.get(), 6), checkNotNull(mBurgerHelper.get(), 7), checkNotNull(mPurchaseHelper.get(), 8), checkNotNull(mIabHandler.get(), 9), checkNotNull(mGdprNotificationHelper.get(), 10));
  }

  /**
   * Returns its argument unchanged when it is non-null, so checks can be nested inline in
   * constructor calls.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
