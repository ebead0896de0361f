/*
 * Promo handler for the Wi-Fi autoscan promo: it passes promo type 1 to the base class's ignore
 * logic and reports whether the autoscan controller has autoscan turned off.
 */
package com.avast.android.mobilesecurity.app.networksecurity

import com.avast.android.mobilesecurity.networksecurity.AutoScanController
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao
import javax.inject.Inject

class WifiAutoscanPromoHandler @Inject constructor(
        promoResultDao: PromoResultDao,
        private val wifiAutoscanController: AutoScanController
) : NetworkSecurityPromoHandler(promoResultDao) {

    override fun getPromoType() = 1

    fun isAutoscanDisabled() = !wifiAutoscanController.isAutoScanEnabled
}
