package com.avast.android.mobilesecurity.networksecurity.db.dao;

import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class NetworkSecurityResultDaoImpl extends BaseNotifyingDao<NetworkSecurityResult, Integer> implements NetworkSecurityResultDao {

    public NetworkSecurityResultDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, NetworkSecurityResult.class);
    }

    @Override
    public List<NetworkSecurityResult> getResults(String ssid, String gatewayMac) throws SQLException {
        return queryBuilder().where().eq(NetworkSecurityResult.COLUMN_NETWORK_SSID, ssid)
                .and().eq(NetworkSecurityResult.COLUMN_DEFAULT_GATEWAY_MAC, gatewayMac).query();
    }

    @Override
    public int deleteResults(String ssid, String gatewayMac) throws SQLException {
        DeleteBuilder<NetworkSecurityResult, Integer> builder = deleteBuilder();
        builder.where().eq(NetworkSecurityResult.COLUMN_NETWORK_SSID, ssid)
                .and().eq(NetworkSecurityResult.COLUMN_DEFAULT_GATEWAY_MAC, gatewayMac);
        return builder.delete();
    }

    @Override
    public List<NetworkSecurityResult> getAll() throws SQLException {
        return queryForAll();
    }
}
