/*
 * Imports the list of locked apps from a legacy avast.db database into the current AppLockingDao.
 * migrate opens the old file read-only and reads every packageName from the protectApps table. If
 * it finds any, it replaces the current locked apps with them one by one and returns how many were
 * stored. Failures are logged and lower that count without stopping the migration, and a database
 * that is missing or cannot be opened gives 0.
 */
package com.avast.android.mobilesecurity.applocking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;

import com.obvivik.tablet.billing.CursorUtils;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.applocking.db.model.LockedApp;

import java.io.File;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class AppLockDataMigrator {

    private final Context context;
    private final AppLockingDao lockedAppDao;


    @Inject
    public AppLockDataMigrator(@Application Context context,
            AppLockingDao lockedAppDao) {

        this.context = context;
        this.lockedAppDao = lockedAppDao;
    }


    public int migrate() {
        SQLiteDatabase oldDb = openLegacyDatabase(context);

        if (oldDb == null || !oldDb.isOpen()) {
            FeatureTags.appLock.info("Unable to open AMS 4 database. Skipping App Locking data migration.");

            return 0;
        }

        // read old database
        List<String> packages = new LinkedList<String>();
        Cursor cursor = null;
        try {
            // Cursor and database are both closed in finally, so a failed query still frees them
            // and leaves the package list empty.
            cursor = oldDb.query("protectApps", new String[]{"packageName"}, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("packageName");
                do {
                    String pkgName = cursor.getString(index);
                    packages.add(pkgName);
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            FeatureTags.appLock.info("AMS 4 database probably doesn't exist.");
        } finally {
            CursorUtils.closeQuietly(cursor);

            oldDb.close();
        }

        // Existing locked apps are deleted only when the legacy database yielded packages, so a
        // failed or empty read leaves the current data alone.
        if (packages.size() > 0) {
            try {
                // clear locked apps
                List<LockedApp> lockedApps = lockedAppDao.queryForAll();
                lockedAppDao.delete(lockedApps);
            } catch (SQLException e) {
                // A failed clear is only logged, and the legacy packages are still added on top of
                // the remaining entries.
                FeatureTags.appLock.info("Can't clear AppLock database before migration");
            }
        }


        int importedCount = 0;
        for (String packageName : packages) {
            try {
                lockedAppDao.setLocked(packageName, true);
                importedCount++;
            } catch (SQLiteException e) {
                FeatureTags.appLock.info("Can't migrate AppLock for " + packageName);
            }
        }
        return importedCount;
    }


    private SQLiteDatabase openLegacyDatabase(Context context) {
        File databaseFile = context.getDatabasePath("avast.db");
        // Checking that the file exists first means openDatabase is never asked to open a missing
        // file.
        if (!databaseFile.exists()) {
            FeatureTags.appLock.info("Database avast.db for data migration doesn't exist.");

            return null;
        }

        try {
            // The legacy file is opened read-only, so the migration never writes to it.
            SQLiteDatabase oldDb = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
            return oldDb;
        } catch (SQLiteCantOpenDatabaseException e) {
            FeatureTags.appLock.info("Unable to open AMS 4 database...");
        } catch (SQLiteDiskIOException e) {
            FeatureTags.appLock.info("Unable to open AMS 4 database, disk error.");
        }
        return null;
    }
}
