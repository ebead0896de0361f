/*
 * Dagger factory for VirusScannerResultProcessor.
 */
package com.avast.android.mobilesecurity.scanner.engine.results;

import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirusResultProcessorFactory implements Factory<VirusScannerResultProcessor> {
    private final Provider<VirusScannerResultDao> daoProvider;

    public VirusResultProcessorFactory(Provider<VirusScannerResultDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public VirusScannerResultProcessor get() {
        return new VirusScannerResultProcessor(daoProvider.get());
    }

    public static VirusResultProcessorFactory create(Provider<VirusScannerResultDao> daoProvider) {
        return new VirusResultProcessorFactory(daoProvider);
    }
}
