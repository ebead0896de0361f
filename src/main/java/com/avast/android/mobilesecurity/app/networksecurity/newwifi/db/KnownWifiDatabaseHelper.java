/*
 * Opens known_wifi_networks.db through ORMLite and, on first creation, builds the table mapped by
 * KnownWifiModel. The helper is a singleton bound to the application context, and the schema
 * version is fixed at 1. A table creation failure is logged, then rethrown so the database open
 * fails.
 */
package com.avast.android.mobilesecurity.app.networksecurity.newwifi.db;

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
 * Opens the database of known WiFi networks and creates its table.
 */
@Singleton
public class KnownWifiDatabaseHelper extends OrmLiteSqliteOpenHelper {

	public static final String DATABASE_NAME = "known_wifi_networks.db";
	
	/**
	 * onCreate runs only when the file does not yet exist, and onUpgrade only when this number
	 * rises above the stored version.
	 */
	private static final int VERSION = 1;
	
	@Inject
	public KnownWifiDatabaseHelper(@Application Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			FeatureTags.database.d("Creating database '" + DATABASE_NAME + "' with version '" + VERSION + "'");
			TableUtils.createTable(connectionSource, KnownWifiModel.class);
		} catch (SQLException e) {
			FeatureTags.database.e("Can't create database '" + DATABASE_NAME + "'", e);
			// Wrapping in RuntimeException aborts the open instead of leaving a database file with
			// no table that later queries would hit.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

}
