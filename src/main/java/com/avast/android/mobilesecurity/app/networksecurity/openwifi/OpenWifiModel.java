package com.avast.android.mobilesecurity.app.networksecurity.openwifi;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = OpenWifiModel.TABLE_NAME, daoClass = OpenWifiDaoImpl.class)
public class OpenWifiModel {
	
	public static final String TABLE_NAME = "openWifi";
	
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_SSID = "ssid";
	public static final String COLUMN_LAST_TIME_CONNECTED = "last_time_connected";
	
	/**
	 * The value stays 0 until ORMLite fills it in when the row is created.
	 */
	@DatabaseField(columnName = COLUMN_ID, generatedId = true)
	private int mId;
	
	/**
	 * The unique constraint makes a second create for the same SSID fail. That is why
	 * OpenWifiDaoImpl updates a row it finds instead.
	 */
	@DatabaseField(columnName = COLUMN_SSID, unique = true)
	private String mSsid;

	@DatabaseField(columnName = COLUMN_LAST_TIME_CONNECTED, unique = false)
	private long mLastTimeConnected;
	
	/**
	 * ORMLite builds rows through this no-argument constructor and then sets the fields itself.
	 */
	OpenWifiModel() {
		//needed by ormlite
	}
	
	/**
	 * @param ssid SSID of the WiFi AP
	 * @param lastTimeConnected time when user connected to the WiFi AP last time
	 */
	public OpenWifiModel(String ssid, long lastTimeConnected) {
		mSsid = ssid;
		mLastTimeConnected = lastTimeConnected;
	}

	public int getId() {
		return mId;
	}

	public String getSsid() {
		return mSsid;
	}

	public long getLastTimeConnected() {
		return mLastTimeConnected;
	}
	
	public void setLastTimeConnected(long lastTimeConnected) {
		mLastTimeConnected = lastTimeConnected;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		OpenWifiModel that = (OpenWifiModel) o;

		// Because the id is compared, an unsaved model (id 0) never equals the stored row with the
		// same SSID and time.
		if (mId != that.mId) return false;
		if (mLastTimeConnected != that.mLastTimeConnected) return false;
		// Both equals and hashCode call methods on mSsid directly, so they require it to be
		// non-null.
		if (!mSsid.equals(that.mSsid)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = mId;
		result = 31 * result + mSsid.hashCode();
		// Folds the 64-bit time into 32 bits by XOR of its halves. For example, 1L<<32 gives
		// 0x100000001, and the int cast keeps 1.
		result = 31 * result + (int) (mLastTimeConnected ^ (mLastTimeConnected >>> 32));
		return result;
	}

	@Override
	public String toString() {
		return "OpenWifiModel{" +
				"mId=" + mId +
				", mSsid='" + mSsid + '\'' +
				", mLastTimeConnected=" + mLastTimeConnected +
				'}';
	}
}
