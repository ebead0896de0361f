package com.avast.android.mobilesecurity.app.networksecurity.newwifi.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A Wi-Fi network (by SSID) the device has already joined: joining it again gives no prompt.
 */
@DatabaseTable(tableName = "known_wifi", daoClass = KnownWifiDaoImpl.class)
public class KnownWifiModel {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "ssid", unique = true)
    private String ssid;

    KnownWifiModel() {
        // for OrmLite
    }

    public KnownWifiModel(String ssid) {
        this.ssid = ssid;
    }

    public int getId() {
        return id;
    }

    public String getSsid() {
        return ssid;
    }
}
