/*
 * Shows app usage insights: it checks usage access and the enabled flag through AppInfoController,
 * observes the view model's usage stats, and renders per-app usage for the interval picked in the
 * overview. Stats flow from the observer into showUsageData, which filters them on an io thread
 * and then feeds the overview chart and, through showAppLabels, the minutes list on the main
 * thread. The action button and the overflow item both go through toggleUsageState, which flips
 * the enabled flag, attaches or detaches the same observer, logs the screen and refreshes the
 * action view and menu. updateActionState also runs on every resume, so the visible state follows
 * the controller.
 */
package com.avast.android.mobilesecurity.app.appinsights

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AggregatedUsageStats
import com.obvivik.tablet.billing.AppInfoController
import com.obvivik.tablet.billing.UsageInsightEvent
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter
import com.avast.android.mobilesecurity.base.BaseFragment
import com.avast.android.mobilesecurity.util.PackageUtils
import com.avast.android.mobilesecurity.util.showToast
import com.avast.android.mobilesecurity.util.hide
import com.avast.android.mobilesecurity.util.show
import com.avast.android.ui.view.list.HeaderRow
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject

class UsageFragment : BaseFragment() {

    @Inject internal lateinit var activityRouter: ActivityRouter
    // Wrapped in dagger Lazy, so the controller is only created on the first get() and that
    // instance is reused afterwards.
    @Inject internal lateinit var appInfoController: Lazy<AppInfoController>
    @Inject internal lateinit var firebaseAnalytics: FirebaseAnalytics

    private val disposables = CompositeDisposable()

    // Built on first use because it needs a context; packageClickListener is passed in so taps on
    // list rows open app details.
    private val appsAdapter by lazy {
        AppUsageAdapter(requireContext(), packageClickListener)
    }

    private val viewModel: UsageFragmentViewModel by lazy {
        ViewModelProviders.of(this).get(UsageFragmentViewModel::class.java)
    }

    // A single lazily created instance, so removeObserver in toggleUsageState detaches exactly the
    // observer that observe() attached. A null value from the LiveData is treated as an empty map.
    private val usageStatsObserver by lazy {
        Observer<Map<Long, List<AggregatedUsageStats>>> { usageMap ->
            showUsageData(usageMap ?: emptyMap())
        }
    }

    // Only forwards the chosen interval to the view model; showUsageData reads the interval from
    // usage_overview on its own.
    private val intervalListener: (Int) -> Unit = { interval -> viewModel.setInterval(interval) }
    private val actionClickListener: (View) -> Unit = {
        tracker.trackEvent(UsageInsightEvent("turn_on_tapped_button"))
        toggleUsageState()
    }
    // Uses route 11 with the package name only while the app is still installed; otherwise a toast
    // is shown.
    private val packageClickListener: (String) -> Unit = { packageName ->
        val activity = requireActivity()
        if (PackageUtils.isPackageInstalled(activity, packageName)) {
            activityRouter.open(activity, 11, Bundle().apply {
                putString("package_name", packageName)
            })
        } else {
            showToast(activity, R.string.app_insights_app_not_installed_message)
        }
    }

    private val usage_overview: UsageOverviewView get() = view!!.findViewById(R.id.usage_overview)
    private val usage_action_view: ActionStateView get() = view!!.findViewById(R.id.usage_action_view)
    private val usage_apps_header: HeaderRow get() = view!!.findViewById(R.id.usage_apps_header)
    private val usage_apps_recycler: RecyclerView get() = view!!.findViewById(R.id.usage_apps_recycler)
    private val no_data_available: View get() = view!!.findViewById(R.id.no_data_available)
    private val usage_content: View get() = view!!.findViewById(R.id.usage_content)

    override fun injectDependencies() {
        MobileSecurityApplication.from(requireContext()).getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_insights_usage, container, false)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        usage_overview.itemCallback = intervalListener
        usage_action_view.setButtonClickListener(actionClickListener)
        usage_apps_header.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.ui_grey))

        usage_apps_recycler.apply {
            adapter = appsAdapter
            // The list does not run its own nested scrolling, so its content scrolls along with
            // the surrounding layout.
            isNestedScrollingEnabled = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Stats are only observed when access is granted and usage is enabled; otherwise
        // toggleUsageState attaches the observer once the user turns usage on.
        if (isUsageEnabled()) {
            viewModel.usageStats.observe(this, usageStatsObserver)
        }
    }

    private fun isUsageEnabled(): Boolean {
        val infoController = appInfoController.get()
        return infoController.isUsageAccessGranted && infoController.isUsageEnabled
    }

    @SuppressLint("CheckResult")
    private fun showUsageData(usageMap: Map<Long, List<AggregatedUsageStats>>) {
        // Read on the main thread before work moves to io, because views must not be touched from
        // the background callable.
        val interval = usage_overview.selectedInterval
        disposables.add(Single.fromCallable(Callable {
            val minTimeUsageList = selectUsageByInterval(usageMap, interval)
            Pair(buildUsageMap(usageMap, minTimeUsageList), minTimeUsageList)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (usageMap, minTimeUsageList) ->
                    val hasData = minTimeUsageList.isNotEmpty()
                    // The chart gets the map filtered to the same apps as the list, so both show
                    // the same set of packages.
                    usage_overview.setData(usageMap, minTimeUsageList)
                    if (hasData) {
                        no_data_available.hide()
                        usage_apps_recycler.show()
                        showAppLabels(minTimeUsageList)
                    } else {
                        no_data_available.show()
                        usage_apps_recycler.hide()
                    }
                }, { }))
    }

    @SuppressLint("CheckResult")
    private fun showAppLabels(appsWithUsageTime: List<AppUsageTime>) {
        Single.fromCallable(Callable {
            toUsageMinutes(appsWithUsageTime)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> appsAdapter.items = result })
    }

    // Keeps per interval only the stats of apps that passed the minimum usage filter.
    private fun buildUsageMap(usageMap: Map<Long, List<AggregatedUsageStats>>, minTimeUsageList: List<AppUsageTime>): Map<Long, List<AggregatedUsageStats>> {
        // Keeps every interval key but drops stats of apps not in the list. For example, {k: [a,
        // b, c]} with only a and c listed gives {k: [a, c]}.
        return usageMap.mapValues { (_, value) ->
            value.filter { stats ->
                minTimeUsageList.any { it.packageName == stats.packageName }
            }
        }
    }

    private fun selectUsageByInterval(usageMap: Map<Long, List<AggregatedUsageStats>>, interval: Int): List<AppUsageTime> {
        // Interval 0 uses only the first entry in the map's iteration order, while other intervals
        // sum each package across all entries. An empty map gives an empty list, and the no data
        // view is shown.
        return if (interval == 0) {
            // Only apps with strictly more than USAGE_MINIMUM pass. 90000 ms is kept, but exactly
            // 60000 ms is dropped. The result is sorted from most to least used.
            usageMap.toList().firstOrNull()?.let {
                it.second
                        .filter { stats -> stats.usageTime > USAGE_MINIMUM }
                        .sortedWith(UsageTimeComparator())
                        .map { stats ->
                            AppUsageTime(stats.packageName, stats.usageTime)
                        }
            }.orEmpty()
        } else {
            // The summed pairs hold package name and total time, and they are filtered and sorted
            // like the single-entry case.
            UsageAggregator.sumUsageByPackage(usageMap).toList()
                    .filter { it.second > USAGE_MINIMUM }
                    .sortedWith(UsageMinutesComparator())
                    .map { AppUsageTime(it.first, it.second) }
        }
    }

    private fun toUsageMinutes(appsWithUsageTime: List<AppUsageTime>): List<Pair<String, Int>> {
        return appsWithUsageTime.map {
            // Integer division truncates, so 119999 ms becomes 1 minute. Because the filter needs
            // more than 60000 ms, every listed app shows at least 1.
            Pair(it.packageName, (it.usageTime / 60000).toInt())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_app_insights_usage, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        // The title follows the enabled state. Without usage access the item is both hidden and
        // disabled, so it cannot toggle.
        menu?.findItem(R.id.action_switch_state)?.let {
            val infoController = appInfoController.get()
            if (infoController.isUsageAccessGranted) {
                if (isUsageEnabled()) {
                    it.title = getString(R.string.app_insights_action_turn_off)
                } else {
                    it.title = getString(R.string.app_insights_action_turn_on)
                }
            } else {
                it.isVisible = false
                it.isEnabled = false
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The event is tracked before toggling, because toggleUsageState changes the state that
        // decides which event applies.
        if (item?.itemId == R.id.action_switch_state) {
            if (isUsageEnabled()) {
                tracker.trackEvent(UsageInsightEvent("turn_off_tapped_overflow"))
            } else {
                tracker.trackEvent(UsageInsightEvent("turn_on_tapped_overflow"))
            }
            toggleUsageState()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun logScreen(screenName: String) {
        // An empty name is skipped, so neither tracker records a blank screen.
        if (screenName.isEmpty()) {
            return
        }

        tracker.trackScreen(screenName)
        firebaseAnalytics.setCurrentScreen(requireActivity(), screenName, null)
    }

    private fun toggleUsageState() {
        // Stays true except when enabling fails. Then nothing was attached and the action view and
        // menu are left as they are.
        var updateUi = true

        if (isUsageEnabled()) {
            appInfoController.get().setUsageEnabled(false)
            viewModel.usageStats.removeObserver(usageStatsObserver)
            logScreen("app_insights_usage_off")
        } else {
            // The return value of setUsageEnabled(true) decides success. Only then are stats
            // observed with this fragment's lifecycle.
            if (appInfoController.get().setUsageEnabled(true)) {
                viewModel.usageStats.observe(this, usageStatsObserver)
                logScreen("app_insights_usage")
            } else {
                updateUi = false
            }
        }

        if (updateUi) {
            updateActionState()
            // Invalidating the menu makes onPrepareOptionsMenu run again, so the item title
            // matches the new state.
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onResume() {
        super.onResume()
        // Access and the enabled flag are read again on each resume, so the action view and
        // content match the controller's current answers.
        updateActionState()
    }

    private fun updateActionState() {
        val infoController = appInfoController.get()
        val isAccessGranted = infoController.isUsageAccessGranted
        val isUsageEnabled = infoController.isUsageEnabled

        // Content is shown only when access is granted and usage is enabled. In every other case
        // the action view replaces it.
        if (isAccessGranted && isUsageEnabled) {
            usage_action_view.hide()
            usage_content.show()
        } else {
            if (isAccessGranted) {
                usage_action_view.setDescription(R.string.app_insights_usage_off_description)
                usage_action_view.setButtonText(R.string.app_insights_action_turn_on)
            } else {
                // Without access, a device at KitKat or lower that has usage enabled gets the
                // API-specific message. In both no-access cases the button text is cleared.
                if (isUsageEnabled && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    usage_action_view.setDescription(R.string.app_insights_usage_not_avail_on_api)
                } else {
                    usage_action_view.setDescription(R.string.app_insights_usage_not_avail_description)
                }
                usage_action_view.setButtonText(null)
            }
            usage_action_view.show()
            usage_content.hide()
        }
    }

    override fun getScreenName(): String? {
        return null
    }

    private class UsageTimeComparator : Comparator<AggregatedUsageStats> {
        /**
         * The arguments are swapped so that larger usage times sort first, giving descending
         * order.
         */
        override fun compare(app1: AggregatedUsageStats, app2: AggregatedUsageStats) = compareValues(app2.usageTime, app1.usageTime)
    }

    private class UsageMinutesComparator : Comparator<Pair<String, Long>> {
        /**
         * The same descending order for summed pairs, by their total time.
         */
        override fun compare(app1: Pair<String, Long>, app2: Pair<String, Long>) = compareValues(app2.second, app1.second)
    }

    companion object {
        /**
         * One minute in milliseconds, used as an exclusive lower bound in selectUsageByInterval.
         */
        private const val USAGE_MINIMUM = 1_000 * 60
    }
}
