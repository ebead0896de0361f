/*
 * Reports readiness for the charging screen by combining two checks on the injected
 * ChargingScreenController.
 */
package com.avast.android.mobilesecurity.app.settings

import com.obvivik.tablet.billing.ReadyChecker
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController
import javax.inject.Inject

class ChargingScreenChecker @Inject constructor(
    private val chargingScreenController: ChargingScreenController
) : ReadyChecker {

    override val isReady: Boolean
        get() {
            // Short-circuits, so isChargingScreenReady is read only when canShowScreen returns
            // true.
            return chargingScreenController.canShowScreen() && chargingScreenController.isChargingScreenReady
        }
}
