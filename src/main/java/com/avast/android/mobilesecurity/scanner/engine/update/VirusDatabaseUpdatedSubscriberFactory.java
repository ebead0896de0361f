/*
 * Dagger factory whose product is a VirusDatabaseUpdatedSubscriber, built from a single
 * AppSettings provider. Each get constructs a new subscriber holding a Lazy around that provider,
 * so settings are fetched only when the subscriber first asks for them.
 */
package com.avast.android.mobilesecurity.scanner.engine.update;

import com.obvivik.tablet.billing.AppSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirusDatabaseUpdatedSubscriberFactory implements Factory<VirusDatabaseUpdatedSubscriber> {
  private final Provider<AppSettings> settingsProvider;

  @Override
  public VirusDatabaseUpdatedSubscriber get() {
    return newSubscriber();
  }

  public VirusDatabaseUpdatedSubscriberFactory(Provider<AppSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public VirusDatabaseUpdatedSubscriber newSubscriber() {
    // A new Lazy per subscriber, which caches the first settings value it gets.
    return new VirusDatabaseUpdatedSubscriber(DoubleCheck.lazy(settingsProvider));
  }

  public static VirusDatabaseUpdatedSubscriberFactory create(Provider<AppSettings> settingsProvider) {
    return new VirusDatabaseUpdatedSubscriberFactory(settingsProvider);
  }
}
