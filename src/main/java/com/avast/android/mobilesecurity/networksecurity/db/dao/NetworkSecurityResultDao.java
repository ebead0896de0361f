package com.avast.android.mobilesecurity.networksecurity.db.dao;

import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.sql.SQLException;
import java.util.List;

public interface NetworkSecurityResultDao extends NotifyingDao<NetworkSecurityResult, Integer> {

    /**
     * The problems stored for the network with this SSID and gateway MAC.
     */
    List<NetworkSecurityResult> getResults(String ssid, String gatewayMac) throws SQLException;

    int deleteResults(String ssid, String gatewayMac) throws SQLException;

    List<NetworkSecurityResult> getAll() throws SQLException;
}
