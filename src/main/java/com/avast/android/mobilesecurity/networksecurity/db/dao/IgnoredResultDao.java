package com.avast.android.mobilesecurity.networksecurity.db.dao;

import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.sql.SQLException;
import java.util.List;

public interface IgnoredResultDao extends NotifyingDao<NetworkSecurityIgnoredResult, Integer> {

    List<NetworkSecurityIgnoredResult> getIgnoredResults() throws SQLException;

    List<NetworkSecurityIgnoredResult> getIgnoredResults(String ssid, String gatewayMac) throws SQLException;

    int removeIgnoredResult(String ssid, String gatewayMac, int scanType, int issueType) throws SQLException;
}
