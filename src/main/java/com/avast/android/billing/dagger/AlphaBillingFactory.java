/*
 * Dagger factory that builds BillingController through BillingModule.provideAlphaBilling. get
 * resolves storage and executors at once but forwards the tracker Provider itself, so creating
 * trackers is left to BillingController. Nothing is cached, and each get calls the module method
 * again, which always constructs a new controller.
 */
package com.avast.android.billing.dagger;

import com.obvivik.tablet.billing.BillingInitializer;
import com.obvivik.tablet.billing.BillingTrackerImpl;
import com.obvivik.tablet.billing.ExecutorProvider;
import com.avast.android.billing.BillingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlphaBillingFactory implements Factory<BillingController> {
  private final BillingModule module;

  private final Provider<BillingInitializer> storageProvider;

  private final Provider<ExecutorProvider> executorProvider;

  private final Provider<BillingTrackerImpl> trackerProvider;

  public AlphaBillingFactory(BillingModule module,
      Provider<BillingInitializer> storageProvider,
      Provider<ExecutorProvider> executorProvider,
      Provider<BillingTrackerImpl> trackerProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.executorProvider = executorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BillingController get() {  
    // A null from the module method raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideAlphaBilling(storageProvider.get(), executorProvider.get(), trackerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AlphaBillingFactory create(BillingModule module,
      Provider<BillingInitializer> storageProvider,
      Provider<ExecutorProvider> executorProvider,
      Provider<BillingTrackerImpl> trackerProvider) {
    // Same as calling the constructor with these arguments.
    return new AlphaBillingFactory(module, storageProvider, executorProvider, trackerProvider);
  }
}
