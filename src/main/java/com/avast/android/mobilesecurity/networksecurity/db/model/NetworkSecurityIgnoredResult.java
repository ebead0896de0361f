package com.avast.android.mobilesecurity.networksecurity.db.model;

import com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A problem the user chose to ignore on one network: it stands for every result of that network
 * with the same scan and issue type (equals() matches such a {@link NetworkSecurityResult}).
 */
@DatabaseTable(tableName = "networkSecurityIgnoredResult", daoClass = IgnoredResultDaoImpl.class)
public class NetworkSecurityIgnoredResult {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NETWORK_SSID = "networkSsid";
    public static final String COLUMN_DEFAULT_GATEWAY_MAC = "defaultGatewayMac";
    public static final String COLUMN_SCAN_TYPE = "scanType";
    public static final String COLUMN_ISSUE_TYPE = "issueType";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int id;

    @DatabaseField(columnName = COLUMN_NETWORK_SSID, uniqueCombo = true)
    private String networkSsid;

    @DatabaseField(columnName = COLUMN_DEFAULT_GATEWAY_MAC, uniqueCombo = true)
    private String defaultGatewayMac;

    @DatabaseField(columnName = COLUMN_SCAN_TYPE, uniqueCombo = true)
    private int scanType;

    @DatabaseField(columnName = COLUMN_ISSUE_TYPE, uniqueCombo = true)
    private int issueType;

    NetworkSecurityIgnoredResult() {
        // for OrmLite
    }

    public NetworkSecurityIgnoredResult(String networkSsid, String defaultGatewayMac, int scanType, int issueType) {
        this.networkSsid = networkSsid;
        this.defaultGatewayMac = defaultGatewayMac;
        this.scanType = scanType;
        this.issueType = issueType;
    }

    public int getId() {
        return id;
    }

    public String getNetworkSsid() {
        return networkSsid;
    }

    public String getDefaultGatewayMac() {
        return defaultGatewayMac;
    }

    public int getScanType() {
        return scanType;
    }

    public int getIssueType() {
        return issueType;
    }

    private boolean sameKey(String ssid, String mac, int scan, int issue) {
        return scanType == scan && issueType == issue
                && (networkSsid != null ? networkSsid.equals(ssid) : ssid == null)
                && (defaultGatewayMac != null ? defaultGatewayMac.equals(mac) : mac == null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof NetworkSecurityIgnoredResult) {
            NetworkSecurityIgnoredResult other = (NetworkSecurityIgnoredResult) o;
            return sameKey(other.networkSsid, other.defaultGatewayMac, other.scanType, other.issueType);
        }
        if (o instanceof NetworkSecurityResult) {
            NetworkSecurityResult result = (NetworkSecurityResult) o;
            return sameKey(result.getNetworkSsid(), result.getDefaultGatewayMac(), result.getScanType(), result.getIssueType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = networkSsid != null ? networkSsid.hashCode() : 0;
        hash = 31 * hash + (defaultGatewayMac != null ? defaultGatewayMac.hashCode() : 0);
        hash = 31 * hash + scanType;
        return 31 * hash + issueType;
    }
}
