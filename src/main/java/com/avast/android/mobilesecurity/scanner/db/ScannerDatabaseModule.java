/*
 * Provides the scanner database's DAOs. A DAO that cannot be made means the database cannot be
 * used at all, so that failure is not recoverable here.
 */
package com.avast.android.mobilesecurity.scanner.db;

import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.AddonScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;
import com.avast.android.mobilesecurity.scanner.db.model.PermissionScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;

import java.sql.SQLException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ScannerDatabaseModule {

    @Provides
    @Singleton
    public VirusScannerResultDao provideVirusScannerResultDao(ScannerDatabaseHelper helper) {
        return dao(helper, VirusScannerResult.class);
    }

    @Provides
    @Singleton
    public VulnerabilityScannerResultDao provideVulnerabilityScannerResultDao(ScannerDatabaseHelper helper) {
        return dao(helper, VulnerabilityScannerResult.class);
    }

    @Provides
    @Singleton
    public IgnoredResultDao provideIgnoredResultDao(ScannerDatabaseHelper helper) {
        return dao(helper, IgnoredResult.class);
    }

    @Provides
    @Singleton
    public AddonScannerResultDao provideAddonScannerResultDao(ScannerDatabaseHelper helper) {
        return dao(helper, AddonScannerResult.class);
    }

    @Provides
    @Singleton
    public PermissionScannerResultDao providePermissionScannerResultDao(ScannerDatabaseHelper helper) {
        return dao(helper, PermissionScannerResult.class);
    }

    @SuppressWarnings("unchecked")
    private static <D> D dao(ScannerDatabaseHelper helper, Class<?> table) {
        try {
            return (D) helper.getDao(table);
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot create the DAO of " + table.getSimpleName(), e);
        }
    }
}
