/*
 * Supplies AdFeedLoader instances to Dagger. Each get() builds a new loader, resolving the license
 * status and feed id resolver immediately. The Feed provider is wrapped in DoubleCheck.lazy, so
 * the Feed is obtained only on first use and then cached by that Lazy. Reusing a single loader
 * depends on the component that holds this factory, not on the factory itself.
 */
package com.obvivik.tablet.billing;

import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdFeedLoaderFactory implements Factory<AdFeedLoader> {
    private final Provider<LicenseStatus> subscriptionProvider;
    private final Provider<Feed> feedProvider;
    private final Provider<FeedIdResolver> feedRepositoryProvider;

    @Override
    public AdFeedLoader get() {
        return createAdFeedLoader();
    }

    public AdFeedLoaderFactory(Provider<LicenseStatus> subscriptionProvider,
                               Provider<Feed> feedProvider,
                               Provider<FeedIdResolver> feedRepositoryProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.feedProvider = feedProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
    }

    public AdFeedLoader createAdFeedLoader() {
        return new AdFeedLoader(subscriptionProvider.get(),
                DoubleCheck.lazy(feedProvider),
                feedRepositoryProvider.get());
    }

    public static AdFeedLoaderFactory create(Provider<LicenseStatus> subscriptionProvider,
                                             Provider<Feed> feedProvider,
                                             Provider<FeedIdResolver> feedRepositoryProvider) {
        return new AdFeedLoaderFactory(subscriptionProvider, feedProvider, feedRepositoryProvider);
    }
}
