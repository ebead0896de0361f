/*
 * Walks the user through the overlay and usage-access permissions that app locking needs. Each
 * resume stops any running permission watch and re-checks. A missing overlay permission shows the
 * overlay request card. A missing usage access shows the usage card with a privacy-policy link.
 * With both granted, the screen closes. A card button opens the system settings and tells
 * PermissionsMonitor to watch that operation. When the monitor reports a grant,
 * onPermissionGranted refreshes usage tracking and launches this setup activity again, so the next
 * check runs.
 */
package com.avast.android.mobilesecurity.app.locking

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppInfoController
import com.obvivik.tablet.billing.UsageAccessUtils
import com.obvivik.tablet.billing.Refreshable
import com.obvivik.tablet.billing.UsageAccessHelper
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionGrantedListener
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor
import com.avast.android.mobilesecurity.app.antitheft.AtMissingUsageStatsDialogFragment
import com.avast.android.mobilesecurity.app.appinsights.ActionStateView
import com.avast.android.mobilesecurity.app.appinsights.UsagePolicyLinkHelper
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.base.ToolbarFragment
import com.avast.android.mobilesecurity.overlay.OverlayPermission
import com.avast.android.mobilesecurity.util.ActivityLauncher
import com.avast.android.mobilesecurity.util.hide
import com.avast.android.mobilesecurity.util.show
import javax.inject.Inject

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class AppLockingPermissionSetupFragment : ToolbarFragment(), Refreshable, PermissionGrantedListener {

    @Inject
    lateinit var activityRouter: ActivityRouter

    @Inject
    lateinit var appInfoController: AppInfoController

    @Inject
    lateinit var permissionManager: PermissionsMonitor

    override fun getScreenName(): String = "app_locking_request_permissions"

    override fun injectDependencies() {
        MobileSecurityApplication.getInstance(requireActivity()).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_applocking_request_permissions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment so onPermissionGranted is called when an operation started by a
        // card button is granted.
        permissionManager.setGrantedListener(this)
    }

    override fun onResume() {
        super.onResume()
        // A watch started before leaving for settings is no longer needed once the user is back,
        // because the state is re-checked right below.
        stopPermissionChecks()
        updatePermissionState()
    }

    override fun onDestroy() {
        stopPermissionChecks()
        super.onDestroy()
    }

    override fun getTitle(): String = getString(R.string.locking_title)

    /**
     * Overlay is checked first, and usage access only once overlay is granted. Example: overlay
     * granted, usage access missing leads to the usage card; both granted closes the fragment.
     */
    private fun updatePermissionState() {
        if (!OverlayPermission.canDrawOverlays(requireContext())) {
            showOverlayPermissionRequest()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !UsageAccessHelper.hasUsageAccess(context)) {
            showUsageStatsPermissionRequest()
        } else {
            closeFragment()
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun showOverlayPermissionRequest() {
        view!!.findViewById<ActionStateView>(R.id.action_view).apply {
            setIcon(R.drawable.ui_ic_keyboard)
            setTitle(R.string.request_system_overlay_title)
            setDescription(R.string.locking_setup_overlay_permission_item_subtitle)
            setButtonText(R.string.request_permissions_settings)
            // Watching starts together with the settings request, so a grant made while the user
            // is still in settings is reported through onPermissionGranted.
            setButtonClickListener {
                OverlayPermission.requestOverlayPermission(requireActivity())
                permissionManager.startWatching("android:system_alert_window")
            }
        }
        // The privacy-policy text belongs only to the usage-access step, so it is hidden for the
        // overlay step.
        view!!.findViewById<TextView>(R.id.privacy_policy).hide()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun showUsageStatsPermissionRequest() {
        view!!.findViewById<ActionStateView>(R.id.action_view).apply {
            setIcon(R.drawable.ui_ic_usage_stats)
            setTitle(R.string.app_insights_usage_access_permission_title)
            setDescription(R.string.app_insights_usage_access_permission_description)
            setButtonText(R.string.app_insights_usage_access_permission_button)
            setButtonClickListener {
                // Falls back to a dialog when the usage access settings could not be opened
                if (!UsageAccessUtils.openUsageAccessSettings(requireActivity(), 0)) {
                    showAntitheftDialog()
                } else {
                    // The usage-stats operation is watched only when the settings screen actually
                    // opened; otherwise the dialog above is shown instead.
                    permissionManager.startWatching("android:get_usage_stats")
                }
            }
        }
        // Shown explicitly because the overlay step may have hidden this same view earlier.
        view!!.findViewById<TextView>(R.id.privacy_policy).show()
        UsagePolicyLinkHelper.linkUsagePolicy(requireActivity(),
                view!!.findViewById<TextView>(R.id.privacy_policy))
    }

    private fun showAntitheftDialog() {
        val dialog = AtMissingUsageStatsDialogFragment.newInstance()
        // Sets this fragment as the dialog's target so the dialog can call back into it.
        dialog.setTargetFragment(this, 1002)
        dialog.show(requireFragmentManager(), AtMissingUsageStatsDialogFragment::class.java.name)
    }

    /**
     * Any refresh request ends the setup screen rather than re-checking the permissions.
     */
    override fun refresh() {
        closeFragment()
    }

    private fun stopPermissionChecks() {
        permissionManager.stopWatching()
    }

    override fun onPermissionGranted() {
        // Refreshes usage tracking before relaunching, so the reopened setup screen works with the
        // newly granted permission.
        appInfoController.refreshUsageTracking()
        ActivityLauncher.launchActivity(requireActivity(), AppLockingPermissionSetupActivity::class.java, 82)
    }
}
