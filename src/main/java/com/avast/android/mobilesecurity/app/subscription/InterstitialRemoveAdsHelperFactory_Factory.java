/*
 * Dagger Factory that builds InterstitialRemoveAdsHelperFactory from eight providers. Construction
 * only stores them, and each get() makes a new InterstitialRemoveAdsHelperFactory handed the same
 * provider objects. Nothing is resolved until that object's createHelper runs. The one
 * transformation is for the burger sink: its plain provider is adapted with ProviderOfLazy to
 * match the Provider<Lazy<BurgerEventSink>> constructor parameter.
 */
package com.avast.android.mobilesecurity.app.subscription;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.PurchaseHelper;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.gdpr.ConsentUpdater;
import com.avast.android.mobilesecurity.gdpr.notification.AdConsentNotificationController;

import dagger.internal.Factory;
import dagger.internal.ProviderOfLazy;

import javax.inject.Provider;

public final class InterstitialRemoveAdsHelperFactory_Factory implements Factory<InterstitialRemoveAdsHelperFactory> {
  private final Provider<Context> mContext;

  private final Provider<ConsentUpdater> mGdprHelper;

  private final Provider<AppSettings> mAccountHelper;

  private final Provider<Tracker> mTracker;

  private final Provider<BurgerEventSink> mBurgerHelper;

  private final Provider<PurchaseHelper> mPurchaseHelper;

  private final Provider<PurchaseLauncher> mIabHandler;

  private final Provider<AdConsentNotificationController> mGdprNotificationHelper;

  /**
   * No null checks happen here. A null provider surfaces only when
   * InterstitialRemoveAdsHelperFactory's constructor checks it and throws with that parameter's
   * index.
   */
  public InterstitialRemoveAdsHelperFactory_Factory(Provider<Context> mContext, Provider<ConsentUpdater> mGdprHelper, Provider<AppSettings> mAccountHelper, Provider<Tracker> mTracker, Provider<BurgerEventSink> mBurgerHelper, Provider<PurchaseHelper> mPurchaseHelper, Provider<PurchaseLauncher> mIabHandler, Provider<AdConsentNotificationController> mGdprNotificationHelper) {
    this.mContext = mContext;
    this.mGdprHelper = mGdprHelper;
    this.mAccountHelper = mAccountHelper;
    this.mTracker = mTracker;
    this.mBurgerHelper = mBurgerHelper;
    this.mPurchaseHelper = mPurchaseHelper;
    this.mIabHandler = mIabHandler;
    this.mGdprNotificationHelper = mGdprNotificationHelper;
  }

  @Override
  public InterstitialRemoveAdsHelperFactory get() {
    // ProviderOfLazy.create wraps mBurgerHelper so each get() on it yields a fresh DoubleCheck
    // Lazy. Each helper built downstream therefore holds its own Lazy, which calls the sink
    // provider on first use and then caches the result.
    return new InterstitialRemoveAdsHelperFactory(mContext, mGdprHelper, mAccountHelper, mTracker, ProviderOfLazy.create(mBurgerHelper), mPurchaseHelper, mIabHandler, mGdprNotificationHelper);
  }

  /**
   * Equivalent to calling the constructor. It only stores references, so it is cheap to call while
   * wiring the graph.
   */
  public static InterstitialRemoveAdsHelperFactory_Factory create(Provider<Context> mContext, Provider<ConsentUpdater> mGdprHelper, Provider<AppSettings> mAccountHelper, Provider<Tracker> mTracker, Provider<BurgerEventSink> mBurgerHelper, Provider<PurchaseHelper> mPurchaseHelper, Provider<PurchaseLauncher> mIabHandler, Provider<AdConsentNotificationController> mGdprNotificationHelper) {
    return new InterstitialRemoveAdsHelperFactory_Factory(mContext, mGdprHelper, mAccountHelper, mTracker, mBurgerHelper, mPurchaseHelper, mIabHandler, mGdprNotificationHelper);
  }
}
