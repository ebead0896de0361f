package com.avast.android.mobilesecurity.networksecurity.db.dao;

import com.avast.android.mobilesecurity.networksecurity.db.model.WifiSpeedCheckInfo;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.sql.SQLException;

/**
 * When each Wi-Fi network had its speed checked.
 */
public interface WifiSpeedCheckInfoDao extends NotifyingDao<WifiSpeedCheckInfo, Integer> {

    /**
     * @return the stored check of this network, or null when it was never checked
     */
    WifiSpeedCheckInfo getLastUpdate(String ssid, String bssid) throws SQLException;

    /**
     * Stores the check, replacing an earlier one of the same network.
     */
    void save(WifiSpeedCheckInfo info) throws SQLException;
}
