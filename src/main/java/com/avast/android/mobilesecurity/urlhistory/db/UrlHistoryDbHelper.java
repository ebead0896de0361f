/*
 * Opens the url_history.db SQLite file at schema version 1 and creates the UrlEntry table the
 * first time the file is created. It is a javax.inject singleton built from the application
 * context, so every injection point shares one helper.
 */
package com.avast.android.mobilesecurity.urlhistory.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UrlHistoryDbHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "url_history.db";
    private static final int DATABASE_VERSION = 1;

    @Inject
    public UrlHistoryDbHelper(@Application Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, UrlEntry.class);
            FeatureTags.database.debug("URL history database created.");
        } catch (SQLException e) {
            FeatureTags.database.debug("Unable to create URL history database.");
            // Rethrowing unchecked makes opening the database fail instead of leaving a file
            // without its table.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only reached when DATABASE_VERSION is raised above the stored version; the schema itself
        // is left as it is.
        FeatureTags.database.debug("Upgrading URL history database " + oldVersion + " → " + newVersion);
    }
}
