/*
 * Reacts to an app-locking state change. When enabled, it starts a purchase flow whose origin tag
 * depends on whether any apps are already locked. When disabled, it routes to screen 67 only if an
 * upgrade is required, and otherwise does nothing.
 */
package com.obvivik.tablet.billing

import android.content.Context
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher
import com.avast.android.mobilesecurity.applocking.AppLockController
import javax.inject.Inject

class AppLockingUpgradeHandler @Inject constructor(
    @Application private val context: Context,
    private val appLocking: AppLockController,
    private val activityRouter: ActivityRouter,
    private val iabHandler: PurchaseLauncher
) : StateChangeListener {
    override fun onStateChanged(enabled: Boolean, upgradeRequired: Boolean) {
        if (enabled) {
            if (appLocking.hasLockedApps()) {
                iabHandler.launchPurchaseFromOrigin(context, "PURCHASE_APP_LOCKING_WARNING")
            } else {
                iabHandler.launchPurchaseFromOrigin(
                    context,
                    "UPGRADE_APPLOCKING_ACTIVITY_SHEET"
                )
            }
        } else if (upgradeRequired) {
            // upgradeRequired is read only when enabled is false, so an enabled state never
            // reaches this route.
            activityRouter.route(context, 67)
        }
    }
}
