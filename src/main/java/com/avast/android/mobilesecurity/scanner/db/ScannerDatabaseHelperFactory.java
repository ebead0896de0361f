/*
 * Dagger factory for ScannerDatabaseHelper.
 */
package com.avast.android.mobilesecurity.scanner.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerDatabaseHelperFactory implements Factory<ScannerDatabaseHelper> {
    private final Provider<Context> contextProvider;

    public ScannerDatabaseHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ScannerDatabaseHelper get() {
        return new ScannerDatabaseHelper(contextProvider.get());
    }

    public static ScannerDatabaseHelperFactory create(Provider<Context> contextProvider) {
        return new ScannerDatabaseHelperFactory(contextProvider);
    }
}
