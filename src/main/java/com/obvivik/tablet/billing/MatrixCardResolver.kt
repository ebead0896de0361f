/*
 * Picks which dashboard card to show and handles taps on it. scoreNetwork returns a card status
 * number. When the VPN flag is on, it defers entirely to resolveVpnCard; otherwise it walks
 * cardCheckOrder and returns the first status whose condition holds, falling back to 60. isBlocked
 * takes such a status, launches the matching screen or purchase flow, and reports whether it
 * recognised the status. Both read controller and license state on each call, and this class holds
 * no state of its own.
 */
package com.obvivik.tablet.billing

import android.content.Context
import android.os.Bundle
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.app.settings.SettingsPermanentNotificationActivity
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher
import com.avast.android.mobilesecurity.app.vpn.VpnMainActivity
import com.avast.android.mobilesecurity.applocking.AppLockController
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityKey
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController
import com.avast.android.mobilesecurity.subscription.LicenseStatus
import com.avast.android.mobilesecurity.util.BuildFlavor
import com.avast.android.mobilesecurity.util.WifiNetworkUtils
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named

class MatrixCardResolver @Inject constructor(
    @Application private val context: Context,
    private val licenseCheckHelper: LicenseStatus,
    private val chargingScreenController: ChargingScreenController,
    private val applocking: AppLockController,
    private val settings: AppSettings,
    private val webShieldController: WebShieldController,
    @param:Named("vpn_enabled_flag") private val vpnEnabled: Boolean,
    private val vpnSessionManager: Lazy<VpnController>,
    private val activityRouter: ActivityRouter,
    private val iabHandler: PurchaseLauncher
) :
    NetworkThreatHandler {
    override fun scoreNetwork(
        wifiCheckState: WifiCheckState,
        networkSecurityResults: NetworkSecurityResults?
    ): Int {
        // With the VPN flag on, the ordered checks below are skipped entirely, so none of the
        // charging, ads, anti-theft or other cards can be returned.
        if (vpnEnabled) {
            return resolveVpnCard(wifiCheckState, networkSecurityResults)
        }
        // The first matching status wins. For example, an unlicensed user on a non-partner build
        // with charging already enabled gets 110, because 100 fails and 110 is checked next.
        for (statusId in cardCheckOrder) {
            when (statusId) {
                // Display Charging Booster if the charging booster is not already enabled.
                100 -> {
                    // Partner builds never get this card, whatever the charging state.
                    if (!BuildFlavor.isPartnerBuild() && !chargingScreenController.isChargingEnabled) {
                        Logs.MATRIX_CARD.d("CHARGING_BOOSTER condition true")
                        return 100
                    } else {
                        Logs.MATRIX_CARD.d("CHARGING_BOOSTER condition false")
                    }
                }

                // Display ad-free card for free-licensed users.
                110 -> {
                    if (!licenseCheckHelper.isLicensed) {
                        Logs.MATRIX_CARD.d("REMOVE_ADS condition true")
                        return 110
                    } else {
                        Logs.MATRIX_CARD.d("REMOVE_ADS condition false")
                    }
                }

                // Display Anti-Theft card card if Anti-Theft is not enabled.
                40 -> {
                    val antiTheft = AntiTheft.getInstance(context)
                    if (!antiTheft.status.isActive) {
                        Logs.MATRIX_CARD.d("ANTITHEFT condition true")
                        return 40
                    } else {
                        Logs.MATRIX_CARD.d("ANTITHEFT condition false")
                    }
                }

                // Display App Locking card if app locking is not in use; unlicensed users get
                // the warning variant.
                50 -> {
                    // canEnableAppLocking ends up true only when locking is both active and
                    // enableable, and the card appears when the user has access and that combined
                    // value is false. For example, a user with access whose locking is inactive
                    // gets the card.
                    var canEnableAppLocking = applocking.isAppLockingActive
                    canEnableAppLocking =
                        applocking.canEnableAppLocking() && canEnableAppLocking
                    if (licenseCheckHelper.hasAccess() && !canEnableAppLocking) {
                        Logs.MATRIX_CARD.d("APPLOCKING condition true")
                        return when {
                            licenseCheckHelper.isLicensed -> 50
                            else -> 51
                        }
                    } else {
                        Logs.MATRIX_CARD.d("APPLOCKING condition false")
                    }
                }

                // Display Data-usage card if the Data-usage warning & blocking is not enabled.
                70 -> {
                    if (!settings.dataUsage.isBlocked) {
                        Logs.MATRIX_CARD.d("DATA_USAGE condition true")
                        return 70
                    } else {
                        Logs.MATRIX_CARD.d("DATA_USAGE condition false")
                    }
                }

                // Display Web-shield card if the Web-shield is not enabled.
                80 -> {
                    if (!webShieldController.isEnabled) {
                        Logs.MATRIX_CARD.d("WEB_SHIELD condition true")
                        return 80
                    } else {
                        Logs.MATRIX_CARD.d("WEB_SHIELD condition false")
                    }
                }

                // Display Permanent Notification card if the permanent notification is not enabled or is in mode 1.
                90 -> {
                    if (!settings.permanentNotification.isEnabled
                        || settings.permanentNotification.mode == 1
                    ) {
                        Logs.MATRIX_CARD.d("PERMANENT_NOTIFICATION condition true")
                        return 90
                    } else {
                        Logs.MATRIX_CARD.d("PERMANENT_NOTIFICATION condition false")
                    }
                }

                120 -> {
                    // Returns 122 rather than this entry's own number 120, so a tap is handled by
                    // the shared VPN branch of isBlocked.
                    if (vpnEnabled && isVpnPermitted(wifiCheckState)) {
                        Logs.MATRIX_CARD.d("VPN_PRO_BADGE condition true")
                        return 122
                    } else {
                        Logs.MATRIX_CARD.d("VPN_PRO_BADGE condition false")
                    }
                }
            }
        }

        // Fallback to Photo Vault - this will always be shown if no other card has been returned by this point.
        Logs.MATRIX_CARD.d("PHOTO_VAULT condition true")
        return 60
    }

    /**
     * Acts on the status rather than only testing it. Every recognised status triggers navigation
     * or a purchase and returns true, while an unknown status returns false with no side effect.
     * Paired statuses such as 0 and 1 share one target.
     */
    override fun isBlocked(status: Int): Boolean {
        when (status) {
            0, 1 -> activityRouter.route(context, 33)
            10, 11 -> activityRouter.route(context, 28)
            20, 21 -> activityRouter.route(context, 4)
            30, 31 -> activityRouter.route(context, 32)
            40 -> activityRouter.route(context, 40)
            // Both app-locking variants decide by license expiry at tap time, not by which variant
            // was shown: an expired license starts the purchase flow, otherwise screen 8 opens.
            50, 51 -> if (licenseCheckHelper.isExpired) {
                iabHandler.launchPurchaseFromOrigin(
                    context,
                    "MATRIX_CARD_APPLOCKING"
                )
            } else {
                activityRouter.route(context, 8)
            }
            60 -> activityRouter.route(context, 63)
            70 -> activityRouter.route(context, 80)
            80 -> {
                val bundle = Bundle()
                // Tells the target of route 19 that it was opened from a matrix card.
                bundle.putBoolean("came_from_matrix_card", true)
                activityRouter.route(context, 19, bundle)
            }
            90 -> activityRouter.route(
                context,
                38,
                SettingsPermanentNotificationActivity.createArguments(true)
            )
            100 -> activityRouter.route(context, 36)
            110 -> iabHandler.launchPurchaseFromOrigin(
                context,
                "MATRIX_CARD_REMOVE_ADS"
            )
            // All VPN statuses share one target; only 124 passes true as the first argument, and
            // all of them use origin DASHBOARD_MATRIX_CARD.
            120,
            122,
            123,
            124,
            125,
            126,
            128 ->
                activityRouter.route(
                    context,
                    77,
                    VpnMainActivity.createArguments(
                        status == 124,
                        ":DASHBOARD_MATRIX_CARD"
                    )
                )
            else -> return false
        }

        return true
    }

    /**
     * @return The ID for the card that should be shown - based on a user's WI-FI status and/or VPN status.
     */
    private fun resolveVpnCard(
        wifiCheckState: WifiCheckState?,
        networkSecurityResults: NetworkSecurityResults?
    ): Int {

        // The first true check decides: no VPN license gives 122, connected gives 125, session
        // state 6 gives 128, an established session gives 123, no network gives 126, trusted or
        // ignored results give 124, and anything else gives 120. For example, a licensed user
        // whose session is neither in state 6 nor established, with no Wi-Fi or mobile data, gets
        // 126.
        return if (!licenseCheckHelper.hasSecureVpn()) {
            122
        } else if (vpnSessionManager.get().isConnected) {
            125
        } else if (vpnSessionManager.get().sessionInfo.state == 6) {
            128
        } else if (vpnSessionManager.get().sessionInfo.isActive) {
            123
        } else if (!isVpnPermitted(wifiCheckState)) {
            126
        } else if (hasIgnoredNetworkResults(wifiCheckState, networkSecurityResults)) {
            124
        } else 120
    }

    private fun isVpnPermitted(wifiCheckState: WifiCheckState?): Boolean {
        val isMobileDataConnected = WifiNetworkUtils.isMobileNetworkConnected(context, true)
        /*
         * Check state for Wi-Fi connection either from last Wi-Fi check results or by checking the connection state
         * manually.
         */
        val isWifiConnected = (wifiCheckState != null && wifiCheckState.isConnected
                || WifiNetworkUtils.isWifiConnected(context))
        // Either transport is enough; with both down, resolveVpnCard returns 126 once the earlier
        // session checks have failed.
        return isMobileDataConnected || isWifiConnected
    }

    private fun hasIgnoredNetworkResults(
        wifiCheckState: WifiCheckState?,
        networkSecurityResults: NetworkSecurityResults?
    ): Boolean {
        // Starts from the Wi-Fi state's isTrusted flag and adds ignored results only when both
        // keys are present and equal, so results for a different network never count. For example,
        // an untrusted Wi-Fi with a matching key and one ignored result gives true, while the same
        // results under another key give false.
        val wifiKey: NetworkSecurityKey? = wifiCheckState?.key
        var hasIgnored = wifiCheckState != null && wifiCheckState.isTrusted
        val networkKey: NetworkSecurityKey? = networkSecurityResults?.networkKey
        if (networkSecurityResults != null && networkKey != null && networkKey == wifiKey) {
            // A null or empty ignored list adds nothing.
            hasIgnored = hasIgnored or !networkSecurityResults.ignoredResults.isNullOrEmpty()
        }

        return hasIgnored
    }

    /**
     * @return List containing statuses in order of priority in which they should be checked.
     */
    private val cardCheckOrder: List<Int>
        get() = listOf(
            100,
            110,
            40,
            50,
            90,
            80,
            60,
            70,
            120
        )
}
