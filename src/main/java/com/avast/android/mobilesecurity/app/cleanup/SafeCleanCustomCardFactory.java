/*
 * Builds SafeCleanCustomCard instances from a caller-supplied callback plus fresh values from the
 * tracker and campaign providers. Null providers fail at construction. A null callback or provided
 * value fails in create with a NullPointerException giving that argument's one-based index.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SafeCleanCustomCardFactory {
  private final Provider<Lazy<Tracker>> trackerProvider;

  private final Provider<CampaignEventListener> campaignHelperProvider;

  @Inject
  public SafeCleanCustomCardFactory(Provider<Lazy<Tracker>> trackerProvider,
      Provider<CampaignEventListener> campaignHelperProvider) {
    this.trackerProvider = checkNotNull(trackerProvider, 1);
    this.campaignHelperProvider = checkNotNull(campaignHelperProvider, 2);
  }

  public SafeCleanCustomCard create(SafeCleanCustomCard.SafeCleanCallback listener) {
    return new SafeCleanCustomCard(checkNotNull(listener, 1), checkNotNull(trackerProvider.get(), 2), checkNotNull(campaignHelperProvider.get(), 3));
  }

  /**
   * Returns the reference unchanged; for example, in create a null listener reports index 1 and a
   * null campaign listener reports index 3.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
