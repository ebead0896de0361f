package com.avast.android.mobilesecurity.networksecurity.db.dao;

import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityScanInfo;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class NetworkEventDaoImpl extends BaseNotifyingDao<NetworkSecurityScanInfo, Integer> implements NetworkEventDao {

    public NetworkEventDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, NetworkSecurityScanInfo.class);
    }

    @Override
    public NetworkSecurityScanInfo getScanInfo(String ssid, String gatewayMac) throws SQLException {
        QueryBuilder<NetworkSecurityScanInfo, Integer> builder = queryBuilder();
        Where<NetworkSecurityScanInfo, Integer> where = builder.where().eq(NetworkSecurityScanInfo.COLUMN_NETWORK_SSID, ssid);
        if (gatewayMac != null) {
            where.and().eq(NetworkSecurityScanInfo.COLUMN_DEFAULT_GATEWAY_MAC, gatewayMac);
        }
        return builder.orderBy(NetworkSecurityScanInfo.COLUMN_LAST_SCANNED, false).queryForFirst();
    }

    @Override
    public NetworkSecurityScanInfo getLatestScanInfo() throws SQLException {
        return queryBuilder().orderBy(NetworkSecurityScanInfo.COLUMN_LAST_SCANNED, false).queryForFirst();
    }

    @Override
    public void saveScan(String ssid, String gatewayMac, long time) throws SQLException {
        DeleteBuilder<NetworkSecurityScanInfo, Integer> builder = deleteBuilder();
        builder.where().eq(NetworkSecurityScanInfo.COLUMN_NETWORK_SSID, ssid)
                .and().eq(NetworkSecurityScanInfo.COLUMN_DEFAULT_GATEWAY_MAC, gatewayMac);
        builder.delete();
        create(new NetworkSecurityScanInfo(ssid, gatewayMac, time));
    }
}
