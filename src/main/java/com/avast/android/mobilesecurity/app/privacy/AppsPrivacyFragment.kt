/*
 * Screen listing installed apps for the privacy insights. The list comes from an injected loader
 * and is reloaded on app install or uninstall and after scans. While the fragment is started and
 * visible to the user, it binds AddonScannerService and registers as its ScanObserver to drive the
 * progress bar and the adapter's scanning state. Once per fragment instance, kept across
 * recreation through saved state, it starts a scan on its own after the first data load if the
 * virus definitions are newer than those recorded for the last addon scan. Binding and unbinding
 * follow onStart/onStop and the user-visible hint, so the binder may be null at any time.
 */
package com.avast.android.mobilesecurity.app.privacy

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.IBinder
import android.support.v4.app.LoaderManager
import android.support.v4.content.ContextCompat
import android.support.v4.content.Loader
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppInstalledEvent
import com.obvivik.tablet.billing.AppItem
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.AppUninstalledEvent
import com.obvivik.tablet.billing.ColorAlpha
import io.reactivex.Single
import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.PermissionsInsightEvent
import com.obvivik.tablet.billing.Subscribe
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.base.BaseFragment
import com.avast.android.mobilesecurity.scanner.AddonScannerService
import com.avast.android.mobilesecurity.scanner.ScanKey
import com.avast.android.mobilesecurity.scanner.ScanObserver
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine
import com.avast.android.mobilesecurity.util.AppIconLoader
import com.avast.android.mobilesecurity.util.ViewAnimations
import com.avast.android.mobilesecurity.util.hideOrSetVisibility
import com.avast.android.mobilesecurity.util.showOrSetVisibility
import com.avast.android.ui.utils.ThemeColors
import com.avast.android.ui.view.list.HeaderRow
import javax.inject.Inject
import javax.inject.Provider

class AppsPrivacyFragment : BaseFragment(), LoaderManager.LoaderCallbacks<List<AppItem>>, ScanObserver {

    @Inject lateinit var loaderProvider: Provider<AppsPrivacyLoader>

    @Inject lateinit var settings: AppSettings

    @Inject lateinit var activityRouter: ActivityRouter

    @Inject lateinit var antiVirusEngine: Single<AntiVirusEngine>

    @Inject lateinit var bus: EventBus

    // True only between a successful bindService and unbindScannerService. This guards
    // unbindService from being called when there is no binding.
    private var scannerBound: Boolean = false

    // Set in onServiceConnected and cleared on disconnect or unbind. Every scan call goes through
    // it, so start, stop and isScanning do nothing or report false while it is null.
    private var scannerBinder: AddonScannerService.ScannerBinder? = null

    private lateinit var appsAdapter: AppsAdapter

    // Saved in onSaveInstanceState, so after recreation maybeStartScan does not start a second
    // automatic scan.
    private var scanStartedOnce = false

    // Becomes true on the first onLoadFinished and never goes back. It controls whether the
    // loading view or the content view is shown.
    private var dataLoaded = false

    // Mirrors the last user-visible hint. onStart binds the scanner only when this is true.
    private var userVisible: Boolean = false

    private val header_row: HeaderRow get() = view!!.findViewById(R.id.header_row)
    private val apps_privacy_list: RecyclerView get() = view!!.findViewById(R.id.apps_privacy_list)
    private val progress_scan: ProgressBar get() = view!!.findViewById(R.id.progress_scan)
    private val progress_layout: View get() = view!!.findViewById(R.id.progress_layout)
    private val loading_view: View get() = view!!.findViewById(R.id.loading_view)
    private val content_view: View get() = view!!.findViewById(R.id.content_view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            scanStartedOnce = savedInstanceState.getBoolean("scan_started_once", false)
        }
        setHasOptionsMenu(true)
        // Registered in onCreate and unregistered in onDestroy, so install and uninstall events
        // still trigger reloads while the fragment is stopped.
        bus.register(this)
    }

    override fun injectDependencies() {
        MobileSecurityApplication.from(requireActivity()).getComponent().inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("scan_started_once", scanStartedOnce)
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_insights_permissions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        header_row.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.ui_grey))

        // Created again with each view. The scan callbacks touch appsAdapter, which works because
        // they only arrive after binding, and binding happens after the view exists.
        appsAdapter = AppsAdapter(resources, activityRouter)

        // set up app list
        apps_privacy_list.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DefaultItemAnimator()
            adapter = appsAdapter
        }

        // nicer progress bar
        with(progress_scan) {
            val originalDrawable = (this).progressDrawable

            // Checking the instance of the drawable first
            (originalDrawable as? LayerDrawable)?.let {
                val defaultColor = ContextCompat.getColor(context, R.color.ui_grey_xlight)
                val accentColor = ThemeColors.resolveColor(context,
                        R.attr.colorAccent,
                        R.color.ui_orange)
                val accentSoft = ColorAlpha.withAlpha(accentColor, 100)

                it.getDrawable(0).setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN) // background
                it.getDrawable(1).setColorFilter(accentSoft, PorterDuff.Mode.SRC_IN) // secondary progress
                it.getDrawable(2).setColorFilter(accentColor, PorterDuff.Mode.SRC_IN) // progress

                // attach drawable to Progress Bar
                progressDrawable = it
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first load is started once the activity exists, so its result can reach views that
        // are already created.
        restartLoader()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_app_permissions, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        menu?.findItem(R.id.action_addon_scan)?.apply {
            // Reads "start" whenever the scanner is unbound, because isScanning then returns
            // false.
            setTitle(if (isScanning()) R.string.apps_addon_scan_stop else R.string.apps_addon_scan_start)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_addon_scan) {
            if (isScanning()) {
                stopScan()
                tracker.trackEvent(PermissionsInsightEvent("stop_analysis_overflow"))
            } else {
                startScan()
                tracker.trackEvent(PermissionsInsightEvent("start_analysis_overflow"))
            }
            return true
        } else
            return super.onOptionsItemSelected(item)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        userVisible = isVisibleToUser

        // Binds here only if already resumed. Otherwise onStart does the binding later. Becoming
        // hidden always unbinds, even mid-scan.
        if (userVisible && !scannerBound && this.isResumed) {
            bindScannerService()
        } else if (!userVisible) {
            unbindScannerService()
        }
    }

    private fun maybeStartScan() {
        // Both dataLoaded and the binder must be present. Whichever of onLoadFinished and
        // onServiceConnected comes second triggers the scan.
        if (dataLoaded && !scanStartedOnce) {
            if (!isScanning() && isVirusDefinitionsOutdated()) {
                startScan()
            }
        }
    }

    private fun startScan() {
        // Does nothing while unbound, and in that case scanStartedOnce stays false, so an
        // automatic start can still happen later.
        if (scannerBinder != null) {
            scanStartedOnce = true
            scannerBinder?.startScan()
        }
    }

    private fun stopScan() {
        scannerBinder?.stopScan()
    }

    override fun onStart() {
        super.onStart()

        if (userVisible) {
            bindScannerService()
        }
    }

    override fun onResume() {
        super.onResume()
        updateProgressViews()
    }

    override fun onStop() {
        super.onStop()
        // Unbinding here also removes the observer, so no scan callbacks reach a stopped fragment.
        // The shared icon cache is cleared as well.
        unbindScannerService()
        AppIconLoader.clearCache()
    }

    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    private fun bindScannerService() {
        val intent = Intent(activity, AddonScannerService::class.java)
        // bindService returns whether the binding was made, and that result becomes scannerBound.
        scannerBound = requireActivity().bindService(intent, scannerConnection, Context.BIND_AUTO_CREATE)
    }

    private fun unbindScannerService() {
        if (scannerBound) {
            // The listener is removed before the binder reference is dropped, otherwise the
            // service would keep calling into this fragment.
            scannerBinder?.removeListener(this)
            scannerBinder = null

            requireActivity().unbindService(scannerConnection)
            scannerBound = false
        }
    }

    private val scannerConnection = object : ServiceConnection {
        override fun onServiceDisconnected(className: ComponentName) {
            scannerBinder = null
        }

        override fun onServiceConnected(className: ComponentName, service: IBinder?) {
            if (service is AddonScannerService.ScannerBinder) {
                scannerBinder = service
                // If a scan is already running, the progress views update through the callbacks
                // instead, and no automatic start is tried.
                if (scannerBinder?.isScanning() != true) {
                    updateProgressViews()
                    maybeStartScan()
                }
                // Added whether or not a scan is running, so progress from a scan already in
                // flight is also received.
                scannerBinder?.addListener(this@AppsPrivacyFragment)
            }
        }
    }

    @Subscribe
    fun onAppInstalled(event: AppInstalledEvent) {
        restartLoader()
    }

    @Subscribe
    fun onAppUninstalled(event: AppUninstalledEvent) {
        restartLoader()
    }

    override fun onScanStarted() {
        appsAdapter.setScanInProgress(true)
        // Resets the bar so a new scan does not show the previous scan's progress.
        progress_scan.progress = 0
        updateProgressViews()
    }

    override fun onProgress(scannerProgress: ScanKey) {
        appsAdapter.setScanInProgress(true)
        progress_scan.let {
            // The ScanKey's flags, priority and timeout values become the bar's max, secondary
            // progress and progress.
            it.max = scannerProgress.flags
            it.secondaryProgress = scannerProgress.priority
            it.progress = scannerProgress.timeout
        }
        updateProgressViews()
    }

    override fun onScanFinished(newResults: Boolean) {
        appsAdapter.setScanInProgress(false)
        updateProgressViews()
        // Reloads so the list shows the new scan results.
        restartLoader()
    }

    override fun onScanCancelled() {
        appsAdapter.setScanInProgress(false)
        updateProgressViews()
        // Reloads only when the definitions match the recorded scan. While they are outdated, the
        // current list is kept.
        if (!isVirusDefinitionsOutdated()) {
            restartLoader()
        }
    }

    private fun restartLoader() {
        loaderManager.restartLoader(APPS_LOADER_ID, null, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<AppItem>> {
        // Each call creates a new loader from the provider, so a restart never reuses the old
        // loader instance.
        return loaderProvider.get()
    }

    override fun onLoadFinished(loader: Loader<List<AppItem>>, data: List<AppItem>) {
        // Captured before dataLoaded is set, so the fade animation runs only on the first result.
        val firstDataLoad = !dataLoaded
        dataLoaded = true

        // Results that arrive after the fragment is detached are ignored, but dataLoaded is still
        // set.
        if (isAdded) {
            // on first load fade out loading view to show data
            if (firstDataLoad) {
                ViewAnimations.fadeOutAndHide(loading_view)
                ViewAnimations.fadeIn(content_view)
            }
            appsAdapter.setApps(data)
            maybeStartScan()
        }
    }

    override fun onLoaderReset(loader: Loader<List<AppItem>>) {
        // Clears the adapter so it holds no reference to the released data.
        appsAdapter.setApps(null)
    }

    private fun updateProgressViews() {
        content_view.showOrSetVisibility(dataLoaded)
        loading_view.hideOrSetVisibility(dataLoaded)
        progress_layout.showOrSetVisibility(isScanning())
    }

    private fun isVirusDefinitionsOutdated(): Boolean =
            antiVirusEngine.blockingGet().vpsInformation.run {
                // Missing VPS information or a missing timestamp counts as up to date, so no scan
                // is started automatically.
                if (this == null || this.adsLastModifiedTimestamp == null) return@run false
                val lastLocalUpdate = adsLastModifiedTimestamp
                // Outdated if either the timestamp or the version is newer than what was recorded
                // for the addon scan. For a recorded timestamp of 1000 and version 5, current
                // values of 1200 and 5 give true, and 900 and 5 give false.
                !(lastLocalUpdate.time <= settings.addonScan.adsTimestamp && adsVersion <= settings.addonScan.adsVersion)
            }

    private fun isScanning(): Boolean {
        // False whenever unbound, even if the service is scanning in the background.
        return scannerBinder?.isScanning() ?: false
    }

    companion object {
        private const val APPS_LOADER_ID = 1
    }
}
