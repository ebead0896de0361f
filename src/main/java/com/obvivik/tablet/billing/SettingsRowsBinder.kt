/*
 * Adjusts settings-screen rows every time the view is shown. The subscription and ad-free rows
 * follow the license state, and the charging-booster row is hidden, disabled or enabled from the
 * charging-screen controller. A null view or a missing row is skipped. Refresh routes to screen
 * 37, while click and hide do nothing.
 */
package com.obvivik.tablet.billing

import android.content.Context
import android.view.View
import com.obvivik.tablet.R
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController
import com.avast.android.mobilesecurity.subscription.LicenseStatus
import com.avast.android.mobilesecurity.util.BuildFlavor
import com.avast.android.ui.view.list.ActionRow
import javax.inject.Inject

class SettingsRowsBinder @Inject constructor(
    @Application private val context: Context,
    private val activityRouter: ActivityRouter,
    private val licenseCheckHelper: LicenseStatus,
    private val chargingScreenController: ChargingScreenController
) : ViewActionListener {

    override fun onViewShown(v: View) {
        val isLicensed: Boolean = licenseCheckHelper.isLicensed()
        val isSecureVpnAndroid = licenseCheckHelper.isSecureVpnAndroid
        val adFreeRow: View? = v?.findViewById(R.id.settings_ad_free)
        val subscription: View? = v?.findViewById(R.id.settings_subscription)
        val chargingRow = v?.findViewById<ActionRow>(R.id.settings_charging_booster)

        if (subscription != null) {
            // Shown to licensed users on non-paid builds, or whenever isSecureVpnAndroid is true
            // regardless of license; for example, a licensed paid build without that flag hides
            // the row.
            subscription.visibility =
                if ((isLicensed && !BuildFlavor.isPaidBuild()) || isSecureVpnAndroid) View.VISIBLE else View.GONE
        }

        if (adFreeRow != null) {
            // The ad-free row is the inverse of the license: it is visible only to unlicensed
            // users.
            adFreeRow.visibility = if (isLicensed) View.GONE else View.VISIBLE
        }

        updateChargingBoosterRow(chargingRow)
    }

    override fun onViewClicked(v: View) {

    }

    override fun onViewHidden(v: View) {

    }

    override fun onRefresh() {
        activityRouter.route(context, 37, null)
    }

    /**
     * There are three outcomes: an unavailable feature hides the row; an available feature with
     * canShowScreen false shows it disabled with the disabled subtitle; otherwise the row is shown
     * enabled with the normal subtitle.
     */
    private fun updateChargingBoosterRow(chargingRow: ActionRow?) {
        if (chargingRow != null) {
            if (chargingScreenController.isFeatureAvailable) {
                chargingRow.visibility = View.VISIBLE
                if (!chargingScreenController.canShowScreen()) {
                    chargingRow.setSubtitle(context.getString(R.string.settings_charging_booster_options_desc_disabled))
                    chargingRow.isEnabled = false
                } else {
                    chargingRow.setSubtitle(context.getString(R.string.settings_charging_booster_options_desc))
                    chargingRow.isEnabled = true
                }
            } else {
                chargingRow.visibility = View.GONE
            }
        }
    }
}
