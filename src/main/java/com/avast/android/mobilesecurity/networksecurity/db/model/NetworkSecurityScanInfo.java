package com.avast.android.mobilesecurity.networksecurity.db.model;

import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The last finished scan of a network (SSID and gateway MAC): when it ran.
 */
@DatabaseTable(tableName = "networkSecurityScanInfo", daoClass = NetworkEventDaoImpl.class)
public class NetworkSecurityScanInfo {

    public static final String COLUMN_NETWORK_SSID = "networkSsid";
    public static final String COLUMN_DEFAULT_GATEWAY_MAC = "defaultGatewayMac";
    public static final String COLUMN_LAST_SCANNED = "lastScanned";

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = COLUMN_NETWORK_SSID, uniqueCombo = true)
    private String networkSsid;

    @DatabaseField(columnName = COLUMN_DEFAULT_GATEWAY_MAC, uniqueCombo = true)
    private String defaultGatewayMac;

    @DatabaseField(columnName = COLUMN_LAST_SCANNED)
    private long lastScanned;

    NetworkSecurityScanInfo() {
        // for OrmLite
    }

    public NetworkSecurityScanInfo(String networkSsid, String defaultGatewayMac, long lastScanned) {
        this.networkSsid = networkSsid;
        this.defaultGatewayMac = defaultGatewayMac;
        this.lastScanned = lastScanned;
    }

    public String getNetworkSsid() {
        return networkSsid;
    }

    public String getDefaultGatewayMac() {
        return defaultGatewayMac;
    }

    public long getLastScanned() {
        return lastScanned;
    }
}
