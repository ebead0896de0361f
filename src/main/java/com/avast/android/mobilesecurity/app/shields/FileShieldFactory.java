/*
 * Dagger factory for FileShieldHandler. It reads the context and settings providers when a handler
 * is built, and wraps the DAO provider in DoubleCheck.lazy so the DAO is fetched once on first use
 * and then reused. Here the DAO comes before the settings, matching the FileShieldHandler
 * constructor rather than AppInstallShieldFactory's order.
 */
package com.avast.android.mobilesecurity.app.shields;

import android.content.Context;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileShieldFactory implements Factory<FileShieldHandler> {
    private final Provider<Context> contextProvider;

    private final Provider<IgnoredResultDao> ignoredResultDaoProvider;

    private final Provider<AppSettings> configProvider;

    public FileShieldFactory(Provider<Context> contextProvider,
                             Provider<IgnoredResultDao> ignoredResultDaoProvider,
                             Provider<AppSettings> configProvider) {

        this.contextProvider = contextProvider;
        this.ignoredResultDaoProvider = ignoredResultDaoProvider;
        this.configProvider = configProvider;
    }

    /**
     * Builds a new handler on every call; nothing is cached here.
     */
    @Override
    public FileShieldHandler get() {
        return newInstance();
    }

    public FileShieldHandler newInstance() {
        return new FileShieldHandler(contextProvider.get(),
                                     DoubleCheck.lazy(ignoredResultDaoProvider),
                                     configProvider.get());
    }

    /**
     * Static form of the constructor, with the same parameter order.
     */
    public static FileShieldFactory create(Provider<Context> contextProvider,
                                           Provider<IgnoredResultDao> ignoredResultDaoProvider,
                                           Provider<AppSettings> configProvider) {

        return new FileShieldFactory(contextProvider,
                                     ignoredResultDaoProvider,
                                     configProvider);
    }
}
