/*
 * One stored Wi-Fi speed check: which network (SSID and BSSID) and when it ran.
 */
package com.avast.android.mobilesecurity.networksecurity.db.model;

import com.avast.android.mobilesecurity.networksecurity.db.dao.WifiSpeedCheckInfoDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "wifiSpeedCheckInfo", daoClass = WifiSpeedCheckInfoDaoImpl.class)
public class WifiSpeedCheckInfo {

    public static final String COLUMN_SSID = "ssid";
    public static final String COLUMN_BSSID = "bssid";
    public static final String COLUMN_LAST_CHECKED = "lastChecked";

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = COLUMN_SSID, uniqueCombo = true)
    private String ssid;

    @DatabaseField(columnName = COLUMN_BSSID, uniqueCombo = true)
    private String bssid;

    @DatabaseField(columnName = COLUMN_LAST_CHECKED)
    private long lastChecked;

    WifiSpeedCheckInfo() {
        // for OrmLite
    }

    public WifiSpeedCheckInfo(String ssid, String bssid, long lastChecked) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.lastChecked = lastChecked;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public long getLastChecked() {
        return lastChecked;
    }
}
