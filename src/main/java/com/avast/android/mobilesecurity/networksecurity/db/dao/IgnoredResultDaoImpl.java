package com.avast.android.mobilesecurity.networksecurity.db.dao;

import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityIgnoredResult;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class IgnoredResultDaoImpl extends BaseNotifyingDao<NetworkSecurityIgnoredResult, Integer> implements IgnoredResultDao {

    public IgnoredResultDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, NetworkSecurityIgnoredResult.class);
    }

    @Override
    public List<NetworkSecurityIgnoredResult> getIgnoredResults() throws SQLException {
        return queryForAll();
    }

    @Override
    public List<NetworkSecurityIgnoredResult> getIgnoredResults(String ssid, String gatewayMac) throws SQLException {
        return queryBuilder().where().eq(NetworkSecurityIgnoredResult.COLUMN_NETWORK_SSID, ssid)
                .and().eq(NetworkSecurityIgnoredResult.COLUMN_DEFAULT_GATEWAY_MAC, gatewayMac).query();
    }

    @Override
    public int removeIgnoredResult(String ssid, String gatewayMac, int scanType, int issueType) throws SQLException {
        DeleteBuilder<NetworkSecurityIgnoredResult, Integer> builder = deleteBuilder();
        builder.where().eq(NetworkSecurityIgnoredResult.COLUMN_NETWORK_SSID, ssid)
                .and().eq(NetworkSecurityIgnoredResult.COLUMN_DEFAULT_GATEWAY_MAC, gatewayMac)
                .and().eq(NetworkSecurityIgnoredResult.COLUMN_SCAN_TYPE, scanType)
                .and().eq(NetworkSecurityIgnoredResult.COLUMN_ISSUE_TYPE, issueType);
        return builder.delete();
    }
}
