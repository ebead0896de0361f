package com.avast.android.mobilesecurity.networksecurity.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityPromoResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityScanInfo;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.networksecurity.db.model.WifiSpeedCheckInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.obvivik.tablet.billing.FeatureTags;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Wi-Fi scan results database.
 */
@Singleton
public class NetworkSecurityDatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "network_security.db";

    private static final int VERSION = 1;

    @Inject
    public NetworkSecurityDatabaseHelper(@Application Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, NetworkSecurityResult.class);
            TableUtils.createTable(connectionSource, NetworkSecurityIgnoredResult.class);
            TableUtils.createTable(connectionSource, NetworkSecurityScanInfo.class);
            TableUtils.createTable(connectionSource, NetworkSecurityPromoResult.class);
            TableUtils.createTable(connectionSource, WifiSpeedCheckInfo.class);
        } catch (SQLException e) {
            FeatureTags.database.e("Can't create database '" + DATABASE_NAME + "'", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public NetworkSecurityResultDao getResultDao() throws SQLException {
        return getDao(NetworkSecurityResult.class);
    }

    public IgnoredResultDao getIgnoredResultDao() throws SQLException {
        return getDao(NetworkSecurityIgnoredResult.class);
    }

    public NetworkEventDao getScanInfoDao() throws SQLException {
        return getDao(NetworkSecurityScanInfo.class);
    }

    public PromoResultDao getPromoResultDao() throws SQLException {
        return getDao(NetworkSecurityPromoResult.class);
    }

    public WifiSpeedCheckInfoDao getWifiSpeedCheckInfoDao() throws SQLException {
        return getDao(WifiSpeedCheckInfo.class);
    }
}
