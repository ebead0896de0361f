/*
 * Keeps one row per open Wi-Fi SSID with the last time it was connected. It answers whether an
 * SSID has been seen and how many were connected after a given time. Every query goes through
 * ORMLite's query builder on the inherited BaseNotifyingDao. SQL errors are logged and turned into
 * a default result instead of being thrown.
 */
package com.avast.android.mobilesecurity.app.networksecurity.openwifi;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class OpenWifiDaoImpl extends BaseNotifyingDao<OpenWifiModel, Integer> implements
		OpenWifiDao {

	public OpenWifiDaoImpl(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, OpenWifiModel.class);
	}

	@Override
	public void saveConnection(String ssid, long connectionTime) {
		// SelectArg passes the SSID as a bound parameter, so quotes or other SQL characters in a
		// network name never enter the statement text.
		final SelectArg selectArg = new SelectArg();
		selectArg.setValue(ssid);
		try {
			// Works as an upsert: an existing row only has its timestamp moved, which keeps the
			// unique ssid column from rejecting a second insert.
			final OpenWifiModel existingSsid = queryBuilder().where().eq(OpenWifiModel.COLUMN_SSID, selectArg).queryForFirst();
			if (existingSsid != null) {
				existingSsid.setLastTimeConnected(connectionTime);
				update(existingSsid);
			} else {
				create(new OpenWifiModel(ssid, connectionTime));
			}			
		} catch (SQLException e) {
			// On failure the connection is simply not recorded and the caller is not told.
			FeatureTags.database.e(e, "Failed to save known WiFi network: " + ssid);	
		}
	}

	@Override
	public boolean isKnown(String ssid) {
		final SelectArg selectArg = new SelectArg();
		selectArg.setValue(ssid);
		try {
			return queryBuilder()
					.where().eq(OpenWifiModel.COLUMN_SSID, selectArg)
					.queryForFirst() != null;
		} catch (SQLException e) {
			FeatureTags.database.e(e, "Can't get known open WiFi network.");
			// A query error reads as an unknown network.
			return false;
		}
	}

	@Override
	public int countConnectedSince(long fromTime) {
		try {
			// The comparison is strict: with rows at 100 and 200, fromTime 100 counts only the row
			// at 200. The long count is narrowed to int.
			return (int) queryBuilder().where().gt(OpenWifiModel.COLUMN_LAST_TIME_CONNECTED, fromTime).countOf();
		}
		catch (SQLException e) {
			FeatureTags.database.e(e, "Can't count connected open networks.");
			return 0;
		}
	}

}
