/*
 * Opens open_wifi_networks.db through ORMLite and creates the openWifi table from OpenWifiModel
 * when the file is first made. A table creation failure is logged, then rethrown as a
 * RuntimeException so the open fails. As a singleton on the application context, it gives the open
 * Wi-Fi store a single database handle.
 */
package com.avast.android.mobilesecurity.app.networksecurity.openwifi;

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

/**
 * Opens the database of open WiFi networks and creates its table.
 */
@Singleton
public class OpenWifiDatabaseHelper extends OrmLiteSqliteOpenHelper {

	public static final String DATABASE_NAME = "open_wifi_networks.db";
	
	/**
	 * Kept at 1, so onUpgrade never runs. The Android helper calls it only when this number is
	 * higher than the version stored in the file.
	 */
	private static final int VERSION = 1;
	
	@Inject
	public OpenWifiDatabaseHelper(@Application Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			FeatureTags.database.d("Creating database '" + DATABASE_NAME + "' with version '" + VERSION + "'");
			TableUtils.createTable(connectionSource, OpenWifiModel.class);
		} catch (SQLException e) {
			FeatureTags.database.e("Can't create database '" + DATABASE_NAME + "'", e);
			// Rethrowing stops the open instead of handing out a database with no openWifi table,
			// which OpenWifiDaoImpl queries would then hit.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

}
