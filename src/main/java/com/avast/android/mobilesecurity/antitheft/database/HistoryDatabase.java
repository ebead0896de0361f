/*
 * Opens the anti-theft command history database and creates its table the first time.
 */
package com.avast.android.mobilesecurity.antitheft.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obvivik.tablet.billing.FeatureTags;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class HistoryDatabase extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "antitheft_history.db";
    private static final int DATABASE_VERSION = 1;

    public HistoryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, HistoryEntryModel.class);
        } catch (SQLException e) {
            FeatureTags.antiTheft.debug("Unable to create command history database.");
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        FeatureTags.antiTheft.debug("Upgrading command history database " + oldVersion + " -> " + newVersion);
    }
}
