/*
 * Guides the user through the anti-theft requirements one at a time, showing one explanation
 * screen per missing item and leaving once nothing is missing. Control returns through the
 * `fragment` property getter: onResume and onRequestPermissionsResult read it, and it checks the
 * conditions in a fixed order, then either fills the shared ActionStateView or sets `finished` and
 * navigates away. The buttons open system settings, device admin setup or the runtime permission
 * dialog. For app-op based settings they also start PermissionsMonitor, whose callback lands in
 * onPermissionGranted. `startTimeMillis` and `finished` are the only state carried between these
 * calls.
 */
package com.avast.android.mobilesecurity.app.antitheft

import android.Manifest
import android.annotation.TargetApi
import android.app.AppOpsManager
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AntiTheft
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.AuthorizedFragment
import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.FeatureTags
import com.obvivik.tablet.billing.LocationPermissionGrantedEvent
import com.obvivik.tablet.billing.Refreshable
import com.obvivik.tablet.billing.SystemSettingsHelper
import com.obvivik.tablet.billing.UsageAccessHelper
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionGrantedListener
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor
import com.avast.android.mobilesecurity.app.appinsights.ActionStateView
import com.avast.android.mobilesecurity.app.appinsights.UsagePolicyLinkHelper
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.overlay.OverlayPermission
import com.avast.android.mobilesecurity.tracking.TrackingEvents
import com.avast.android.mobilesecurity.util.PackageUtils
import com.avast.android.mobilesecurity.util.PermissionUtils
import com.avast.android.mobilesecurity.util.hide
import com.avast.android.mobilesecurity.util.show
import javax.inject.Inject

/**
 * Acts as the monitor's grant listener and as a Refreshable whose refresh skips the usage stats
 * step.
 */
class RequestPermissionsFragment : AuthorizedFragment(), Refreshable,
    PermissionGrantedListener {
    @Inject lateinit var activityRouter: ActivityRouter

    @Inject lateinit var bus: EventBus

    /**
     * Watches a single app op after a settings button is pressed and reports the grant through
     * onPermissionGranted; it is stopped again in onStart and onDestroy.
     */
    @Inject lateinit var permissionListener: PermissionsMonitor

    @Inject lateinit var settings: AppSettings

    /**
     * Wall-clock time of the last runtime permission request. It stays 0 until the first request,
     * so the difference computed in the getter is huge and the fast-denial variant is not chosen
     * before the user has been asked.
     */
    private var startTimeMillis: Long = 0

    /**
     * Becomes true only when the getter finds nothing left to ask for; back press and the home
     * button check it before navigating onward.
     */
    private var finished: Boolean = false

    override fun injectDependencies() {
        // Fills the lateinit fields; touching any of them before this runs throws
        // UninitializedPropertyAccessException.
        MobileSecurityApplication.getInstance(requireActivity()).getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_at_request_permissions, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here means a grant seen by the monitor reaches onPermissionGranted once a
        // button has called startWatching.
        permissionListener.setGrantedListener(this)
    }

    override fun onStart() {
        // Stops any app-op watch started before leaving for system settings, so returning to the
        // screen does not also fire the grant callback; onResume then re-checks the state
        // directly.
        unregisterPermissionListener()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Reading the property runs all the checks and redraws the screen, so returning from any
        // settings page shows the next missing requirement.
        fragment
    }

    override fun onDestroy() {
        unregisterPermissionListener()
        super.onDestroy()
    }

    override fun getTitle(): String = getString(R.string.basic_permissions_title)

    override fun consumesBackPress(): Boolean {
        // Before everything is satisfied the host handles back as usual; afterwards back leads to
        // the next screen instead.
        if (finished) {
            navigateNext()
            return true
        }

        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Same rule as back press: home goes onward only once finished, and any other item returns
        // false.
        if (finished && item.itemId == android.R.id.home) {
            navigateNext()
            return true
        }
        return false
    }

    override fun refresh() {
        // Marks usage stats as skipped and closes, so later checks in isUsageAccessGranted and
        // isSettingsSatisfied no longer require usage access.
        resetSettings()
    }

    private fun onCancelled() {
        // Begin asking for runtime permission
        startTimeMillis = currentTimeMillis()
        // Only the required permissions still missing are requested, and the start time is
        // recorded first so the result can be timed.
        val requiredPermissions = PermissionUtils.getRequiredPermissions(context)
        requestPermissions(
            PermissionUtils.getMissingPermissions(
                context,
                requiredPermissions,
            ), REQUEST_CODE,
        )
        tracker.track(TrackingEvents.ScreenName.PERMISSIONS_RUNTIME.id)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Posts the location event only for this fragment's request code and only when fine
        // location is among the granted results; the screen is re-evaluated in every case.
        if (PermissionUtils.wasPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION, permissions, grantResults)
            && requestCode == REQUEST_CODE
        ) {
            bus.post(LocationPermissionGrantedEvent())
        }
        fragment
    }

    // Check the status of current permissions one by one
    private val fragment: Unit
        get() {
            // The first matching branch wins, so requirements appear in this order. For example,
            // with overlay and device admin both missing, the overlay screen shows first, and the
            // device admin screen appears only after the user grants overlay and returns.
            when {
                isSettingsSatisfied() ->
                    // Permissions are OK to continue.
                    {
                        finished = true
                        navigateNext()
                    }
                !canDrawOverlays() -> showOverlayPermissionState()
                !isDeviceAdminActive() -> showDeviceAdminState()
                !isUsageAccessGranted() -> showUsageStatsState()
                !isWriteSettingsGranted() -> showWriteSettingsState()
                // True when none of the required runtime permissions has been granted and none has
                // been requested yet, so the intro text appears only before the first request; a
                // partial grant falls to the next branch.
                allPermissionsGranted() && startTimeMillis == 0L -> showIntroState()
                hasNonGrantedPermissions() -> {
                    // An answer that comes back this fast means the system denied the request without asking
                    showPermissionAction(currentTimeMillis() - startTimeMillis < 500)
                }
                // Reached only once every runtime permission is granted, so screen lock comes
                // last.
                needsScreenLockSetup() -> showScreenLockState()
                else -> {
                    finished = true
                    navigateNext()
                }
            }
        }

    // Show the initial Permission screen or a screen to open Settings depending on Permission denied
    private fun showPermissionAction(showHowToEnableNeverShowAgain: Boolean) {
        val supportActionBar = findToolbar()
        supportActionBar?.setTitle(R.string.basic_permissions_title)

        val actionView = view!!.findViewById<ActionStateView>(R.id.action_view)!!

        // When the system no longer shows the dialog, the text tells how to enable the permission
        // and the button opens this app's details page in settings instead of requesting again.
        if (showHowToEnableNeverShowAgain) {
            // Inserts the generic explanation string into the settings instruction string.
            val description = String.format(
                getString(R.string.request_permissions_additional_settings),
                getString(R.string.request_permissions_additional),
            )
            actionView.setDescription(description)
            actionView.setButtonText(R.string.request_permissions_settings)
            actionView.setButtonClickListener {
                PackageUtils.openAppSettings(requireContext(), requireContext().packageName)
            }
        } else {
            actionView.setDescription(R.string.request_permissions_additional)
            actionView.setButtonText(R.string.request_permissions)
            actionView.setButtonClickListener {
                onCancelled()
            }
        }
        actionView.setIcon(R.drawable.ui_ic_tune)
        actionView.setTitle(null)

        val privacyPolicy = view!!.findViewById<TextView>(R.id.privacy_policy)!!
        // The same layout is reused for every state, so each state sets the privacy link's
        // visibility explicitly.
        privacyPolicy.hide()
    }

    /**
     * A screen to explain that it is needed to grant multiple permissions.
     */
    private fun showIntroState() {
        val supportActionBar = findToolbar()
        supportActionBar?.setTitle(R.string.basic_permissions_title)

        val actionView = view!!.findViewById<ActionStateView>(R.id.action_view)!!
        actionView.setIcon(R.drawable.ui_ic_tune)
        actionView.setTitle(null)
        actionView.setDescription(R.string.request_permissions_intro)
        actionView.setButtonText(R.string.request_permissions)
        actionView.setButtonClickListener {
            onCancelled()
        }

        val privacyPolicy = view!!.findViewById<TextView>(R.id.privacy_policy)!!
        privacyPolicy.hide()
    }

    /**
     * A screen to explain that the "Draw over other apps" permission is needed and also it has not been granted yet.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun showOverlayPermissionState() {
        val supportActionBar = findToolbar()
        supportActionBar?.setTitle(R.string.request_system_overlay_title)

        val actionView = view!!.findViewById<ActionStateView>(R.id.action_view)!!
        actionView.setIcon(R.drawable.ui_ic_keyboard)
        actionView.setTitle(null)
        actionView.setDescription(R.string.request_permissions_system_overlay)
        actionView.setButtonText(R.string.request_permissions_settings)
        actionView.setButtonClickListener {
            SystemSettingsHelper.requestSystemOverlay(activity, REQUEST_SYSTEM_OVERLAY_PERMISSIONS)
            tracker.track(TrackingEvents.ScreenName.PERMISSIONS_OVERLAY.id)
            // Watching the overlay op lets the monitor report the grant while the user is still on
            // the settings page.
            permissionListener.startWatching(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW)
        }

        val privacyPolicy = view!!.findViewById<TextView>(R.id.privacy_policy)!!
        privacyPolicy.hide()
    }

    /**
     * A screen to explain that it is needed to grant WRITE_SETTINGS permission and also it has not been granted yet.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun showWriteSettingsState() {
        val supportActionBar = findToolbar()
        supportActionBar?.setTitle(R.string.write_settings_title)

        val actionView = view!!.findViewById<ActionStateView>(R.id.action_view)!!
        actionView.setIcon(R.drawable.ui_ic_settings)
        actionView.setTitle(null)
        actionView.setDescription(R.string.request_permissions_write_settings)
        actionView.setButtonText(R.string.request_permissions_settings)
        actionView.setButtonClickListener {
            SystemSettingsHelper.requestWriteSettings(activity, REQUEST_WRITE_SETTINGS)
            tracker.track(TrackingEvents.ScreenName.PERMISSIONS_WRITE.id)
            // Same pattern as overlay: open the settings page, then watch the write settings op.
            permissionListener.startWatching(AppOpsManager.OPSTR_WRITE_SETTINGS)
        }

        val privacyPolicy = view!!.findViewById<TextView>(R.id.privacy_policy)!!
        privacyPolicy.hide()
    }

    /**
     * A screen to explain that the app needs to be a device administrator.
     */
    private fun showDeviceAdminState() {
        val supportActionBar = findToolbar()
        supportActionBar?.setTitle(R.string.device_admin_title)

        val actionView = view!!.findViewById<ActionStateView>(R.id.action_view)!!
        actionView.setIcon(R.drawable.ui_ic_remote)
        actionView.setTitle(null)
        actionView.setDescription(R.string.device_admin_intro_subtitle)
        actionView.setButtonText(R.string.request_permissions_settings)
        actionView.setButtonClickListener {
            // Device admin is not watched by the monitor; its result is picked up when onResume
            // re-checks isDeviceAdminActive.
            AntiTheft.getInstance(requireContext())
                .connectionController
                .connectForActivity(requireActivity(), DEVICE_ADMIN_REQUEST)
            tracker.track(TrackingEvents.ScreenName.PERMISSIONS_DEVICE_ADMIN.id)
        }

        val privacyPolicy = view!!.findViewById<TextView>(R.id.privacy_policy)!!
        privacyPolicy.hide()
    }

    /**
     * A screen to explain that we need to get Usage Stats permissions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun showUsageStatsState() {
        val supportActionBar = findToolbar()
        supportActionBar?.setTitle(R.string.usage_stats_title)

        val actionView = view!!.findViewById<ActionStateView>(R.id.action_view)!!
        actionView.setIcon(R.drawable.ui_ic_usage_stats)
        actionView.setTitle(R.string.app_insights_usage_access_permission_title)
        actionView.setDescription(R.string.app_insights_usage_access_permission_description)
        actionView.setButtonText(R.string.app_insights_usage_access_permission_button)
        actionView.setButtonClickListener {
            // Starts false so that a SecurityException, or a settings page that cannot be
            // resolved, both lead to the info dialog.
            var isSettingsPageResolved = false
            try {
                isSettingsPageResolved =
                    UsageAccessHelper.requestUsageAccess(activity, REQUEST_USAGE_STATS_PERMISSIONS)
            } catch (e: SecurityException) {
                FeatureTags.antiTheft.debug("Unable to navigate to Usage Stats settings.")
            }

            if (!isSettingsPageResolved) {
                showInfoDialog()
            }
            tracker.track(TrackingEvents.ScreenName.PERMISSIONS_USAGE.id)
            // Watching starts even when the dialog was shown instead of the settings page.
            permissionListener.startWatching(AppOpsManager.OPSTR_GET_USAGE_STATS)
        }

        val privacyPolicy = view!!.findViewById<TextView>(R.id.privacy_policy)!!
        // Only the usage stats state shows the privacy link, which is then bound to the usage
        // policy.
        privacyPolicy.show()
        UsagePolicyLinkHelper.linkUsagePolicy(requireActivity(), view!!.findViewById<TextView>(R.id.privacy_policy)!!)
    }

    private fun showScreenLockState() {
        val supportActionBar = findToolbar()
        supportActionBar?.setTitle(R.string.screen_lock_title)

        val actionView = view!!.findViewById<ActionStateView>(R.id.action_view)!!
        actionView.setIcon(R.drawable.ui_ic_lock)
        actionView.setTitle(null)
        actionView.setDescription(R.string.screen_lock_description)
        actionView.setButtonText(R.string.screen_lock_settings)
        actionView.setButtonClickListener {
            // Opens the system screen for setting a new password; the result is seen through
            // needsScreenLockSetup on the next resume.
            startActivity(Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD))
        }

        val privacyPolicy = view!!.findViewById<TextView>(R.id.privacy_policy)!!
        privacyPolicy.hide()
    }

    private fun showInfoDialog() {
        val dialog = AtMissingUsageStatsDialogFragment.newInstance()
        // The target fragment and request code let the dialog address its result back to this
        // fragment.
        dialog.setTargetFragment(
            this@RequestPermissionsFragment,
            REQUEST_INFO_DIALOG_PERMISSIONS,
        )
        dialog.show(requireActivity().supportFragmentManager, AtMissingUsageStatsDialogFragment::class.java.name)
    }

    private fun resetSettings() {
        // Persists the skip before closing so it survives the next visit to this screen.
        settings.antiTheft().skipUsageStats()
        closeFragment()
    }

    private fun unregisterPermissionListener() {
        // Stopping is done only from KitKat on; on older releases the monitor is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            permissionListener.stopWatching()
        }
    }

    private fun navigateNext() {
        // Activated devices go to destination 40; otherwise destination 41 is opened with extras
        // prepared from 3, and permission completion is tracked. Both paths close this fragment
        // afterwards.
        if (AntiTheft.getInstance(requireContext()).isActivated()) {
            activityRouter.open(context, 40, null, true)
        } else {
            val bundle = ActivationActivity.buildArguments(3)
            activityRouter.open(context, 41, bundle, true)
            tracker.track(TrackingEvents.AccountEvent.ACTIVATION_PERMISSIONS_COMPLETE.event)
        }
        closeFragment()
    }

    override fun getScreenName(): String = "request_permissions"

    override fun onPermissionGranted() {
        // Runs from the monitor's callback when a watched op becomes granted, and opens router
        // destination 54 with no extras.
        activityRouter.open(context, 54)
    }

    private fun currentTimeMillis() = System.currentTimeMillis()

    private fun isKeyguardSecure(): Boolean {
        // Below M this always reports an insecure keyguard, and a missing KeyguardManager also
        // counts as insecure.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val keyguardManager =
                requireContext().getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            keyguardManager?.isDeviceSecure ?: false
        } else {
            false
        }
    }

    private fun needsScreenLockSetup(): Boolean {
        // Example: on API 30 without a lock this is true and the lock screen is shown; on API 25
        // it is false whatever the keyguard state.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isKeyguardSecure()
    }

    private fun isSettingsSatisfied(): Boolean {
        // The skip flag is passed on so the combined check does not require usage access once the
        // user has skipped it.
        return PermissionUtils.checkRequirements(context, false, settings.antiTheft().isUsageStatsSkipped())
    }

    private fun canDrawOverlays(): Boolean = OverlayPermission.canDrawOverlays(requireContext())

    private fun isDeviceAdminActive(): Boolean {
        return AntiTheft.getInstance(requireContext())
            .connectionController
            .isReady
    }

    /**
     * @return Whether usage stats access is granted or not required.
     */
    private fun isUsageAccessGranted(): Boolean {
        // True when the release is below Lollipop, when access is held, or when the step was
        // skipped. Example: API 29, no access, not skipped makes the inner expression true, so
        // this returns false and the usage screen is shown.
        return !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !UsageAccessHelper.hasUsageAccess(context) && !settings.antiTheft().isUsageStatsSkipped())
    }

    private fun isWriteSettingsGranted(): Boolean = SystemSettingsHelper.isWriteSettingsGranted(context)

    /**
     * @return A list of all required permissions that have been not granted yet.
     */
    private fun getNonGrantedPermissions(): Array<String> =
        PermissionUtils.getMissingPermissions(context, PermissionUtils.getRequiredPermissions(context))

    /**
     * @return Whether every required permission is still missing.
     */
    private fun allPermissionsGranted(): Boolean =
        getNonGrantedPermissions().size == PermissionUtils.getRequiredPermissions(context).size

    /**
     * @return Whether app has not obtained all required permissions yet.
     */
    private fun hasNonGrantedPermissions(): Boolean = !(getNonGrantedPermissions().size == 0)

    companion object {
        // Distinct codes keep each settings, admin and dialog result apart from the runtime
        // request, which uses REQUEST_CODE and is the only one checked in
        // onRequestPermissionsResult.
        private const val REQUEST_SYSTEM_OVERLAY_PERMISSIONS = 2

        private const val REQUEST_WRITE_SETTINGS = 3

        private const val DEVICE_ADMIN_REQUEST = 4

        private const val REQUEST_USAGE_STATS_PERMISSIONS = 5

        private const val REQUEST_INFO_DIALOG_PERMISSIONS = 1002

        private const val REQUEST_CODE = 1
    }
}
