package com.avast.android.mobilesecurity.networksecurity.db.dao;

import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityScanInfo;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.sql.SQLException;

public interface NetworkEventDao extends NotifyingDao<NetworkSecurityScanInfo, Integer> {

    /**
     * The last scan of the network; a null gateway MAC matches any gateway of that SSID.
     */
    NetworkSecurityScanInfo getScanInfo(String ssid, String gatewayMac) throws SQLException;

    NetworkSecurityScanInfo getLatestScanInfo() throws SQLException;

    /**
     * Records that the network was just scanned.
     */
    void saveScan(String ssid, String gatewayMac, long time) throws SQLException;
}
