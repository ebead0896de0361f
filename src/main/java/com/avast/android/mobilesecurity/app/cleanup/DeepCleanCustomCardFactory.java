/*
 * Builds DeepCleanCustomCard instances, taking fresh values from the two providers on each create.
 * A null provider fails at construction, and a null provided value fails at create, each with a
 * NullPointerException naming the argument index.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DeepCleanCustomCardFactory {
  private final Provider<Lazy<EventBus>> eventBusProvider;

  private final Provider<Lazy<Tracker>> trackerProvider;

  @Inject
  public DeepCleanCustomCardFactory(Provider<Lazy<EventBus>> eventBusProvider,
      Provider<Lazy<Tracker>> trackerProvider) {
    this.eventBusProvider = checkNotNull(eventBusProvider, 1);
    this.trackerProvider = checkNotNull(trackerProvider, 2);
  }

  public DeepCleanCustomCard create() {
    return new DeepCleanCustomCard(checkNotNull(eventBusProvider.get(), 1), checkNotNull(trackerProvider.get(), 2));
  }

  /**
   * Returns the reference unchanged so the check can be inlined. The index only appears in the
   * message; for example, a null tracker reports index 2.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
