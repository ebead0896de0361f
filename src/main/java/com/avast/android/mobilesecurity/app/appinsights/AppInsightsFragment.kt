/*
 * Shows the app-insights screen: a three-tab pager hidden behind an overlay that asks for
 * usage-stats access. Each time the screen resumes it checks for usage access. With access it may
 * open the welcome dialog once and then reveals the pager. Without it, it turns usage off in the
 * controller, shows the overlay and links the grant button to a permission monitor. When the
 * monitor reports a grant, usage is turned back on, the monitor is released and the activity is
 * relaunched on the current tab. Screen views go to both the tracker and Firebase Analytics, but
 * never while the overlay is visible.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppInfoController
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.MissingUsageAccessEvent
import com.obvivik.tablet.billing.UsageAccessUtils
import com.avast.android.mobilesecurity.AppStyleables
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionGrantedListener
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor
import com.avast.android.mobilesecurity.base.ToolbarFragment
import com.avast.android.mobilesecurity.util.ActivityLauncher
import com.avast.android.mobilesecurity.util.hide
import com.avast.android.mobilesecurity.util.isVisible
import com.avast.android.mobilesecurity.util.show
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Lazy

import javax.inject.Inject

/**
 * Serves as the PermissionGrantedListener given to PermissionsMonitor, and
 * unregisterPermissionListener clears that reference again.
 */
class AppInsightsFragment : ToolbarFragment(), PermissionGrantedListener {

    companion object {
        /**
         * Key for the initial tab index in the arguments bundle; onViewCreated reads it once.
         */
        private const val ARG_INITIAL_TAB_INDEX = "init_tab_index"
        /**
         * Request code used when the activity is relaunched after access is granted.
         */
        private const val REQUEST_CODE = 79

        /** Tab indices, in AppInsightsPagerAdapter's order. */
        const val TAB_USAGE = 0
        const val TAB_DATA = 1
        const val TAB_PERMISSIONS = 2

        @JvmStatic
        fun newInstance(initialTabIndex: Int): AppInsightsFragment {
            val fragment = AppInsightsFragment()
            fragment.arguments = createArguments(initialTabIndex)
            return fragment
        }

        @JvmStatic
        fun createArguments(initialTabIndex: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(ARG_INITIAL_TAB_INDEX, initialTabIndex)
            return bundle
        }
    }

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var appInfoController: Lazy<AppInfoController>

    @Inject
    lateinit var systemPermissionListenerManager: Lazy<PermissionsMonitor>

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var appInsightsNotificationFactory: AppInsightsNotification

    /**
     * Rebuilt on every read, so tab 0 follows the current usage setting: after
     * setUsageEnabled(false) it tracks "app_insights_usage_off". Any position outside 0..2 maps to
     * null, and trackScreen ignores null.
     */
    private val tabTitles: Map<Int, String>
        get() = mapOf(
                0 to getUsageScreenName(),
                1 to "app_insights_data",
                2 to "app_insights_permissions"
        )

    override fun getTitle(): String? = getString(R.string.app_insights)

    override fun injectDependencies() {
        MobileSecurityApplication.get(requireContext()).component.inject(this)
    }

    /**
     * Returns null because screen names are tracked per tab through trackScreen.
     */
    override fun getScreenName(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_insights, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay starts out visible, so onPageSelected tracks nothing until onResume calls
        // showPagerContent.
        val overlayVisible = view!!.findViewById<ConstraintLayout>(AppStyleables.id.permission_overlay)
        overlayVisible.show()
        view!!.findViewById<TabLayout>(AppStyleables.id.tab_layout).setupWithViewPager(
                view!!.findViewById<ViewPager>(AppStyleables.id.view_pager))
        view!!.findViewById<ViewPager>(AppStyleables.id.view_pager).apply {
            adapter = AppInsightsPagerAdapter(requireContext(), childFragmentManager)
            // A missing argument gives 0 from getInt, and missing arguments give 0 through the
            // elvis, so both cases open the first tab.
            currentItem = arguments?.getInt(ARG_INITIAL_TAB_INDEX) ?: 0
            // The listener is added after currentItem is set, so it does not report the initial
            // selection. showPagerContent tracks that one.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    val overlayVisible = view!!.findViewById<ConstraintLayout>(AppStyleables.id.permission_overlay).isVisible()
                    if (overlayVisible) return
                    trackScreen(tabTitles[position])
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()

        // Opening the screen turns off the welcome state and cancels its notification, whether or
        // not access has been granted.
        settings.welcomeState.setEnabled(false)
        appInsightsNotificationFactory.cancelWelcomeNotification()

        if (hasUsagePermission()) {
            // The welcome dialog marks itself shown in its onViewCreated. The tag lookup stops a
            // second copy from opening when onResume runs again while the first is still attached.
            if (!settings.welcomeState.isShown && childFragmentManager.findFragmentByTag("app_insights_welcome") == null) {
                AppInsightsWelcomeFragment().show(childFragmentManager, "app_insights_welcome")
            }
            showPagerContent()
        } else {
            setupPermissionButton()
        }
    }

    /**
     * Below Lollipop this is always true. On newer versions either a granted access or available
     * usage stats is enough.
     */
    private fun hasUsagePermission(): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ||
                    UsageAccessUtils.isUsageAccessGranted(context) ||
                    UsageAccessUtils.isUsageStatsAvailable(context)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setupPermissionButton() {
        // Usage stays off while access is missing, so tab 0 would track "app_insights_usage_off".
        appInfoController.get().setUsageEnabled(false)

        showPermissionOverlay()

        // A tap makes this fragment the monitor's listener and starts watching the usage-stats app
        // op. The monitor then calls onPermissionGranted when access is granted.
        view!!.findViewById<Button>(AppStyleables.id.permission_button).setOnClickListener {
            tracker.track(MissingUsageAccessEvent("grant_permission_tapped"))
            systemPermissionListenerManager.get().apply {
                setGrantedListener(this@AppInsightsFragment)

                // Watch for "Can access usage stats" permission
                startWatching("android:get_usage_stats")

                if (!UsageAccessUtils.shouldShowRequestPermissionRationale(requireActivity(), 0)) {
                    // When this returns false, treat the permission as granted and show the content
                    onPermissionGranted2()
                    // onPermissionGranted2 has already stopped the monitor, so this branch reveals
                    // the content in place and does not relaunch the activity.
                    showPagerContent()
                }
            }
        }

        UsagePolicyLinkHelper.linkUsagePolicy(requireActivity(), view!!.findViewById<TextView>(AppStyleables.id.permission_policy))
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun showPermissionOverlay() {
        view!!.findViewById<ConstraintLayout>(AppStyleables.id.permission_overlay).show()
        view!!.findViewById<ViewPager>(AppStyleables.id.view_pager).hide()
        view!!.findViewById<TabLayout>(AppStyleables.id.tab_layout).hide()

        // Track the permission screen
        trackScreen("app_insights")
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun showPagerContent() {
        view!!.findViewById<ConstraintLayout>(AppStyleables.id.permission_overlay).hide()
        view!!.findViewById<ViewPager>(AppStyleables.id.view_pager).show()
        view!!.findViewById<TabLayout>(AppStyleables.id.tab_layout).show()

        // Track current tab
        trackScreen(tabTitles[view!!.findViewById<ViewPager>(AppStyleables.id.view_pager).currentItem])
    }

    /**
     * Stops watching and clears the listener when the fragment is destroyed, so the monitor no
     * longer calls back into it.
     */
    override fun onDestroy() {
        unregisterPermissionListener()
        super.onDestroy()
    }

    /**
     * Shared grant bookkeeping. Marking the welcome as shown keeps the welcome dialog from opening
     * after a grant, and unregistering last ends the watch that produced the callback.
     */
    private fun onPermissionGranted2() {
        tracker.track(MissingUsageAccessEvent("permission_granted"))
        settings.welcomeState.markShown()
        appInfoController.get().setUsageEnabled(true)

        unregisterPermissionListener()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionGranted() {
        onPermissionGranted2()
        ActivityLauncher.launchActivity(activity, AppInsightsActivity::class.java,
                REQUEST_CODE, createArguments(view!!.findViewById<ViewPager>(AppStyleables.id.view_pager).currentItem))
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun unregisterPermissionListener(): PermissionsMonitor {
        return systemPermissionListenerManager.get().apply {
            stopWatching()
            setGrantedListener(null)
        }
    }

    private fun trackScreen(screenName: String?) {
        // A null or blank name, such as tabTitles[5], is dropped before it reaches either tracker.
        if (screenName.isNullOrBlank()) return
        tracker.trackScreen(screenName)
        firebaseAnalytics.setCurrentScreen(requireActivity(), screenName, null)
    }

    /**
     * Read through the getter of tabTitles, so the name reflects the controller state at the
     * moment of tracking.
     */
    private fun getUsageScreenName(): String =
            if (appInfoController.get().isUsageEnabled) "app_insights_usage"
            else "app_insights_usage_off"

}
