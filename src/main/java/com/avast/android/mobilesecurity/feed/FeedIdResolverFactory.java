package com.avast.android.mobilesecurity.feed;

import android.content.Context;

import com.avast.android.mobilesecurity.subscription.LicenseStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedIdResolverFactory implements Factory<FeedIdResolver> {
    private final Provider<Context> contextProvider;
    private final Provider<LicenseStatus> licenseStatusProvider;

    public FeedIdResolverFactory(Provider<Context> contextProvider, Provider<LicenseStatus> licenseStatusProvider) {
        this.contextProvider = contextProvider;
        this.licenseStatusProvider = licenseStatusProvider;
    }

    @Override
    public FeedIdResolver get() {
        return new FeedIdResolver(contextProvider.get(), licenseStatusProvider.get());
    }

    public static FeedIdResolverFactory create(Provider<Context> contextProvider, Provider<LicenseStatus> licenseStatusProvider) {
        return new FeedIdResolverFactory(contextProvider, licenseStatusProvider);
    }
}
