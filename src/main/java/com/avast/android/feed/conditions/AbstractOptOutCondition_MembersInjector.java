/*
 * Dagger MembersInjector that sets the feed config provider field of an AbstractOptOutCondition.
 * Each injectMembers call takes its value from the stored Provider through get(). The condition's
 * constructor calls inject, so the field is set before any evaluate call.
 */
package com.avast.android.feed.conditions;

import com.obvivik.tablet.billing.FeedConfigProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractOptOutCondition_MembersInjector implements MembersInjector<AbstractOptOutCondition> {
  private final Provider<FeedConfigProvider> feedConfigProviderProvider;

  public AbstractOptOutCondition_MembersInjector(Provider<FeedConfigProvider> feedConfigProviderProvider) {
    this.feedConfigProviderProvider = feedConfigProviderProvider;
  }

  public static MembersInjector<AbstractOptOutCondition> create(Provider<FeedConfigProvider> feedConfigProviderProvider) {
    return new AbstractOptOutCondition_MembersInjector(feedConfigProviderProvider);
  }

  @Override
  public void injectMembers(AbstractOptOutCondition instance) {
    injectMFeedConfigProvider(instance, feedConfigProviderProvider.get());
  }

  /**
   * Writes the package-private transient field directly, which works only because this class
   * shares the condition's package. Each call replaces any earlier value.
   */
  public static void injectMFeedConfigProvider(AbstractOptOutCondition instance,
      FeedConfigProvider mFeedConfigProvider) {
    instance.mFeedConfigProvider = mFeedConfigProvider;
  }
}
