/*
 * Maps taps on side-drawer items to navigation. Most ids open a numbered screen through the
 * router, the remove-ads item starts a purchase with origin SIDE_DRAWER, and the VPN item routes
 * to screen 77 with arguments built by VpnMainActivity. Ids not listed fall through the when and
 * are ignored.
 */
package com.obvivik.tablet.billing

import android.content.Context
import android.view.View
import com.obvivik.tablet.R
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher
import com.avast.android.mobilesecurity.app.vpn.VpnMainActivity
import javax.inject.Inject

class DrawerItemClickListener @Inject constructor(
    @Application private val context: Context,
    private val activityRouter: ActivityRouter,
    private val iabHandler: PurchaseLauncher
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.drawer_home -> openScreen(0)
            R.id.drawer_app_locking -> openScreen(8)
            R.id.drawer_anti_theft -> openScreen(40)
            R.id.drawer_wifi_speed_check -> openScreen(32)
            R.id.drawer_firewall -> openScreen(24)
            R.id.drawer_settings -> openScreen(14)
            R.id.drawer_item_support -> openScreen(26)
            R.id.drawer_call_filter -> openScreen(9)
            R.id.drawer_ignored_issues -> openScreen(3)
            R.id.drawer_vault -> openScreen(63)
            R.id.drawer_app_insights -> openScreen(79)
            R.id.drawer_network_scan -> openScreen(4)
            R.id.drawer_power_save -> openScreen(64)
            R.id.drawer_remove_ads -> iabHandler.launchPurchaseFromOrigin(
                context,
                "SIDE_DRAWER"
            )
            // VPN calls route directly instead of openScreen, so it carries its own argument
            // bundle and does not pass the trailing true flag.
            R.id.drawer_vpn -> activityRouter.route(
                context,
                77,
                VpnMainActivity.createArguments(false, ":SIDE_DRAWER")
            )
            R.id.drawer_my_avast -> openScreen(12)
        }
    }

    /**
     * Shared path for plain drawer entries: no arguments, and the extra boolean is always true.
     */
    private fun openScreen(screen: Int) {
        activityRouter.route(context, screen, null, true)
    }
}
