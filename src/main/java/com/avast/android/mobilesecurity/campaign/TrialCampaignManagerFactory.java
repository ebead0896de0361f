/*
 * Dagger factory that creates a new TrialCampaignManager from five providers on every get call.
 * The feed and subscription providers are wrapped with DoubleCheck.lazy, so those objects are
 * built only when the manager first uses them and are then reused by that manager. The event bus,
 * settings and trial length are resolved right away.
 */
package com.avast.android.mobilesecurity.campaign;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.dgs;
import com.avast.android.mobilesecurity.feed.FeedManager;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrialCampaignManagerFactory implements Factory<TrialCampaignManager> {
  private final Provider<FeedManager> feedProvider;

  private final Provider<LicenseStatus> subscriptionProvider;

  private final Provider<dgs> eventBusProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<Integer> trialLengthProvider;

  public TrialCampaignManagerFactory(
      Provider<FeedManager> feedProvider,
      Provider<LicenseStatus> subscriptionProvider,
      Provider<dgs> eventBusProvider,
      Provider<AppSettings> settingsProvider,
      Provider<Integer> trialLengthProvider) {  
    this.feedProvider = feedProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.eventBusProvider = eventBusProvider;
    this.settingsProvider = settingsProvider;
    this.trialLengthProvider = trialLengthProvider;
  }

  @Override
  public TrialCampaignManager get() {  
    // Each call builds a separate manager with its own pending-event queue and started flag.
    // Getting a single instance relies on the @Singleton binding in AmsCampaignsModule, not on
    // this factory.
    return new TrialCampaignManager(DoubleCheck.lazy(feedProvider), DoubleCheck.lazy(subscriptionProvider), eventBusProvider.get(), settingsProvider.get(), trialLengthProvider.get());  }

  public static TrialCampaignManagerFactory create(
      Provider<FeedManager> feedProvider,
      Provider<LicenseStatus> subscriptionProvider,
      Provider<dgs> eventBusProvider,
      Provider<AppSettings> settingsProvider,
      Provider<Integer> trialLengthProvider) {  
    // Static creator that only stores the providers; nothing is resolved until get is called.
    return new TrialCampaignManagerFactory(feedProvider, subscriptionProvider, eventBusProvider, settingsProvider, trialLengthProvider);
  }
}
