/*
 * Forwards the VPN name reported through the tracker interface to the BurgerManager; the
 * controller success and failure callbacks do nothing.
 */
package com.avast.android.mobilesecurity.vpn

import com.avast.android.mobilesecurity.burger.BurgerManager
import com.avast.android.sdk.secureline.tracking.SecureLineTracker
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SecureLineBurgerTracker @Inject constructor(private val burgerInitializer: Lazy<BurgerManager>) : SecureLineTracker {

    override fun onVpnNameReady(vpnName: String?) {
        // The Lazy wrapper puts off creating the manager until the first name arrives, and later
        // calls reuse the same instance.
        burgerInitializer.get().setVpnName(vpnName)
    }

    override fun onControllerCallSucceeded(controllerOperation: SecureLineTracker.ControllerOperation?, walletKey: String?, containerId: String?) {

    }

    override fun onControllerCallFailed(controllerOperation: SecureLineTracker.ControllerOperation, walletKey: String, containerId: String, errorMessage: String) {

    }
}
