/*
 * The call filter's database: the black list and the history of blocked calls, with their DAOs.
 */
package com.avast.android.mobilesecurity.callblock.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.callblock.database.dao.BlackListDao;
import com.avast.android.mobilesecurity.callblock.database.dao.BlockHistoryDao;
import com.avast.android.mobilesecurity.callblock.database.model.BlackListEntry;
import com.avast.android.mobilesecurity.callblock.database.model.BlockHistoryEntry;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CallBlockDatabaseHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "callblock.db";
    private static final int DATABASE_VERSION = 1;

    private BlackListDao mBlackListDao;
    private BlockHistoryDao mBlockHistoryDao;

    @Inject
    public CallBlockDatabaseHelper(@Application Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, BlackListEntry.class);
            TableUtils.createTable(connectionSource, BlockHistoryEntry.class);
        } catch (SQLException e) {
            FeatureTags.database.error("Can't create database '" + DATABASE_NAME + "'", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // version 1 is the first one
    }

    public synchronized BlackListDao getBlackListDao() throws SQLException {
        if (mBlackListDao == null) {
            mBlackListDao = new BlackListDao(getConnectionSource());
        }
        return mBlackListDao;
    }

    public synchronized BlockHistoryDao getBlockHistoryDao() throws SQLException {
        if (mBlockHistoryDao == null) {
            mBlockHistoryDao = new BlockHistoryDao(getConnectionSource());
        }
        return mBlockHistoryDao;
    }
}
