/*
 * The scanner's database: virus findings, vulnerabilities, the ignore list, add-ons and app
 * permissions. DAOs come from getDao, which ORMLite caches per table.
 */
package com.avast.android.mobilesecurity.scanner.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.scanner.db.model.AddonScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;
import com.avast.android.mobilesecurity.scanner.db.model.PermissionScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.obvivik.tablet.billing.FeatureTags;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScannerDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "scanner.db";
    private static final int DATABASE_VERSION = 1;

    private static final Class<?>[] TABLES = {
            VirusScannerResult.class,
            VulnerabilityScannerResult.class,
            IgnoredResult.class,
            AddonScannerResult.class,
            PermissionScannerResult.class
    };

    @Inject
    public ScannerDatabaseHelper(@Application Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
            FeatureTags.database.debug("Scanner database created.");
        } catch (SQLException e) {
            throw new RuntimeException("Unable to create the scanner database.", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        FeatureTags.database.debug("Upgrading scanner database " + oldVersion + " -> " + newVersion);
    }
}
