package com.avast.android.mobilesecurity.networksecurity.db.dao;

import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityPromoResult;
import com.avast.android.mobilesecurity.ormlite.dao.BaseNotifyingDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class PromoResultDaoImpl extends BaseNotifyingDao<NetworkSecurityPromoResult, Integer> implements PromoResultDao {

    public PromoResultDaoImpl(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, NetworkSecurityPromoResult.class);
    }

    @Override
    public List<NetworkSecurityPromoResult> getPromoResults(String ssid, String gatewayMac) throws SQLException {
        return queryBuilder().where().eq(NetworkSecurityPromoResult.COLUMN_NETWORK_SSID, ssid)
                .and().eq(NetworkSecurityPromoResult.COLUMN_DEFAULT_GATEWAY_MAC, gatewayMac).query();
    }

    @Override
    public void setPromoIgnored(String ssid, String gatewayMac, int promoType, boolean ignored) throws SQLException {
        DeleteBuilder<NetworkSecurityPromoResult, Integer> builder = deleteBuilder();
        builder.where().eq(NetworkSecurityPromoResult.COLUMN_NETWORK_SSID, ssid)
                .and().eq(NetworkSecurityPromoResult.COLUMN_DEFAULT_GATEWAY_MAC, gatewayMac)
                .and().eq(NetworkSecurityPromoResult.COLUMN_PROMO_TYPE, promoType);
        builder.delete();
        create(new NetworkSecurityPromoResult(ssid, gatewayMac, promoType, ignored));
    }
}
