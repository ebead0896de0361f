/*
 * Dagger factory: the ignore-list DAO from ScannerDatabaseModule.
 */
package com.avast.android.mobilesecurity.scanner.db;

import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IgnoredResultDaoFactory implements Factory<IgnoredResultDao> {
    private final ScannerDatabaseModule module;
    private final Provider<ScannerDatabaseHelper> helperProvider;

    public IgnoredResultDaoFactory(ScannerDatabaseModule module, Provider<ScannerDatabaseHelper> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    @Override
    public IgnoredResultDao get() {
        return Preconditions.checkNotNull(module.provideIgnoredResultDao(helperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IgnoredResultDaoFactory create(ScannerDatabaseModule module, Provider<ScannerDatabaseHelper> helperProvider) {
        return new IgnoredResultDaoFactory(module, helperProvider);
    }
}
