/*
 * Room's implementation of AppUsageDatabase, in the form Room's annotation processor gives it
 * (no processor runs in this build): creates the "appusage" table and hands out AppUsageDaoImpl.
 */
package com.avast.android.appinfo.appusage.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.obvivik.tablet.billing.AppUsageDao;
import com.obvivik.tablet.billing.AppUsageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppUsageDatabase_Impl extends AppUsageDatabase {
    private volatile AppUsageDao _appUsageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `appusage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `package_name` TEXT, `event` INTEGER NOT NULL, `reason` TEXT, `connection_type` TEXT, `battery_status` INTEGER NOT NULL, `battery_percentage` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `appusage`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(8);
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                columns.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0));
                columns.put("event", new TableInfo.Column("event", "INTEGER", true, 0));
                columns.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
                columns.put("connection_type", new TableInfo.Column("connection_type", "TEXT", false, 0));
                columns.put("battery_status", new TableInfo.Column("battery_status", "INTEGER", true, 0));
                columns.put("battery_percentage", new TableInfo.Column("battery_percentage", "INTEGER", true, 0));
                final TableInfo expected = new TableInfo("appusage", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo existing = TableInfo.read(db, "appusage");
                if (!expected.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle appusage(com.obvivik.tablet.billing.AppUsageEvent).\n"
                            + " Expected:\n" + expected + "\n"
                            + " Found:\n" + existing);
                }
            }
        }, "appusage_v1");
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "appusage");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `appusage`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AppUsageDao appUsageDao() {
        if (_appUsageDao != null) {
            return _appUsageDao;
        } else {
            synchronized (this) {
                if (_appUsageDao == null) {
                    _appUsageDao = new AppUsageDaoImpl(this);
                }
                return _appUsageDao;
            }
        }
    }
}
