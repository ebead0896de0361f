/*
 * The data-usage database: one table of daily traffic snapshots (DataUsageEntry).
 */
package com.avast.android.mobilesecurity.datausage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.datausage.db.dao.DataUsageDao;
import com.avast.android.mobilesecurity.datausage.db.model.DataUsageEntry;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataUsageDatabase extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "datausage.db";
    private static final int DATABASE_VERSION = 1;

    private DataUsageDao mDataUsageDao;

    @Inject
    public DataUsageDatabase(@Application Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DataUsageEntry.class);
        } catch (SQLException e) {
            FeatureTags.database.error("Can't create database '" + DATABASE_NAME + "'", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // version 1 is the first one
    }

    public synchronized DataUsageDao getDataUsageDao() throws SQLException {
        if (mDataUsageDao == null) {
            mDataUsageDao = new DataUsageDao(getConnectionSource());
        }
        return mDataUsageDao;
    }
}
