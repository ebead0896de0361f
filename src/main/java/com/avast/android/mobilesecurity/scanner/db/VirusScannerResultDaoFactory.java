/*
 * Dagger factory: the virus findings DAO from ScannerDatabaseModule.
 */
package com.avast.android.mobilesecurity.scanner.db;

import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VirusScannerResultDaoFactory implements Factory<VirusScannerResultDao> {
    private final ScannerDatabaseModule module;
    private final Provider<ScannerDatabaseHelper> helperProvider;

    public VirusScannerResultDaoFactory(ScannerDatabaseModule module, Provider<ScannerDatabaseHelper> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    @Override
    public VirusScannerResultDao get() {
        return Preconditions.checkNotNull(module.provideVirusScannerResultDao(helperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VirusScannerResultDaoFactory create(ScannerDatabaseModule module, Provider<ScannerDatabaseHelper> helperProvider) {
        return new VirusScannerResultDaoFactory(module, helperProvider);
    }
}
