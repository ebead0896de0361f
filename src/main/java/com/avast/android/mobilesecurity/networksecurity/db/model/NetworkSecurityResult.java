package com.avast.android.mobilesecurity.networksecurity.db.model;

import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One problem found on a Wi-Fi network (named by SSID and gateway MAC): the check that found it
 * (scan type: 1 encryption, 2 router password, 3 router vulnerability, 4 accessible router,
 * 5 Wi-Fi password, 6 DNS hijack, 7 IPv6) and what it is (issue type; for encryption 1 WEP,
 * 2 none, 3 WPA with TKIP).
 */
@DatabaseTable(tableName = "networkSecurityResult", daoClass = NetworkSecurityResultDaoImpl.class)
public class NetworkSecurityResult {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NETWORK_SSID = "networkSsid";
    public static final String COLUMN_DEFAULT_GATEWAY_MAC = "defaultGatewayMac";
    public static final String COLUMN_SCAN_TYPE = "scanType";
    public static final String COLUMN_ISSUE_TYPE = "issueType";
    public static final String COLUMN_SCANNED = "scanned";

    public static final int SCAN_TYPE_ENCRYPTION = 1;
    public static final int ISSUE_WEP = 1;
    public static final int ISSUE_NO_ENCRYPTION = 2;
    public static final int ISSUE_WEAK_WPA = 3;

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

    @DatabaseField(columnName = COLUMN_SCANNED)
    private long scanned;

    NetworkSecurityResult() {
        // for OrmLite
    }

    public NetworkSecurityResult(String networkSsid, String defaultGatewayMac, int scanType, int issueType, long scanned) {
        this.networkSsid = networkSsid;
        this.defaultGatewayMac = defaultGatewayMac;
        this.scanType = scanType;
        this.issueType = issueType;
        this.scanned = scanned;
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

    public long getScanned() {
        return scanned;
    }

    @Override
    public String toString() {
        return "NetworkSecurityResult{" + networkSsid + ", " + defaultGatewayMac + ", scan " + scanType + ", issue " + issueType + "}";
    }
}
