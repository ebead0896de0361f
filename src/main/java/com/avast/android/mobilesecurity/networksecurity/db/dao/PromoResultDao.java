package com.avast.android.mobilesecurity.networksecurity.db.dao;

import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityPromoResult;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

import java.sql.SQLException;
import java.util.List;

public interface PromoResultDao extends NotifyingDao<NetworkSecurityPromoResult, Integer> {

    List<NetworkSecurityPromoResult> getPromoResults(String ssid, String gatewayMac) throws SQLException;

    void setPromoIgnored(String ssid, String gatewayMac, int promoType, boolean ignored) throws SQLException;
}
