/*
 * Base for promo handlers that mark a network promo as ignored or not ignored in the database.
 * Each row is keyed by SSID, gateway MAC and the promo type that a subclass supplies.
 */
package com.avast.android.mobilesecurity.app.networksecurity

import com.obvivik.tablet.billing.FeatureTags
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityPromoResult

abstract class NetworkSecurityPromoHandler(private val promoResultDao: PromoResultDao) {

    protected abstract fun getPromoType(): Int

    /**
     * A null result does nothing and returns null; otherwise the stored SSID and gateway MAC are
     * used.
     */
    fun ignorePromoResult(result: NetworkSecurityPromoResult?) = result?.let { ignorePromoItem(it.networkSsid, it.defaultGatewayMac) }

    fun ignorePromoItem(ssid: String, macGateway: String) {
        try {
            // An SQLException is logged and not rethrown, so the caller gets no sign that the flag
            // was not written.
            promoResultDao.setPromoIgnored(ssid, macGateway, getPromoType(), true)
        } catch (e: java.sql.SQLException) {
            FeatureTags.database.e(e, "Failed to unignore promo item for ssid %s and mac %s", ssid, macGateway)
        }

    }

    fun unignorePromoItem(ssid: String, macGateway: String) {
        try {
            promoResultDao.setPromoIgnored(ssid, macGateway, getPromoType(), false)
        } catch (e: java.sql.SQLException) {
            FeatureTags.database.e(e, "Failed to unignore promo item for ssid %s and mac %s", ssid, macGateway)
        }

    }
}
