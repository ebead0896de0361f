package com.avast.android.mobilesecurity.networksecurity.db.model;

import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDaoImpl;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A promotion row of a network's results (e.g. 1: turn on the VPN), possibly dismissed by the user.
 */
@DatabaseTable(tableName = "networkSecurityPromoResult", daoClass = PromoResultDaoImpl.class)
public class NetworkSecurityPromoResult {

    public static final String COLUMN_NETWORK_SSID = "networkSsid";
    public static final String COLUMN_DEFAULT_GATEWAY_MAC = "defaultGatewayMac";
    public static final String COLUMN_PROMO_TYPE = "promoType";

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = COLUMN_NETWORK_SSID, uniqueCombo = true)
    private String networkSsid;

    @DatabaseField(columnName = COLUMN_DEFAULT_GATEWAY_MAC, uniqueCombo = true)
    private String defaultGatewayMac;

    @DatabaseField(columnName = COLUMN_PROMO_TYPE, uniqueCombo = true)
    private int promoType;

    @DatabaseField
    private boolean ignored;

    NetworkSecurityPromoResult() {
        // for OrmLite
    }

    public NetworkSecurityPromoResult(String networkSsid, String defaultGatewayMac, int promoType, boolean ignored) {
        this.networkSsid = networkSsid;
        this.defaultGatewayMac = defaultGatewayMac;
        this.promoType = promoType;
        this.ignored = ignored;
    }

    public int getPromoType() {
        return promoType;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public String getNetworkSsid() {
        return networkSsid;
    }

    public String getDefaultGatewayMac() {
        return defaultGatewayMac;
    }
}
