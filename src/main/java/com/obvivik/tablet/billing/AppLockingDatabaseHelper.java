/*
 * Opens the app-locking SQLite database through OrmLite and defines its schema at version 2. A
 * fresh install creates both tables and, on Android O and newer, seeds a default locked app. A
 * version 1 database gains the LockableApp table in onUpgrade. A failure in either step is logged
 * and rethrown as RuntimeException, so opening the database fails instead of continuing.
 */
package com.obvivik.tablet.billing;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.applocking.db.model.LockableApp;
import com.avast.android.mobilesecurity.applocking.db.model.LockedApp;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppLockingDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "applocking.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored number, so each new
     * version needs a matching step there.
     */
    private static final int DATABASE_VERSION = 2;

    @Inject
    public AppLockingDatabaseHelper(@Application Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            FeatureTags.database.debug("Creating database '" + DATABASE_NAME + "' with version '" + DATABASE_VERSION + "'");
            TableUtils.createTable(connectionSource, LockedApp.class);
            TableUtils.createTable(connectionSource, LockableApp.class);
            // Runs after the tables exist, since the insert writes into the LockedApp table.
            insertDefaultLockedApps(database);
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't create database '" + DATABASE_NAME + "'");
            throw new RuntimeException(e);
        }
    }

    /**
     * Inserts the Settings app as a locked app on Android O and above.
     *
     * @param database The database to be updated.
     */
    private void insertDefaultLockedApps(SQLiteDatabase database) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below O no default row is added and the table starts empty.
            insertLockedApp(database, "com.android.settings");
        }
    }

    /**
     * Inserts the given package name into the locked apps table with a plain insert statement.
     *
     * @param database    The database to be updated.
     * @param packageName Package name of the inserted App.
     */
    private void insertLockedApp(SQLiteDatabase database, String packageName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("package_name", packageName);
        // The table and column names must match what the LockedApp mapping created; insert signals
        // a failed write with -1 rather than an exception.
        database.insert("lockedApp", null, contentValues);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        FeatureTags.database.debug("Upgrading database '" + DATABASE_NAME + "' with version '" + oldVersion + "'" +
                " to version '" + newVersion + "'.");

        // Migrations advance one version at a time; for example, oldVersion 1 runs the LockableApp
        // step and ends at 2, which leads to the success log.
        int upgradedVersion = oldVersion;

        try {
            if (upgradedVersion == 1) {
                TableUtils.createTable(connectionSource, LockableApp.class);
                upgradedVersion++;
            }
        } catch (SQLException e) {
            FeatureTags.database.error(e, "Can't upgrade database '" + DATABASE_NAME + "' from version"
                    + " 1 to 2");
            throw new RuntimeException(e);
        }

        // Only logs when the steps brought the version to 2.
        if (upgradedVersion == 2) {
            FeatureTags.database.debug("Database '" + DATABASE_NAME + "' with version '" + oldVersion + "'"
                    + " was successfully upgraded to version '" + newVersion + "'.");
        }
    }
}
