/*
 * Shows details for one installed app named by the "package_name" argument: icon, version, size,
 * uninstall and app-info buttons, usage and performance cards, permission groups, ad-detector
 * addon groups and an animated intrusiveness bar. A loader delivers AppDetailInfo and a bound
 * AddonScannerService reports scan activity; both feed refreshScanState, which redraws the report
 * sections only when the combined ScanState changes. The view model feeds the usage and
 * performance cards through lambdas attached in onActivityCreated, after onViewCreated has bound
 * views and built the header. On API 26+ a dialog may ask for usage stats access, and a grant
 * reloads the size and reopens the main screen. The fragment closes itself when the package is
 * missing or has been uninstalled.
 */
package com.avast.android.mobilesecurity.app.privacy;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.usage.StorageStats;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.Snackbar;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FileSizeFormatter;
import com.obvivik.tablet.billing.PackageNameResolver;
import com.obvivik.tablet.billing.UsageAccessUtils;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionGrantedListener;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.scanner.AddonAppInstallJob;
import com.avast.android.mobilesecurity.scanner.AddonScannerService;
import com.avast.android.mobilesecurity.scanner.ScanKey;
import com.avast.android.mobilesecurity.scanner.ScanObserver;
import com.avast.android.mobilesecurity.util.AppIconLoader;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.mobilesecurity.util.ViewSetters;
import com.avast.android.sdk.engine.FileScanResult;

import dagger.Lazy;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class AppDetailFragment extends ToolbarFragment implements LoaderManager.LoaderCallbacks<AppDetailInfo>, DialogCallback,
                                                                  DialogResultListener, PermissionGrantedListener,
                                                                  ScanObserver {

    /**
     * Holds the fragment through a weak reference, so a pending size query does not keep it from
     * being collected; every callback drops its result once the fragment is gone or detached.
     */
    private static class AppSizeCallback implements PackageUtils.PackageSizeCallback {
        final WeakReference<AppDetailFragment> fragmentRef;

        private AppSizeCallback(AppDetailFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Called when the package size information is ready from {@link PackageUtils#getPackageSize(Context, String, PackageUtils.PackageSizeCallback)}.
         *
         * @param packageName The package name of the app
         * @param stats       Contains the size of everything
         */
        @Override
        public void onPackageStatsReady(String packageName, PackageStats stats) {
            AppDetailFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                // Sums all eight PackageStats parts in bytes; for example a total of 52428800
                // bytes is divided by 1048576 and formatted as 50.0.
                final long totalSize = stats.cacheSize + stats.codeSize + stats.dataSize +
                    stats.externalCacheSize + stats.externalCodeSize + stats.externalDataSize +
                    stats.externalMediaSize + stats.externalObbSize;
                // The float cast keeps the fraction, so 1572864 bytes gives 1.5 rather than 1.
                fragment.updateAppSize(fragment.getString(R.string.app_detail_app_size_format, ((float)totalSize) / (1024 * 1024)));
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.O)
        public void onStorageStatsReady(String packageName, StorageStats stats) {
            AppDetailFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                // StorageStats offers only three totals, so this sum covers app, cache and data
                // bytes.
                final long totalSize = stats.getAppBytes() + stats.getCacheBytes() + stats.getDataBytes();
                fragment.updateAppSize(fragment.getString(R.string.app_detail_app_size_format, ((float)totalSize) / (1024 * 1024)));
            }
        }

        @Override
        public void onPackageSizeUnavailable(String message) {
            AppDetailFragment fragment = fragmentRef.get();
            // Only null is checked here because updateAppSize checks isAdded itself.
            if (fragment != null) {
                // "?" is the marker that updateAppSize shows as text but stores as a null size in
                // the performance data.
                fragment.updateAppSize("?");
            }
        }
    }

    /**
     * An immutable snapshot of the inputs that decide how the report looks; refreshScanState
     * compares consecutive snapshots so that repeated scanner callbacks with unchanged inputs do
     * not redraw anything.
     */
    private static final class ScanState {
        final boolean bound;
        final boolean scanning;
        final boolean queued;
        final AppDetailInfo data;

        private ScanState(boolean bound, boolean scanning, boolean queued, AppDetailInfo data) {
            this.bound = bound;
            this.scanning = scanning;
            this.queued = queued;
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ScanState scanState = (ScanState)o;

            if (bound != scanState.bound) return false;
            if (scanning != scanState.scanning) return false;
            if (queued != scanState.queued) return false;
            // The loaded data is compared by AppDetailInfo's own equals, and two null data values
            // count as equal.
            return data != null ? data.equals(scanState.data) : scanState.data == null;
        }

        @Override
        public int hashCode() {
            // Built from the same four fields as equals, with the usual factor 31, so equal states
            // hash alike.
            int result = (bound ? 1 : 0);
            result = 31 * result + (scanning ? 1 : 0);
            result = 31 * result + (queued ? 1 : 0);
            result = 31 * result + (data != null ? data.hashCode() : 0);
            return result;
        }
    }


    /**
     * Returns false for a null bundle or one without the "package_name" key; onCreate closes the
     * fragment in that case.
     */
    public static boolean hasPackageArgument(Bundle args) {
        return null != args && args.containsKey("package_name");
    }

    @BindView(R.id.app_detail_uninstall)
    Button mUninstallButton;

    @BindView(R.id.intrusiveness_progress_bar)
    ProgressBar mIntrusivenessProgressBar;

    @BindView(R.id.app_detail_app_version_name)
    TextView mAppVersionName;

    @BindView(R.id.app_detail_app_info)
    Button mAppInfoButton;

    @BindView(R.id.intrusiveness_progress_bar_text)
    TextView mProgressBarMessage;

    @BindView(R.id.app_detail_app_icon)
    ImageView mAppIcon;

    @BindView(R.id.app_detail_app_size)
    TextView mAppSize;

    @BindView(R.id.app_detail_app_package)
    TextView mAppPackage;

    @BindView(R.id.app_detail_adrep_progress)
    ProgressBar mAdrepProgress;

    @BindView(R.id.app_detail_permissions_progress)
    ProgressBar mPermissionProgress;

    @BindView(R.id.app_detail_adrep_empty)
    TextView mAdrepEmpty;

    @BindView(R.id.app_detail_permissions_empty)
    TextView mPermissionEmpty;

    @BindView(R.id.app_detail_permissions_container)
    ViewGroup mPermissionInfo;

    @BindView(R.id.app_detail_adrep_container)
    ViewGroup mAdrepInfo;

    /**
     * Usage card and its separator are always shown or hidden together by updateUsageCards.
     */
    @BindViews({R.id.app_detail_usage_card, R.id.app_detail_usage_card_separator})
    View[] mUsageCardViews;

    /**
     * Performance card and its separator are toggled together by showPerformanceCards.
     */
    @BindViews({R.id.app_detail_performance, R.id.app_detail_performance_separator})
    View[] mPerformanceCardViews;

    /**
     * Same view as the first entry of mPerformanceCardViews, bound again with its own type so its
     * data can be read and replaced.
     */
    @BindView(R.id.app_detail_performance)
    AppDetailPerformanceView mPerformanceView;

    @BindView(R.id.app_detail_usage_interval)
    Spinner mUsageIntervalSpinner;

    @BindView(R.id.app_detail_usage_last_opened_value)
    TextView mUsageLastOpened;

    @BindView(R.id.app_detail_usage_time_spent_value)
    TextView mUsageTimeSpent;

    @Inject
    Lazy<Tracker> mTracker;

    @Inject
    EventBus mBus;

    @Inject
    Lazy<PermissionsMonitor> mSystemPermissionListenerManager;

    @Inject
    PrivacyReportLoaderFactory mAppDetailLoaderFactory;

    @Inject
    ViewModelProvider.Factory mViewModeFactory;

    /**
     * Guards registerBus so that it passes this fragment to mBus at most once while the flag stays
     * true.
     */
    private boolean busRegistered;

    private Unbinder unbinder;

    private String packageName;

    /**
     * Null until the loader first delivers; applyScanState does nothing while it is null.
     */
    private AppDetailInfo loadedData;

    /**
     * Last clamped value the bar was animated to, starting at 0; animateIntrusiveness skips a
     * request equal to it.
     */
    private int intrusivenessLevel;

    private AppDetailFragmentViewModel viewModel;

    /**
     * Non-null only between onServiceConnected and a disconnect or unbind, so every scanner query
     * checks it first.
     */
    private AddonScannerService.ScannerBinder scannerService;

    /**
     * Result of bindService; unbindScannerService unbinds only when it is true.
     */
    private boolean scannerBound;

    /**
     * Null before the first refresh, and since no snapshot equals null, the first refresh always
     * applies the state.
     */
    private ScanState lastState;

    /**
     * Set when the uninstall event arrives while the fragment is not resumed; the next onStart
     * then closes the fragment, and onStop clears it.
     */
    private boolean uninstallPending;

    private ServiceConnection scannerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder is ignored, which leaves scannerService null and the report sections
            // unchanged.
            if (service == null) {
                return;
            }
            scannerService = (AddonScannerService.ScannerBinder)service;
            // Refreshing now makes hasScannerService true in the snapshot, which applyScanState
            // needs before it can draw data that may have loaded earlier.
            refreshScanState();
            scannerService.addListener(AppDetailFragment.this);
            if (scannerService.isScanning()) {
                scannerService.reportFileScanned(packageName);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the binder gone, the scanner queries report not scanning and not queued, and
            // applyScanState returns early.
            scannerService = null;
        }
    };

    @Override
    protected String getTitle() {
        // The package name is passed as the fallback label as well.
        return PackageUtils.getAppLabelOrDefault(getActivity(), packageName, packageName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Returns before packageName and viewModel are set, so later callbacks assume this check
        // passed.
        if (!hasPackageArgument(args)) {
            FeatureTags.privacy.log("Arguments are null or package name not provided. Did you call startActivity(context," +
                                        " packageName) method? Finish.");
            closeFragment();
            return;
        }

        packageName = args.getString("package_name");

        // The view model is scoped to this fragment and built by the injected factory, so it must
        // run after injection.
        viewModel = ViewModelProviders.of(this, mViewModeFactory).get(AppDetailFragmentViewModel.class);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is released in onDestroyView; every view field below is valid only between
        // these two calls.
        unbinder = ButterKnife.bind(this, view);

        // Needs the bound views, so it runs after the bind above.
        populateHeader();

        final Context context = view.getContext();

        // The spinner shows the interval names from the string array, and the selected position is
        // passed unchanged to requestUsage.
        mUsageIntervalSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, android.R.id.text1,
                context.getResources().getStringArray(R.array.app_insights_overview_interval)));
        // A Spinner also reports its initial selection after layout, so usage for the first
        // interval is requested without user input.
        mUsageIntervalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.requestUsage(position, packageName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Gives the performance view the package it belongs to before any performance data
        // arrives.
        mPerformanceView.setPackageName(packageName);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 1 with no arguments; onCreateLoader ignores both and builds the privacy report
        // loader for packageName.
        getLoaderManager().initLoader(1, null, this);

        // Opened-apps results decide whether the usage card is shown, and usage results fill its
        // last-opened and time-spent fields.
        viewModel.getOpenedApps().observe(this, apps -> updateUsageCards(apps));

        viewModel.getUsageLiveData().observe(this, times -> updatePerformanceTimes(times));

        // Passes the package to the view model after the first two lambdas are attached and before
        // the size and battery lambdas.
        viewModel.requestPackage(packageName);

        viewModel.getUsageTimes().observe(this, times -> updatePerformanceSizes(times));
        viewModel.getUsagePercentages().observe(this, percentage -> updateBatteryPerformance(percentage));
    }

    private void updateUsageCards(Set<String> apps) {
        // A null set or one without this package hides the usage card and separator.
        if (null == apps || !apps.contains(packageName)) {
            ButterKnife.apply(mUsageCardViews, ViewSetters.visibilitySetter, View.GONE);
        } else {
            ButterKnife.apply(mUsageCardViews, ViewSetters.visibilitySetter, View.VISIBLE);
        }
    }

    private void updatePerformanceTimes(AppUsageInfo times) {
        // A null result clears both fields instead of showing stale values.
        if (null == times) {
            mUsageLastOpened.setText(null);
            mUsageTimeSpent.setText(null);
            return;
        }

        String lastUsed = "";

        final long timestamp = times.getLastOpened();
        // A zero or negative timestamp leaves the last-opened text empty.
        if (timestamp > 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            lastUsed = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(cal.getTime());
        }

        mUsageLastOpened.setText(lastUsed);

        // Milliseconds are truncated to whole minutes and split into hours and minutes; for
        // example 5430000 ms gives 90 minutes, shown as 1 and 30.
        int timeSpent = (int)(times.getTimeSpent() / 60000);
        int hours = timeSpent / 60;
        int minutes = timeSpent % 60;

        mUsageTimeSpent.setText(getString(R.string.app_insights_time_format_pattern, hours, minutes));
    }

    /**
     * The pair holds mobile data bytes first and Wi-Fi bytes second; a value of zero or less
     * becomes null, so that entry of the card stays empty.
     */
    private void updatePerformanceSizes(kotlin.Pair<Long, Long> percentages) {
        final long data = percentages.getFirst();
        final long cache = percentages.getSecond();

        AppPerformanceData old = mPerformanceView.getData();
        // Each performance updater copies the other three fields from the current data, so
        // battery, app size, mobile data and Wi-Fi can arrive in any order without erasing each other.
        AppPerformanceData updated = new AppPerformanceData(old.getBattery(), old.getStorage(),
                (data > 0) ? FileSizeFormatter.formatSize(data) : null,
                (cache > 0) ? FileSizeFormatter.formatSize(cache) : null);
        mPerformanceView.setData(updated);
        // The card stays visible while at least one of the four fields is set, as reported by
        // isEmpty.
        showPerformanceCards(!updated.isEmpty());
    }

    private void updateBatteryPerformance(Double percentage) {
        AppPerformanceData old = mPerformanceView.getData();

        // A percentage of zero or less clears the battery entry; a positive one is formatted with
        // the battery string.
        AppPerformanceData updated = new AppPerformanceData(
                (percentage > 0) ? getString(R.string.app_detail_performance_battery_format, percentage) : null,
                old.getStorage(), old.getMobileData(), old.getWifi());
        mPerformanceView.setData(updated);
        showPerformanceCards(!updated.isEmpty());
    }

    private void animateIntrusiveness(int newIntrusiveness) {
        // Clamps to the range 5 to 100, so 0 becomes 5 and 130 becomes 100; the minimum of 5 keeps
        // a sliver of the bar visible.
        newIntrusiveness = Math.max(5, Math.min(100, newIntrusiveness));
        // Skips restarting the animation when the same level is applied again by a later state
        // refresh.
        if (newIntrusiveness == intrusivenessLevel) {
            return;
        }
        intrusivenessLevel = newIntrusiveness;

        // Always animates from 0 up to the new level rather than from the old one.
        ObjectAnimator animation = ObjectAnimator.ofInt(mIntrusivenessProgressBar, "progress", 0, intrusivenessLevel);
        // Duration grows with the level: 60 gives 900 ms and 100 gives 1500 ms.
        animation.setDuration((long)((intrusivenessLevel / 100f) * 1500));
        animation.setInterpolator(new AccelerateInterpolator());

        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Tracks which band was last applied, -1 for none, 0 low, 1 medium, 2 high, so the
            // drawable and text change only when the animated value crosses into another band.
            int lastRisk = -1;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animator can keep running after the fragment detaches, when getResources
                // would fail.
                if (!isAdded()) {
                    return;
                }
                // The animated Integer is widened to float for the RiskLevel checks.
                final float val = (int)valueAnimator.getAnimatedValue();
                if (RiskLevel.isHighRisk(val) && lastRisk != 2) {
                    lastRisk = 2;
                    mIntrusivenessProgressBar
                        .setProgressDrawable(ColorResolver.getDrawable(getResources(),
                            R.drawable.privacy_progress_bar_high_risky));
                    mProgressBarMessage.setText(getResources().getString(R.string.app_detail_high_risk));
                    mProgressBarMessage.setTextColor(ColorResolver.getColor(getResources(), R.color.red_normal));
                } else if (RiskLevel.isMediumRisk(val) && lastRisk != 1) {
                    lastRisk = 1;
                    mIntrusivenessProgressBar
                        .setProgressDrawable(ColorResolver.getDrawable(getResources(),
                            R.drawable.privacy_progress_bar_low_risky));
                    mProgressBarMessage.setText(getResources().getString(R.string.app_detail_low_risk));
                    mProgressBarMessage.setTextColor(ColorResolver.getColor(getResources(), R.color.yellow_normal));
                } else if (RiskLevel.isLowRisk(val) && lastRisk != 0) {
                    lastRisk = 0;
                    mIntrusivenessProgressBar
                        .setProgressDrawable(ColorResolver.getDrawable(getResources(), R.drawable.privacy_progress_bar_safe));
                    mProgressBarMessage.setText(getResources().getString(R.string.app_detail_safe));
                    mProgressBarMessage.setTextColor(ColorResolver.getColor(getResources(), R.color.green_normal));
                }
            }
        });
        animation.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Closes when an uninstall arrived while stopped or the package is no longer installed,
        // and returns before binding the scanner.
        if (uninstallPending || !PackageUtils.isInstalled(getContext(), packageName)) {
            closeFragment();
            return;
        }

        registerBus();

        // Rebound on every start because onStop always unbinds.
        bindScannerService();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Scanner and pending-uninstall state are reset here, so each start begins with a fresh
        // binding.
        mBus.unregister(this);
        busRegistered = false;
        unbindScannerService();
        uninstallPending = false;
    }

    private void bindScannerService() {
        Intent scannerIntent = new Intent(getActivity(), AddonScannerService.class);
        // Binding completes later in scannerConnection; until then scannerService stays null.
        scannerBound = getActivity().bindService(scannerIntent, scannerConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindScannerService() {
        if (scannerBound) {
            // The listener is removed first so no scan callbacks reach the fragment after
            // unbinding; scannerService is cleared here because onServiceDisconnected is not
            // called for an explicit unbind.
            if (scannerService != null) {
                scannerService.removeListener(this);
                scannerService = null;
            }
            getActivity().unbindService(scannerConnection);
            scannerBound = false;
        }
    }

    private void registerBus() {
        if (!busRegistered) {
            mBus.register(this);
            busRegistered = true;
        }
    }

    @Override
    public void onScanFinished(boolean isUpdate) {
        // Both scan callbacks only rebuild the snapshot; applyScanState runs only if something
        // changed.
        refreshScanState();
    }

    @Override
    public void onScanStarted() {
        refreshScanState();
    }

    private boolean hasScannerService() {
        return scannerService != null;
    }

    /**
     * False whenever the service is not connected.
     */
    private boolean isScanning() {
        return scannerService != null && scannerService.isScanning();
    }

    private boolean isAppQueued() {
        // Reports the binder's isFileExcluded result for this package, and false while the service
        // is not connected.
        return (scannerService != null && scannerService.isFileExcluded(packageName));
    }

    @Subscribe
    public void onAppUninstalled(AppUninstalledEvent event) {
        // Events for other packages are ignored; a resumed fragment closes at once, otherwise
        // closing waits for onStart.
        if (packageName.equals(event.getPackageName())) {
            if (isResumed()) {
                closeFragment();
            } else {
                uninstallPending = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, and the usage permission watcher is stopped so its listener no
        // longer points at this fragment.
        unbinder.unbind();
        removePermissionListener();
    }

    private void populateHeader() {
        // package name & version number & package size
        AppIconLoader.loadAppIcon(mAppIcon, packageName);
        mAppVersionName.setText(getVersionName());
        mAppPackage.setText(packageName);
        loadPackageSize();
        setupButtons();
    }

    private String getVersionName() {
        String versionName;
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled or unknown package shows the "unknown" string instead of failing.
            versionName = getString(R.string.unknown);
        }
        return versionName;
    }

    private void loadPackageSize() {
        // The size query runs even when the dialog is shown; without access it may end in
        // onPackageSizeUnavailable or the exception below.
        requestUsagePermission();

        try {
            PackageUtils.getPackageSize(getActivity(), packageName, new AppSizeCallback(this));
        } catch (PackageUtils.PackageSizeException e) {
            // A failed query shows "?" as the size.
            FeatureTags.privacy.log(e, "Can't get package size");
            updateAppSize("?");
        }
    }

    private void requestUsagePermission() {
        // Below API 26 no usage access is requested; on 26 and later the dialog is shown only
        // while access is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!UsageAccessUtils.hasUsageStatsAccess(getContext())) {
                // Request code 16 identifies this dialog; its answer comes back through
                // onDialogPositive or onDialogNegative with the same code.
                PermissionUtils.showLegacyPermissionDialog(getContext(), getActivity().getSupportFragmentManager(), this,
                        16, "tag_ask_for_permission");
                return;
            }
        }
    }

    private void setupButtons() {
        mUninstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTracker.get().track(new AppDetailEvent("uninstall_tapped"));
                // Uninstalling this app itself only shows a snackbar.
                if (packageName.equals(getActivity().getPackageName())) {
                    Snackbar.make(getView(), R.string.app_detail_nice_try, Snackbar.LENGTH_SHORT).show();
                } else if (PackageUtils.isSystemApp(getActivity(), packageName)) {
                    PackageUtils.openAppSettings(getActivity(), packageName);
                } else {
                    // Starts the system uninstall flow; a completed uninstall reaches
                    // onAppUninstalled or the installed check in onStart.
                    Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, PackageNameResolver.getPackageUri(packageName));
                    startActivity(intent);
                }
            }
        });
        mUninstallButton.setText(
            (PackageUtils.isSystemApp(getActivity(), packageName)) ? R.string.app_detail_disable
                : R.string.app_detail_uninstall);

        mAppInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTracker.get().track(new AppDetailEvent("app_info_tapped"));
                PackageUtils.openAppSettings(getActivity(), packageName);
            }
        });
    }

    private void updateAppSize(final String text) {
        // Size callbacks may come from another thread, so the text is posted to the UI thread;
        // isAdded is checked again inside because the fragment may detach before the Runnable
        // runs.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        mAppSize.setText(text);

                        AppPerformanceData old = mPerformanceView.getData();
                        // "?" is still shown in the header but stored as a null size, so an
                        // unknown size alone does not reveal the performance card.
                        AppPerformanceData updated = new AppPerformanceData(old.getBattery(),
                                "?".equals(text) ? null : text,
                                old.getMobileData(), old.getWifi());
                        mPerformanceView.setData(updated);
                        showPerformanceCards(!updated.isEmpty());
                    }
                }
            });
        }
    }

    private void showPerformanceCards(boolean show) {
        if (show) {
            ButterKnife.apply(mPerformanceCardViews, ViewSetters.visibilitySetter, View.VISIBLE);
        } else {
            ButterKnife.apply(mPerformanceCardViews, ViewSetters.visibilitySetter, View.GONE);
        }
    }

    // Loader callbacks, app details (adrep and permissions)
    @Override
    public Loader<AppDetailInfo> onCreateLoader(int i, Bundle bundle) {
        // Ignores the loader id and bundle; the loader is always for packageName.
        return mAppDetailLoaderFactory.createPrivacyReportLoader(packageName);
    }

    @Override
    public void onLoadFinished(Loader<AppDetailInfo> loader, AppDetailInfo data) {
        // Results delivered after detaching are dropped and loadedData keeps its value.
        if (!isAdded()) {
            return;
        }

        loadedData = data;
        refreshScanState();
    }

    private void refreshScanState() {
        ScanState previous = lastState;
        // Takes a snapshot of the scanner flags and data; for example a scan-state callback with
        // the same flags and data leaves the report untouched.
        lastState = new ScanState(hasScannerService(), isScanning(), isAppQueued(), loadedData);

        if (!lastState.equals(previous)) {
            applyScanState();
        }
    }

    private void applyScanState() {
        // Needs both the loaded data and a connected scanner, so whichever of the two arrives
        // second triggers the first draw.
        if (loadedData == null || !hasScannerService()) {
            return;
        }

        // All three parts missing means the package has no report yet, so a scan is scheduled;
        // this repeats on each applied state while nothing is known.
        if (loadedData.getIntrusivenessScore() == null && loadedData.getPermissionGroupToPermissions() == null
                && loadedData.getAddonGroupToAddonCategories() == null) {
            // no data available, schedule a scan of this package
            AddonAppInstallJob.scheduleScan(packageName);
        }

        updatePermissionList(loadedData.getPermissionGroupToPermissions());
        updateAdrepList(loadedData.getAddonGroupToAddonCategories());


        Float intrusiveness = loadedData.getIntrusivenessScore();

        if (intrusiveness != null) {
            // The value is truncated, so 42.9 is animated as 42.
            animateIntrusiveness(intrusiveness.intValue());
        } else if (intrusiveness == null) {
            // Without a score the bar text tells whether a scan is running or the app was not
            // scanned.
            mProgressBarMessage.setText(
                isScanning() ? R.string.app_detail_scanning : R.string.app_detail_not_scanned);
        }
    }

    private void updatePermissionList(Map<String, List<String>> permissionGroups) {
        ViewAnimations.fadeOutAndHide(mPermissionProgress);
        // A null map means no report (scanning or not scanned), while an empty map means the app
        // has no permission groups; each gets its own message.
        final boolean isNotAvailable = permissionGroups == null || permissionGroups.isEmpty();
        if (isNotAvailable) {
            mPermissionEmpty.setText(permissionGroups == null ?
                                     (isScanning() ? R.string.app_detail_permissions_scan
                                                   : R.string.app_detail_permissions_not_scanned)
                                                              : R.string.app_detail_permissions_empty);
            ViewAnimations.fadeIn(mPermissionEmpty);
            mPermissionInfo.setVisibility(View.GONE);
            return;
        }

        mPermissionEmpty.setVisibility(View.GONE);

        // Rows are rebuilt from scratch on every call, so repeated state changes do not stack
        // duplicate groups.
        mPermissionInfo.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for (Map.Entry<String, List<String>> entry : permissionGroups.entrySet()) {
            // Null when no matching string resource exists, which leaves the group title empty.
            final String groupName = getPermissionLabel(entry.getKey());
            ViewGroup permissionRoot = (ViewGroup)inflater
                                               .inflate(R.layout.list_item_app_detail_adrep_group, mAdrepInfo, false);

            TextView groupNameText = (TextView)permissionRoot.findViewById(R.id.adrep_group_name);
            // Every inflated row repeats the same view id; clearing it keeps the ids in the
            // hierarchy unique.
            groupNameText.setId(View.NO_ID);
            groupNameText.setText(groupName);

            mPermissionInfo.addView(permissionRoot);

            List<String> permissionItems = entry.getValue();
            final int count = permissionItems.size();
            for (int i = 0; i < count; i++) {
                final String item = getPermissionDisplayName(permissionItems.get(i));
                View permissionItemRoot = inflater
                        .inflate(R.layout.list_item_app_detail_adrep_item_name, permissionRoot, false);
                TextView itemName = (TextView)permissionItemRoot.findViewById(R.id.app_detail_adrep_item_name);
                itemName.setText(item);
                itemName.setId(View.NO_ID);
                permissionRoot.addView(permissionItemRoot);
            }
        }
        ViewAnimations.fadeIn(mPermissionInfo);

        // disable native layout changes
        mPermissionInfo.getLayoutTransition().setAnimator(LayoutTransition.APPEARING, null);
    }

    private String getPermissionLabel(String groupName) {
        // getIdentifier returns 0 when there is no resource; for example group "LOCATION" looks up
        // "permission_LOCATION".
        int nameId = getResources().getIdentifier("permission_" + groupName, "string", getActivity().getPackageName());
        return (nameId != 0) ? getString(nameId) : null;
    }

    private String getPermissionDisplayName(String itemName) {
        // Dots become underscores to form a resource name; "android.permission.CAMERA" looks up
        // "android_permission_CAMERA", and that underscored name is shown when no resource exists.
        int itemId = getResources().getIdentifier(itemName.replace(".", "_"), "string", getActivity().getPackageName());

        return (itemId > 0) ? getString(itemId) : itemName.replace(".", "_");
    }

    private void updateAdrepList(Map<String, Set<FileScanResult.AddonCategory>> groups) {
        ViewAnimations.fadeOutAndHide(mAdrepProgress);

        final boolean isEmpty = groups == null || groups.isEmpty();
        // The queued flag counts only while a scan runs, and it takes precedence over groups, so a
        // queued app shows the scan message even when older groups exist.
        final boolean isQueued = isScanning() && isAppQueued();

        FeatureTags.ui.log("Updating Addons sections, scan running: %s, app in queue: %s, groups: %s", isScanning(), isQueued, groups);

        final boolean isNotAvailable = isQueued || isEmpty;

        if (isNotAvailable) {
            // Queued shows the scan message, a null map the not-scanned message and an empty map
            // the empty message.
            mAdrepEmpty.setText(isQueued ? R.string.app_detail_ad_detector_scan
                    : groups == null ? R.string.app_detail_ad_detector_not_scanned
                    : R.string.app_detail_ad_detector_empty);
            ViewAnimations.fadeIn(mAdrepEmpty);
            mAdrepInfo.setVisibility(View.GONE);
            return;
        }

        mAdrepEmpty.setVisibility(View.GONE);

        List<String> groupList = new ArrayList<>(groups.keySet());
        // Sorted by raw group key, not by the shown label, so the order stays the same between
        // redraws.
        Collections.sort(groupList);

        mAdrepInfo.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        final int count = groupList.size();
        for (int i = 0; i < count; i++) {
            final String groupName = getAdrepGroupName(groupList.get(i));

            // fill the group name
            ViewGroup adrepRoot = (ViewGroup)inflater.inflate(R.layout.list_item_app_detail_adrep_group, mAdrepInfo, false);
            TextView groupNameText = (TextView)adrepRoot.findViewById(R.id.adrep_group_name);
            groupNameText.setId(View.NO_ID);
            groupNameText.setText(groupName);

            mAdrepInfo.addView(adrepRoot);

            // fill the items

            Set<FileScanResult.AddonCategory> items = groups.get(groupList.get(i));
            // Categories follow the set's own iteration order.
            for (FileScanResult.AddonCategory item : items) {
                View adrepItemRoot = inflater.inflate(R.layout.list_item_app_detail_adrep_item_name, adrepRoot, false);
                TextView itemName = (TextView)adrepItemRoot.findViewById(R.id.app_detail_adrep_item_name);
                itemName.setId(View.NO_ID);
                itemName.setText(getAdrepCategoryName(item));
                adrepRoot.addView(adrepItemRoot);
            }
        }
        ViewAnimations.fadeIn(mAdrepInfo);

        // disable native layout changes
        mAdrepInfo.getLayoutTransition().setAnimator(LayoutTransition.APPEARING, null);
    }

    private String getAdrepGroupName(String groupName) {
        int nameId = getResources().getIdentifier("adrep_group_" + groupName, "string", getActivity().getPackageName());
        // Falls back to the raw group key when no "adrep_group_" string exists.
        return (nameId != 0) ? getString(nameId) : groupName;
    }

    private String getAdrepCategoryName(FileScanResult.AddonCategory category) {
        int nameId = getResources().getIdentifier("adrep_category_" + category.getId(), "string", getActivity().getPackageName());
        // Returns null when no "adrep_category_" string exists, which leaves that row empty.
        return (nameId != 0) ? getString(nameId) : null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public void onPermissionGranted() {
        // Watching stops first; then the size is reloaded now that usage access is granted, and
        // the main screen is reopened.
        removePermissionListener();
        loadPackageSize();
        openMainScreen();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void enableSystemPermission(String appOp) {
        PermissionsMonitor manager = mSystemPermissionListenerManager.get();
        // The listener is set before watching starts, so a grant reported right away still reaches
        // onPermissionGranted.
        manager.setGrantedListener(this);
        manager.startWatching(appOp);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void removePermissionListener() {
        PermissionsMonitor manager = mSystemPermissionListenerManager.get();
        // Also runs from onDestroyView and on a negative answer, so it is called whether or not
        // watching was started.
        manager.stopWatching();
        manager.setGrantedListener(null);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void openMainScreen() {
        Activity activity = getActivity();
        if (DeviceUtils.isLargeTablet(activity)) {
            // Large tablets reopen the main activity with pane 11 and this fragment's arguments,
            // so the same package is shown again.
            MainActivityV2.startWithRightPane(activity, 11, getArguments(), true);
        } else {
            // Other devices restart the current activity class; FLAG_ACTIVITY_CLEAR_TOP brings a
            // running instance forward and closes the activities above it.
            Intent intent = new Intent(activity, activity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    /*
     ****************
     * SYSTEM PERMISSIONS DIALOG-RELATED CALLBACKS
     ****************
     */

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public void onNegativeButtonClicked(int requestCode) {
        // Only the usage access dialog's answer is handled; other request codes are ignored.
        if (requestCode == 16) {
            removePermissionListener();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public void onPositiveButtonClicked(int requestCode) {
        if (requestCode == 16) {
            // Watching starts before the settings screen opens, so the grant made there is
            // noticed.
            enableSystemPermission("android:get_usage_stats");
            UsageAccessUtils.openUsageStatsSettings(getActivity(), 0);
        }
    }


    @Override
    public void onProgress(ScanKey key) {

    }

    @Override
    public void onLoaderReset(Loader<AppDetailInfo> loader) {

    }

    @Override
    protected String getScreenName() {
        // Fixed name under which this screen is reported.
        return "app_insights_details";
    }

    @Override
    public void onScanCancelled() {

    }


}
