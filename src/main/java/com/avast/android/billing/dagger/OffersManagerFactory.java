/*
 * Dagger factory that builds OfferRepository through BillingModule.provideOffersManager, resolving
 * the preferences, tracker and executor providers again on each get. It keeps no instance of its
 * own, so each call yields a new repository from the module method. create only wraps the
 * constructor.
 */
package com.avast.android.billing.dagger;

import com.obvivik.tablet.billing.BillingPreferences;
import com.obvivik.tablet.billing.ExecutorProvider;
import com.obvivik.tablet.billing.OfferRepository;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OffersManagerFactory implements Factory<OfferRepository> {
  private final BillingModule module;

  private final Provider<BillingPreferences> preferencesProvider;

  private final Provider<BillingTracker> trackerProvider;

  private final Provider<ExecutorProvider> executorProvider;

  public OffersManagerFactory(BillingModule module,
      Provider<BillingPreferences> preferencesProvider,
      Provider<BillingTracker> trackerProvider,
      Provider<ExecutorProvider> executorProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public OfferRepository get() {  
    // A null result from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideOffersManager(preferencesProvider.get(), trackerProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OffersManagerFactory create(BillingModule module,
      Provider<BillingPreferences> preferencesProvider,
      Provider<BillingTracker> trackerProvider,
      Provider<ExecutorProvider> executorProvider) {
    return new OffersManagerFactory(module, preferencesProvider, trackerProvider, executorProvider);
  }
}
