/*
 * Keeps the SQLite database that holds activity log entries, creating its single table from the
 * ActivityLogEntry mapping and cleaning old rows on upgrade. OrmLiteSqliteOpenHelper calls
 * onCreate the first time the database file is opened and onUpgrade when the stored version is
 * lower than DATABASE_VERSION.
 */
package com.avast.android.mobilesecurity.activitylog.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.activitylog.db.model.ActivityLogEntry;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Database helper class.
 */
@Singleton
public class ActivityLogDatabaseHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "activitylog.db";
    /**
     * Used only in the creation log message, so it must be kept equal to DATABASE_VERSION by hand.
     */
    private static final String CURRENT_DATABASE_VERSION_NUMBER = "2"; //!!!Change this if DATABASE_VERSION changes !!!
    private static final int DATABASE_VERSION = 2;

    @Inject
    public ActivityLogDatabaseHelper(@Application Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            FeatureTags.database.debug("Creating database '" + DATABASE_NAME + "' with version '" + CURRENT_DATABASE_VERSION_NUMBER + "'");
            // Builds the table and its columns from the annotations on ActivityLogEntry.
            TableUtils.createTable(connectionSource, ActivityLogEntry.class);
        } catch (SQLException e) {
            FeatureTags.database.error("Can't create database '" + DATABASE_NAME + "'", e);
            // onCreate cannot throw the checked SQLException, so it is rethrown unchecked and
            // opening the database fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database,
        ConnectionSource connectionSource,
        int oldVersion,
        int newVersion) {
        FeatureTags.database.debug("Upgrading database '" + DATABASE_NAME + "' with version '" + oldVersion + "' to version '" + newVersion + "'.");

        // Only old version 1 has a step; there is no break, so any other old version falls
        // straight through to the success log with nothing changed.
        switch (oldVersion) {
            case 1:
                try {
                    // remove feature
                    DeleteBuilder<ActivityLogEntry, ?> deleteBuilder =
                        getDao(ActivityLogEntry.class).deleteBuilder();
                    // Deletes every row whose feature column equals 11, leaving all other rows in
                    // place.
                    deleteBuilder.where().eq(ActivityLogEntry.COLUMN_FEATURE, 11);
                    deleteBuilder.delete();
                } catch (SQLException e) {
                    // Wraps the failure so the upgrade aborts instead of logging success.
                    throw new IllegalStateException(
                        "Can't upgrade database '" + DATABASE_NAME + "' from version " + oldVersion + " to version " + newVersion + " failed.",
                        e);
                }
        }
        FeatureTags.database.debug("Database '" + DATABASE_NAME + "' with version '" + oldVersion + "' was successfully upgraded to version '" + newVersion + "'.");
    }
}
