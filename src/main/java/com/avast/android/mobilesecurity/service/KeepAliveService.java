/*
 * Keeps a long-lived service bound to the scanner, network security and five feature services,
 * listens to their callbacks, and turns their progress into one status notification (id 1111) and
 * into home-screen widget state. Two input paths feed the same fields. The injected state streams,
 * subscribed in subscribeToStates, drive updateNotification and updateWidgets. The binder listener
 * callbacks set the active flags and progress values that drive the foreground progress
 * notifications. When one notification must be chosen, Smart Scanner outranks Network Security,
 * which outranks the lowest-numbered active feature, and nearly every entry point returns early
 * unless isKillSwitchOff() is true.
 */
package com.avast.android.mobilesecurity.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.IBinder;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import com.obvivik.tablet.billing.NotificationStatusChangedEvent;
import com.obvivik.tablet.billing.StatusNotificationFactory;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.cleanup.CleanupScanService;
import com.avast.android.mobilesecurity.cleanup.rx.CleanupCheckResult;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService;
import com.avast.android.mobilesecurity.clipboardcleaner.rx.ClipboardCleanerState;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityListener;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityProgress;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityState;
import com.avast.android.mobilesecurity.networksecurity.notification.NetworkSecurityNotifications;
import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.scanner.ScanProgressListener;
import com.avast.android.mobilesecurity.scanner.ScanProgress;
import com.avast.android.mobilesecurity.scanner.notification.SmartScannerNotifications;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.scanner.rx.ScannerState;
import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.BrowserHistoryCleanerService;
import com.avast.android.mobilesecurity.service.feature.FeatureBase;
import com.avast.android.mobilesecurity.service.feature.FeatureListener;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerService;
import com.avast.android.mobilesecurity.taskkiller.rx.TaskKillerState;
import com.avast.android.mobilesecurity.util.ActivityResumeCallbacks;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;
import com.avast.android.mobilesecurity.widget.WidgetHelper;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckService;
import com.avast.android.mobilesecurity.wifispeedcheck.rx.WifiSpeedCheckState;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.evernote.android.job.JobManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Service that monitors the other services (such as Smart Scanner) and keeps the app alive while they are
 * running.
 */
public class KeepAliveService extends BaseService implements NetworkSecurityListener, ScanProgressListener, FeatureListener<FeatureBase, FeatureResult> {

    @Inject EventBus mBus;
    @Inject AppSettings mSettings;
    @Inject WidgetHelper mWidgetHelper;
    @Inject NotificationCenter mNotificationManager;
    @Inject JobManager mJobManager;
    /**
     * Each state stream is subscribed once in subscribeToStates, and its latest value is cached in
     * the matching field below for createNotification, updateNotification and updateWidgets.
     */
    @Inject Observable<ScannerState> mScannerStateObservable;
    @Inject Observable<ScannerResultsSummary> mScannerResultsSummaryObservable;
    @Inject Observable<NetworkSecurityState> mNetworkSecurityStateObservable;
    @Inject Observable<NetworkSecurityResults> mNetworkSecurityResultsObservable;
    @Inject Observable<WifiSpeedCheckState> mWifiSpeedCheckStateObservable;
    @Inject Observable<TaskKillerState> mTaskKillerStateObservable;
    @Inject Observable<CleanupCheckResult> mCleanupStateObservable;
    @Inject Observable<ClipboardCleanerState> mClipboardCleanerStateObservable;

    /**
     * Maps a feature id (the 1 to 5 passed to FeatureServiceConnection) to whether that feature is
     * running; ids never stored read as false, and entries set back to false stay in the array.
     */
    private SparseBooleanArray featureActive = new SparseBooleanArray();

    /**
     * Millisecond timestamps that throttle widget redraws to 16 ms and progress notifications to
     * 1000 ms; zero makes the next update due at once.
     */
    private long lastWidgetUpdateTime;
    private long lastNotificationTime;

    /**
     * Set by scanner start and progress callbacks, cleared on finish, stop or disconnect; while
     * true it outranks network security and features in every progress notification choice.
     */
    private boolean scannerActive;
    /**
     * Holds the first argument of onCountsUpdated; when zero, the progress paths pass real scanned
     * and total counts, otherwise they pass zeros or build nothing unless the permanent
     * notification is on.
     */
    private int scannerProgress;

    /**
     * Latest scan snapshot, null right after start and between scans, so every reader checks it
     * before reading counts.
     */
    private ScanProgress scannerInfo;

    /**
     * Last values pushed by the scanner streams, null until the first emission; all readers treat
     * null as not running and no threats.
     */
    private ScannerState scannerState;
    private ScannerResultsSummary scannerResultsSummary;

    /**
     * Network security counterparts of the scanner flag and mode above, driven by the
     * NetworkSecurityListener callbacks.
     */
    private boolean networkSecurityActive;
    private int networkSecurityProgress;

    private NetworkSecurityProgress networkSecurityInfo;

    /**
     * Last network state and results from the streams; a null state is treated as connected and
     * not running.
     */
    private NetworkSecurityState networkSecurityState;
    private NetworkSecurityResults networkSecurityResults;

    private WifiSpeedCheckState wifiSpeedCheckState;
    private TaskKillerState taskKillerState;
    private CleanupCheckResult cleanupState;
    private ClipboardCleanerState clipboardCleanerState;

    /**
     * Each connection owns its bound flag and binder. The numbers given to
     * FeatureServiceConnection are feature ids that key featureActive, featureValues and
     * featureProgress and pick the service class in bindFeatureService.
     */
    private SmartScannerServiceConnection smartScannerConnection = new SmartScannerServiceConnection();
    private NetworkSecurityServiceConnection networkSecurityConnection = new NetworkSecurityServiceConnection();
    private FeatureServiceConnection browserHistoryConnection = new FeatureServiceConnection(3);
    private FeatureServiceConnection clipboardConnection = new FeatureServiceConnection(2);
    private FeatureServiceConnection taskKillerConnection = new FeatureServiceConnection(5);
    private FeatureServiceConnection wifiSpeedConnection = new FeatureServiceConnection(4);
    private FeatureServiceConnection cleanupConnection = new FeatureServiceConnection(1);

    /**
     * Per feature id, the type argument of onFeatureCountsUpdated; missing ids read as 0, which
     * means real progress values are reported.
     */
    private SparseIntArray featureProgress = new SparseIntArray();
    /**
     * Per feature id, the last progress from onFeatureProgress; reset to null on start, finish,
     * stop and disconnect.
     */
    private SparseArray<Float> featureValues = new SparseArray<>();

    /**
     * 1 selects the simplified status notification, any other value the detailed one; reloaded
     * from settings in onCreate and replaced by NotificationStatusChangedEvent.
     */
    private int notificationStyle = 1;

    /**
     * Groups all eight state subscriptions so onDestroy can dispose them in one call.
     */
    private CompositeDisposable subscriptions;

    /**
     * Registered with the application in onCreate and unregistered in onDestroy.
     */
    private ActivityResumeCallbacks activityResumeCallbacks;

    /**
     * One transformer instance serves every stream; getStateTransformer hands it out typed for
     * each caller.
     */
    private final MainThreadTransformer stateTransformer = new MainThreadTransformer<>();

    /**
     * Entry point for other components; setup happens in onCreate and the widget refresh in
     * onStartCommand.
     */
    public static void start(final Context context) {
        ServiceStarter.startServiceCompat(context, new Intent(context, KeepAliveService.class));
    }

    public KeepAliveService() {
        FeatureTags.keepAlive.debug("constructor");
    }

    @Override
    public void onCreate() {
        // The component is fetched directly because the @Inject fields are not populated yet at
        // this point.
        final AppComponent appComponent = MobileSecurityApplication.from(this).getComponent();

        // From Android O on the service always enters the foreground at creation, on older
        // versions only with the permanent notification enabled. notificationStyle still holds its
        // initial 1 here, so this notification is always the simplified one.
        if (VERSION.SDK_INT >= VERSION_CODES.O || appComponent.getSettings().getNotificationSettings().isPermanentNotificationEnabled()) {
            appComponent.getNotificationCenter().showForeground(this, 1111, R.id.notification_running, createNotification(), false);
        }
        super.onCreate();

        // Zero lets the first widget redraw pass the 16 ms throttle.
        lastWidgetUpdateTime = 0;

        appComponent.inject(this);

        // Read after injection, so later notifications use the stored style instead of the initial
        // 1.
        notificationStyle = mSettings.getNotificationSettings().getNotificationType();

        // register onto the event bus
        mBus.register(this);

        // Subscribing and binding both come after injection and bus registration, since their
        // callbacks read injected fields.
        subscribeToStates();

        bindServices();

        // Every resumed activity calls bindServices again, giving connections that failed or were
        // skipped another attempt.
        MobileSecurityApplication.from(this).registerActivityLifecycleCallbacks(activityResumeCallbacks = new ActivityResumeCallbacks() {

            @Override
            public void onActivityResumed(final Activity activity) {
                bindServices();
            }
        });
    }

    /**
     * Routes each stream through the shared transformer to a handler that caches the value and
     * refreshes the outputs, then wraps all eight subscriptions in one CompositeDisposable.
     */
    private void subscribeToStates() {
        final List list = new ArrayList();

        list.add(mScannerStateObservable.compose(getStateTransformer()).subscribe(state -> onScannerStateChanged(state)));

        list.add(mScannerResultsSummaryObservable.compose(getStateTransformer()).subscribe(results -> onScannerResultsChanged(results)));

        list.add(mNetworkSecurityStateObservable.compose(getStateTransformer()).subscribe(state -> onNetworkSecurityStateChanged(state)));

        list.add(mNetworkSecurityResultsObservable.compose(getStateTransformer()).subscribe(results -> onNetworkSecurityResultsChanged(results)));

        list.add(mWifiSpeedCheckStateObservable.compose(getStateTransformer()).subscribe(state -> onWifiSpeedCheckStateChanged(state)));

        list.add(mTaskKillerStateObservable.compose(getStateTransformer()).subscribe(state -> onTaskKillerStateChanged(state)));

        list.add(mCleanupStateObservable.compose(getStateTransformer()).subscribe(state -> onCleanupStateChanged(state)));

        list.add(mClipboardCleanerStateObservable.compose(getStateTransformer()).subscribe(state -> onClipboardCleanerStateChanged(state)));

        subscriptions = new CompositeDisposable(list);
    }

    /**
     * All state handlers follow one pattern: store the value, rebuild the status notification and,
     * except for Wi-Fi speed check and clipboard cleaner, refresh the widgets, since no widget
     * slot shows those two.
     */
    private void onScannerStateChanged(final ScannerState state) throws Exception {
        scannerState = state;
        updateNotification();
        updateWidgets();
    }

    private void onScannerResultsChanged(final ScannerResultsSummary results) throws Exception {
        scannerResultsSummary = results;
        updateNotification();
        updateWidgets();
    }

    private void onNetworkSecurityStateChanged(final NetworkSecurityState state) throws Exception {
        networkSecurityState = state;
        updateNotification();
        updateWidgets();
    }

    private void onNetworkSecurityResultsChanged(final NetworkSecurityResults results) throws Exception {
        networkSecurityResults = results;
        updateNotification();
        updateWidgets();
    }

    private void onWifiSpeedCheckStateChanged(final WifiSpeedCheckState state) throws Exception {
        wifiSpeedCheckState = state;
        updateNotification();
    }

    private void onTaskKillerStateChanged(final TaskKillerState state) throws Exception {
        taskKillerState = state;
        updateNotification();
        updateWidgets();
    }

    private void onCleanupStateChanged(final CleanupCheckResult state) throws Exception {
        cleanupState = state;
        updateNotification();
        updateWidgets();
    }

    private void onClipboardCleanerStateChanged(final ClipboardCleanerState state) throws Exception {
        clipboardCleanerState = state;
        updateNotification();
    }

    /**
     * Returns the single shared instance for any T; the raw field type lets it compile without an
     * explicit cast.
     */
    private <T> ObservableTransformer<T, T> getStateTransformer() {
        return stateTransformer;
    }

    /**
     * Binds all seven services only while the kill switch is off. Called from onCreate, each
     * activity resume and license changes, so it runs repeatedly over the service's life.
     */
    private void bindServices() {
        if (!isKillSwitchOff()) {
            return;
        }

        smartScannerConnection.bind();
        networkSecurityConnection.bind();
        browserHistoryConnection.bind();
        clipboardConnection.bind();
        wifiSpeedConnection.bind();
        taskKillerConnection.bind();
        cleanupConnection.bind();
    }

    /**
     * When the kill switch is on the service stops itself; otherwise START_STICKY asks the system
     * to recreate it after it is killed.
     */
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (!isKillSwitchOff()) {
            return stopSelfNotSticky();
        }
        // refresh the widget states
        updateWidgets();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unregister from the event bus
        mBus.unregister(this);

        MobileSecurityApplication.from(this).unregisterActivityLifecycleCallbacks(activityResumeCallbacks);

        // Each unbind removes this service as listener from its binder before releasing the
        // connection; the state subscriptions are disposed last.
        unbindServices();
        subscriptions.dispose();
    }

    private void unbindServices() {
        smartScannerConnection.unbind();
        networkSecurityConnection.unbind();
        browserHistoryConnection.unbind();
        clipboardConnection.unbind();
        wifiSpeedConnection.unbind();
        taskKillerConnection.unbind();
        cleanupConnection.unbind();
    }

    /**
     * Returning null means no client can bind here; this service only binds to others.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    /**
     * Rebinds after a license change; bindServices checks the kill switch again itself.
     */
    @Subscribe
    public void onLicenseChangedEvent(final LicenseChangedEvent event) {
        if (isKillSwitchOff()) {
            // make sure all services are bound
            bindServices();
        }
    }

    /**
     * A true status puts the service in the foreground with a notification built from the previous
     * style, because notificationStyle is replaced only afterwards; a false status leaves the
     * foreground. The notification and widgets are then rebuilt with the new style.
     */
    @Subscribe
    public void onNotificationStatusChanged(final NotificationStatusChangedEvent event) {
        // get the new status and update the current service
        if (!isKillSwitchOff()) {
            FeatureTags.common.debug("KeelAliveService is disabled by a killswitch.");
            return;
        }

        if (event.getStatus()) {
            mNotificationManager.showForeground(this, 1111, R.id.notification_running, createNotification(), false);
        }
        else {
            mNotificationManager.cancelForeground(this, 1111, R.id.notification_running);
        }

        notificationStyle = event.getNotificationType();
        updateNotification();
        updateWidgets();
    }

    /**
     * Always true from Android O on; on older versions true only while the permanent notification
     * is on or a scan or feature is active. refreshAll leaves the foreground when it is false.
     */
    private boolean shouldStayAlive() {
        return VERSION.SDK_INT >= VERSION_CODES.O || mSettings.getNotificationSettings().isPermanentNotificationEnabled() || scannerActive || networkSecurityActive || hasActiveFeature();
    }

    /**
     * Style 1 gives the simplified notification. Otherwise the detailed one takes each flag from
     * the cached states, with null states counting as not running and null junk size and freed
     * memory passed through; the second flag is false here, while updateNotification passes true
     * during a running automatic network scan.
     */
    private StandardNotification createNotification() {
        if (notificationStyle == 1) {
            return StatusNotificationFactory.createSimplifiedNotification(getApplicationContext());
        }
        else {
            return StatusNotificationFactory.createDetailedNotification(
                getApplicationContext(),
                mSettings,
                scannerState != null && scannerState.isRunning(),
                false,
                cleanupState != null && (cleanupState.isScanning() || cleanupState.isCleaning()),
                cleanupState != null ? cleanupState.getJunkSize() : null,
                taskKillerState != null && taskKillerState.isRunning(),
                taskKillerState != null ? taskKillerState.getFreedMemory() : null,
                scannerState != null && scannerState.hasIssues(),
                wifiSpeedCheckState != null && wifiSpeedCheckState.isRunning(),
                clipboardCleanerState != null && clipboardCleanerState.isRunning(),
                notificationStyle
            );
        }
    }

    /**
     * Returns without change while any scan or feature is active, so a progress notification on id
     * 1111 is not replaced. With the permanent notification on, it picks in priority order: threat
     * scan, threat results, issues on a network not reported as disconnected, running automatic
     * scan with a known SSID, then the plain status notification. With it off, only those results
     * or that scan are shown, and otherwise the notification is cancelled.
     */
    private void updateNotification() {
        if (!isKillSwitchOff() || needsForeground()) {
            return;
        }

        final Context context = getApplicationContext();
        if (mSettings.getNotificationSettings().isPermanentNotificationEnabled()) {
            final StandardNotification b;
            // Earlier branches win: a threat scan in progress hides found threats and network
            // issues until it ends.
            if (scannerState != null && scannerState.isScanningForThreats()) {
                // when we're scanning for threats, show classic SS notification
                b = StatusNotificationFactory.createSmartScanNotification(context);
            }
            else if (scannerResultsSummary != null && scannerResultsSummary.hasThreats()) {
                // when we found threats, show classic SS results notification
                b = StatusNotificationFactory.createScanResultsNotification(context, false);
            }
            else if (networkSecurityResults != null && networkSecurityResults.hasIssues() && (networkSecurityState == null || !networkSecurityState.isDisconnected())) {
                // when we found issues in the network, show classic Network Security notification
                b = StatusNotificationFactory.createNetworkIssuesNotification(context, networkSecurityResults.getNetworkInfo().getSsid(), false);
            }
            else if (networkSecurityState != null && networkSecurityState.isRunning()
                    && mSettings.getNetworkSecuritySettings().isAutoScanEnabled() && networkSecurityState.getNetworkInfo() != null && networkSecurityState.getNetworkInfo().getSsid() != null) {
                // when we're running a Network Security scan upon connection, display the progress
                // notification according to settings
                if (notificationStyle == 1) {
                    // show simplified notification
                    b = StatusNotificationFactory.createNetworkScanNotification(context, networkSecurityState.getNetworkInfo().getSsid(), false);
                }
                else {
                    // show detailed notification
                    b = StatusNotificationFactory.createDetailedNotification(
                            getApplicationContext(),
                            mSettings,
                            scannerState != null && scannerState.isRunning(),
                            true,
                            cleanupState != null && (cleanupState.isScanning() || cleanupState.isCleaning()),
                            cleanupState != null ? cleanupState.getJunkSize() : null,
                            taskKillerState != null && taskKillerState.isRunning(),
                            taskKillerState != null ? taskKillerState.getFreedMemory() : null,
                            scannerState != null && scannerState.hasIssues(),
                            wifiSpeedCheckState != null && wifiSpeedCheckState.isRunning(),
                            clipboardCleanerState != null && clipboardCleanerState.isRunning(),
                            notificationStyle
                    );
                }
            }
            else {
                // just show the live notification
                b = createNotification();
            }

            // update the status notification
            mNotificationManager.show(1111, R.id.notification_running, b, false);
        }
        else {
            // only display the notification in initial state if enabled and there are results for Smart Scanner
            if (mSettings.getScannerSettings().getLastScanTime() > 0 && scannerResultsSummary != null && scannerResultsSummary.hasThreats()) {
                // A last scan time of zero suppresses the results notification even when the
                // cached summary reports threats; true as the second argument marks this branch,
                // the permanent branch passes false.
                mNotificationManager.show(1111, R.id.notification_running, StatusNotificationFactory.createScanResultsNotification(context, true), false);
            }
            // only display the notification in initial state if enabled and there are results for Network Security
            else if (networkSecurityResults != null && networkSecurityResults.hasIssues() && (networkSecurityState == null || !networkSecurityState.isDisconnected())) {
                // A null network state counts as connected, so cached issues are shown until a
                // state reports disconnected.
                mNotificationManager.show(1111, R.id.notification_running, StatusNotificationFactory.createNetworkIssuesNotification(context, networkSecurityResults.getNetworkInfo().getSsid(), true), false);
            }
            // only show pending Network Security scans if active, allowed and its notification is enabled
            else if (networkSecurityState != null && networkSecurityState.isRunning()
                    && mSettings.getNetworkSecuritySettings().isAutoScanEnabled() && networkSecurityState.getNetworkInfo() != null && networkSecurityState.getNetworkInfo().getSsid() != null) {
                // A running scan without auto scan enabled or without a known SSID falls through
                // to the cancel branch below.
                mNotificationManager.show(1111, R.id.notification_running, StatusNotificationFactory.createNetworkScanNotification(context, networkSecurityState.getNetworkInfo().getSsid(), false), false);
            }
            else {
                // hide if initial state
                mNotificationManager.cancel(1111, R.id.notification_running);
            }
        }
    }

    /**
     * Pushes running flags for the four widget slots from the cached states, disables the network
     * security slot while disconnected, and redraws at once without the 16 ms throttle.
     */
    private void updateWidgets() {
        // widget ids: 0 task killer, 1 cleanup, 2 smart scan, 3 network security
        mWidgetHelper.setRunning(0, taskKillerState != null && taskKillerState.isRunning());
        mWidgetHelper.setRunning(1, cleanupState != null && (cleanupState.isScanning() || cleanupState.isCleaning()));

        mWidgetHelper.setRunning(2, scannerState != null && scannerState.isRunning());
        mWidgetHelper.setRunning(3, networkSecurityState != null && networkSecurityState.isRunning());

        // A null state leaves slot 3 enabled.
        mWidgetHelper.setEnabled(3, !(networkSecurityState != null && networkSecurityState.isDisconnected()));

        mWidgetHelper.update(this);
    }

    /**
     * Unlike shouldStayAlive, ignores OS version and settings and reflects only live scans or
     * features.
     */
    private boolean needsForeground() {
        return scannerActive || networkSecurityActive || hasActiveFeature();
    }

    /**
     * Marks the scan active and clears any stale snapshot, so notifyStateChanged shows zero
     * counts.
     */
    @Override
    public void onItemStarted(final int type) {
        if (!isKillSwitchOff()) {
            return;
        }

        scannerActive = true;
        scannerInfo = null;
        notifyStateChanged();
    }

    /**
     * wasActive records whether the scan was already known; a progress event without a start
     * before it bypasses the 1000 ms throttle in updateNotificationIfDue.
     */
    @Override
    public void onScanProgress(final int type, final ScanProgress info) {
        if (!isKillSwitchOff()) {
            return;
        }

        final boolean wasActive = scannerActive;
        scannerActive = true;
        scannerInfo = info;
        updateNotificationIfDue(wasActive);
    }

    /**
     * Finishing and stopping share resetScanner; the threat flag is not used here.
     */
    @Override
    public void onScanFinished(final int type, final boolean threatsFound) {
        if (!isKillSwitchOff()) {
            return;
        }

        resetScanner();
    }

    @Override
    public void onItemFinished(final int type) {
        if (!isKillSwitchOff()) {
            return;
        }

        resetScanner();
    }

    /**
     * Clearing lastNotificationTime lets the next progress notification of any other task show at
     * once; refreshAll then drops the foreground or rebuilds the status notification.
     */
    private void resetScanner() {
        scannerActive = false;
        scannerInfo = null;
        lastNotificationTime = 0;
        refreshAll();
    }

    /**
     * Only type is kept as the scanner mode; threatsFound is not used. The progress notification
     * is redrawn right away without throttling.
     */
    @Override
    public void onCountsUpdated(final int type, final int threatsFound) {
        if (!isKillSwitchOff()) {
            return;
        }

        scannerProgress = type;
        updateProgressNotification();
    }

    /**
     * Mirrors onItemStarted for network scans: active flag set, stale snapshot cleared, initial
     * notification built.
     */
    @Override
    public void onScanStarted() {
        if (!isKillSwitchOff()) {
            return;
        }

        networkSecurityActive = true;
        networkSecurityInfo = null;
        notifyStateChanged();
    }

    /**
     * Same throttling rule as onScanProgress: the first progress after inactivity is shown
     * immediately.
     */
    @Override
    public void onScanProgress(final NetworkSecurityProgress info) {
        if (!isKillSwitchOff()) {
            return;
        }

        final boolean wasActive = networkSecurityActive;
        networkSecurityActive = true;
        networkSecurityInfo = info;
        updateNotificationIfDue(wasActive);
    }

    /**
     * Finishing and stopping share resetNetworkSecurity; issueFound and type are not used.
     */
    @Override
    public void onScanFinished(final boolean issueFound) {
        if (!isKillSwitchOff()) {
            return;
        }

        resetNetworkSecurity();
    }

    @Override
    public void onScanStopped(final int type) {
        if (!isKillSwitchOff()) {
            return;
        }

        resetNetworkSecurity();
    }

    /**
     * Same reset as resetScanner for the network scan, which also makes the next progress
     * notification due at once.
     */
    private void resetNetworkSecurity() {
        networkSecurityActive = false;
        networkSecurityInfo = null;
        lastNotificationTime = 0;
        refreshAll();
    }

    /**
     * Stores type as the network mode; issuesFound is not used.
     */
    public void onNetworkScanCountsUpdated(final int type, final int issuesFound) {
        if (!isKillSwitchOff()) {
            return;
        }

        networkSecurityProgress = type;
        updateProgressNotification();
    }

    /**
     * The value is reset to null so the first progress notification carries no progress value.
     */
    @Override
    public void onStarted(final int featureId) {
        if (!isKillSwitchOff()) {
            return;
        }

        featureActive.put(featureId, true);
        featureValues.put(featureId, null);
        notifyStateChanged();
    }

    /**
     * Progress is stored before the flag is set; as with the scanner, the first progress after
     * inactivity bypasses the throttle.
     */
    @Override
    public void onProgress(final int featureId, final FeatureBase info) {
        if (!isKillSwitchOff()) {
            return;
        }

        featureValues.put(featureId, info.getProgress());
        final boolean wasActive = featureActive.get(featureId);
        featureActive.put(featureId, true);
        updateNotificationIfDue(wasActive);
    }

    @Override
    public void onResult(final int featureId, final FeatureResult result) {
        if (!isKillSwitchOff()) {
            return;
        }

        resetFeature(featureId);
    }

    @Override
    public void onStopped(final int featureId) {
        if (!isKillSwitchOff()) {
            return;
        }

        resetFeature(featureId);
    }

    /**
     * Only task killer (5) and cleanup (1) have widget slots, 0 and 1; other features just clear
     * their flag and value before refreshAll.
     */
    private void resetFeature(final int featureId) {
        featureActive.put(featureId, false);
        featureValues.put(featureId, null);
        lastNotificationTime = 0;

        if (featureId == 5) {
            // task killer
            mWidgetHelper.reset(0);
        }
        else if (featureId == 1) {
            // cleanup
            mWidgetHelper.reset(1);
        }
        refreshAll();
    }

    /**
     * Stores type as the feature's mode; count is not used.
     */
    @Override
    public void onListenerCountChanged(final int featureId, final int type, final int count) {
        if (!isKillSwitchOff()) {
            return;
        }

        featureProgress.put(featureId, type);
        updateProgressNotification();
    }

    /**
     * Builds a starting progress notification for the highest-priority active task with zero
     * counts or no progress value, but only when that task's mode is 0 or the permanent
     * notification is on; otherwise the current notification stays. Widgets are then redrawn
     * without throttling.
     */
    private void notifyStateChanged() {
        StandardNotification notification = null;
        final boolean showAll = mSettings.getNotificationSettings().isPermanentNotificationEnabled();
        if (scannerActive) {
            if (scannerProgress == 0 || showAll) {
                notification = SmartScannerNotifications.createProgressNotification(getApplicationContext(), 0, 0);
            }
        }
        else if (networkSecurityActive) {
            if (networkSecurityProgress == 0 || showAll) {
                notification = NetworkSecurityNotifications.createProgressNotification(getApplicationContext(), WifiNetworkUtils.getCurrentSsid(getApplicationContext()), 0, 0);
            }
        }
        else if (hasActiveFeature()) {
            final Integer activeFeature = getActiveFeature();
            if (activeFeature != null && (featureProgress.get(activeFeature) == 0 || showAll)) {
                notification = StatusNotificationFactory.createFeatureProgressNotification(getApplicationContext(), null, activeFeature);
            }
        }

        // create an indeterminate progress notification
        if (notification != null) {
            mNotificationManager.showForeground(this, 1111, R.id.notification_running, notification, false);
        }

        updateWidgetProgress(true);
    }

    /**
     * Throttles progress notifications: e.g. last shown at 5000 ms and now 5600 ms, the 600 ms gap
     * is under 1000, so nothing is shown unless the task just became active. Counts are passed
     * only in mode 0, otherwise zeros or a null progress. lastNotificationTime moves only when a
     * notification was shown, and widgets are updated with throttling either way.
     */
    private void updateNotificationIfDue(final boolean wasActive) {
        // show an update not more often than each 1000ms
        final long now = System.currentTimeMillis();
        if (now - lastNotificationTime >= 1000L || !wasActive) {
            StandardNotification notification = null;
            if (scannerActive && scannerInfo != null) {
                final boolean inDeterminate = scannerProgress == 0;
                // The cast drops any fraction, e.g. 12.7 scanned objects become 12.
                final int scannedObjects = inDeterminate ? (int) scannerInfo.getScannedObjects() : 0;
                final int totalObjects = inDeterminate ? scannerInfo.getTotalObjects() : 0;
                notification = SmartScannerNotifications.createProgressNotification(getApplicationContext(), scannedObjects, totalObjects);
            }
            else if (networkSecurityActive && networkSecurityInfo != null) {
                final boolean inDeterminate = networkSecurityProgress == 0;
                final int scannedHosts = inDeterminate ? networkSecurityInfo.getScannedHosts() : 0;
                final int totalHosts = inDeterminate ? networkSecurityInfo.getTotalHosts() : 0;
                notification = NetworkSecurityNotifications.createProgressNotification(getApplicationContext(), networkSecurityInfo.getSsid(), scannedHosts, totalHosts);
            }
            else if (hasActiveFeature()) {
                final Integer activeFeature = getActiveFeature();
                if (activeFeature != null) {
                    final boolean inDeterminate = featureProgress.get(activeFeature) == 0;
                    final Float progress = inDeterminate ? featureValues.get(activeFeature) : null;
                    notification = StatusNotificationFactory.createFeatureProgressNotification(getApplicationContext(), progress, activeFeature);
                }
            }

            if (notification != null) {
                mNotificationManager.showForeground(this, 1111, R.id.notification_running, notification, false);
                lastNotificationTime = now;
            }
        }

        updateWidgetProgress(false);
    }

    /**
     * Unthrottled variant used when a mode changes: mode 0 shows counts from the last snapshot
     * (zeros if none), another mode shows a zero-count notification only with the permanent
     * notification on. If nothing is built and the permanent notification is off, the foreground
     * notification is cancelled.
     */
    private void updateProgressNotification() {
        // create a notification based on the last scan progress
        StandardNotification notification = null;
        if (scannerActive) {
            if (scannerProgress == 0) {
                final float scanned = scannerInfo != null ? scannerInfo.getScannedObjects() : 0;
                final int total = scannerInfo != null ? scannerInfo.getTotalObjects() : 0;
                notification = SmartScannerNotifications.createProgressNotification(getApplicationContext(), (int) scanned, total);
            }
            else if (mSettings.getNotificationSettings().isPermanentNotificationEnabled()) {
                notification = SmartScannerNotifications.createProgressNotification(getApplicationContext(), 0, 0);
            }
        }
        else if (networkSecurityActive) {
            // Without a snapshot yet, the SSID comes from the current Wi-Fi network.
            final String ssid = networkSecurityInfo == null ?
                    WifiNetworkUtils.getCurrentSsid(this) : networkSecurityInfo.getSsid();
            if (networkSecurityProgress == 0) {
                final float scanned = networkSecurityInfo != null ? networkSecurityInfo.getScannedHosts() : 0;
                final int total = networkSecurityInfo != null ? networkSecurityInfo.getTotalHosts() : 0;
                notification = NetworkSecurityNotifications.createProgressNotification(getApplicationContext(), ssid, (int) scanned, total);
            }
            else if (mSettings.getNotificationSettings().isPermanentNotificationEnabled()) {
                notification = NetworkSecurityNotifications.createProgressNotification(getApplicationContext(), ssid, 0, 0);
            }
        }
        else if (hasActiveFeature()) {
            final Integer activeFeature = getActiveFeature();
            if (activeFeature != null) {
                if (featureProgress.get(activeFeature) == 0) {
                    notification = StatusNotificationFactory.createFeatureProgressNotification(getApplicationContext(), featureValues.get(activeFeature), activeFeature);
                }
                else if (mSettings.getNotificationSettings().isPermanentNotificationEnabled()) {
                    notification = StatusNotificationFactory.createFeatureProgressNotification(getApplicationContext(), null, activeFeature);
                }
            }
        }

        if (notification != null) {
            mNotificationManager.showForeground(this, 1111, R.id.notification_running, notification, false);
            // Starts a new throttle window, so the next throttled progress event waits a full
            // second.
            lastNotificationTime = System.currentTimeMillis();
        }
        else if (!mSettings.getNotificationSettings().isPermanentNotificationEnabled()) {
            mNotificationManager.cancelForeground(this, 1111, R.id.notification_running);
        }

        updateWidgetProgress(true);
    }

    /**
     * Called when a task ends: leaves the foreground if nothing keeps the service alive, rebuilds
     * the notification and widgets, resets the smart scan and network widgets when those scans are
     * idle, and forces a widget redraw.
     */
    private void refreshAll() {
        if (!shouldStayAlive()) {
            mNotificationManager.cancelForeground(this, 1111, R.id.notification_running);
        }
        updateNotification();
        updateWidgets();
        if (!scannerActive) {
            mWidgetHelper.reset(2);
        }
        if (!networkSecurityActive) {
            mWidgetHelper.reset(3);
        }
        updateWidgetProgress(true);
    }

    /**
     * ORs every stored flag, so ids set back to false stay in the array but no longer count.
     */
    private boolean hasActiveFeature() {
        boolean result = false;
        for (int i = 0; i< featureActive.size(); i++) {
            result |= featureActive.get(featureActive.keyAt(i));
        }
        return result;
    }

    /**
     * Returns the lowest id with a true flag, as SparseBooleanArray keeps keys ascending; e.g.
     * with cleanup (1) and task killer (5) both running it returns 1, so cleanup owns the
     * notification and widget progress. Null when none is active.
     */
    private Integer getActiveFeature() {
        for (int i = 0; i< featureActive.size(); i++) {
            final int key = featureActive.keyAt(i);
            if (featureActive.get(key)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Sets widget progress for the highest-priority active task, then redraws at most every 16 ms
     * unless forced; e.g. last at 1000 ms and now 1010 ms, 1016 > 1010, so a non-forced call
     * returns.
     */
    private void updateWidgetProgress(final boolean force) {
        if (scannerActive) {
            if (scannerInfo != null) {
                // The scanned count is truncated before dividing; e.g. 50 of 200 objects gives
                // 0.25.
                final Float progress = (float) ((int) scannerInfo.getScannedObjects()) / scannerInfo.getTotalObjects();
                mWidgetHelper.setProgress(2, progress);
            }
        }
        else if (networkSecurityActive) {
            if (networkSecurityInfo != null) {
                final Float progress = (float) networkSecurityInfo.getScannedHosts() / networkSecurityInfo.getTotalHosts();
                mWidgetHelper.setProgress(3, progress);
            }
        }
        else if (hasActiveFeature()) {
            final Integer activeFeature = getActiveFeature();
            if (activeFeature != null) {
                // A feature with no stored value reports 0; only task killer and cleanup write
                // widget progress.
                final Float progress = featureValues.get(activeFeature, 0f);
                if (activeFeature == 5) {
                    mWidgetHelper.setProgress(0, progress);
                }
                else if (activeFeature == 1) {
                    mWidgetHelper.setProgress(1, progress);
                }
            }
        }

        // show an update not more often than each 16ms
        final long now = System.currentTimeMillis();
        if (!force && lastWidgetUpdateTime + 16 > now) {
            return;
        }
        lastWidgetUpdateTime = now;

        // A non-forced redraw needs a running slot in mode 0; featureProgress keys with no entry
        // read as 0.
        final boolean updateSmartScan = mWidgetHelper.isRunning(2) && scannerProgress == 0;
        final boolean updateNetworkScan = mWidgetHelper.isRunning(3) && networkSecurityProgress == 0;
        final boolean updateTaskKiller = mWidgetHelper.isRunning(0) && featureProgress.get(5) == 0;
        final boolean updateCleanup = mWidgetHelper.isRunning(1) && featureProgress.get(1) == 0;

        if (updateSmartScan || updateNetworkScan || updateTaskKiller || updateCleanup || force) {
            mWidgetHelper.update(this);
        }
    }

    /**
     * Applies observeOnMainThread to each stream it is attached to; the type parameter lets one
     * instance serve every stream.
     */
    private static class MainThreadTransformer<T> implements ObservableTransformer<T, T> {

        @Override
        public ObservableSource<T> apply(final Observable<T> upstream) {
            return observeOnMainThread(upstream);
        }

        public Observable<T> observeOnMainThread(Observable<T> upstream) {
            return upstream.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Tracks one binding to SmartScannerService and registers this service as a scan listener when
     * the binder arrives.
     */
    private class SmartScannerServiceConnection implements ServiceConnection {

        private boolean bound;
        private SmartScannerService.ScannerBinder binder;

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // Binders of another type are ignored, leaving binder null so unbind skips
            // removeListener.
            if (!(service instanceof SmartScannerService.ScannerBinder)) {
                return;
            }

            FeatureTags.keepAlive.debug("SmartScannerServiceConnection connected, binder %s", Integer.toHexString(service.hashCode()));
            binder = (SmartScannerService.ScannerBinder) service;
            binder.addListener(KeepAliveService.this, false);
        }

        /**
         * Marks the scan inactive and requests a new binding at once; the notification and widgets
         * are not refreshed here.
         */
        @Override
        public void onServiceDisconnected(final ComponentName name) {
            FeatureTags.keepAlive.debug("SmartScannerServiceConnection disconnected");

            binder = null;
            scannerActive = false;
            scannerInfo = null;

            bind();
        }

        /**
         * Flag 0 does not create the service, so the connection fires only once the service
         * exists. A SecurityException leaves bound at its previous value.
         */
        private void bind() {
            try {
                bound = KeepAliveService.this.bindService(new Intent(KeepAliveService.this, SmartScannerService.class), this, 0);
            } catch (SecurityException e) {
                // binding may be refused; keep the previous state
            }

            FeatureTags.keepAlive.debug("SmartScannerServiceConnection bound: %s", bound);
        }

        /**
         * Does nothing unless bound; the listener is removed before unbindService, and clearing
         * bound makes a repeated call do nothing.
         */
        private void unbind() {
            if (bound) {
                if (binder != null) {
                    binder.removeListener(KeepAliveService.this, false);
                    binder = null;
                }
                unbindService(this);
                bound = false;
            }
        }
    }

    /**
     * Same pattern as the scanner connection for NetworkSecurityService, but a SecurityException
     * from bindService is not caught here.
     */
    private class NetworkSecurityServiceConnection implements ServiceConnection {

        private boolean bound;
        private NetworkSecurityService.NetworkSecurityBinder binder;

        @Override
        public void onServiceConnected(final ComponentName name, IBinder service) {
            if (!(service instanceof NetworkSecurityService.NetworkSecurityBinder)) {
                return;
            }

            FeatureTags.keepAlive.debug("NetworkSecurityServiceConnection connected, binder %s", Integer.toHexString(service.hashCode()));
            binder = (NetworkSecurityService.NetworkSecurityBinder) service;
            binder.addListener(KeepAliveService.this, false);
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            FeatureTags.keepAlive.debug("NetworkSecurityServiceConnection disconnected");

            binder = null;
            networkSecurityActive = false;
            networkSecurityInfo = null;

            bind();
        }

        private void bind() {
            bound = KeepAliveService.this.bindService(new Intent(KeepAliveService.this, NetworkSecurityService.class), this, 0);

            FeatureTags.keepAlive.debug("NetworkSecurityServiceConnection bound: %s", bound);
        }

        private void unbind() {
            if (bound) {
                if (binder != null) {
                    binder.removeListener(KeepAliveService.this, false);
                    binder = null;
                }
                unbindService(this);
                bound = false;
            }
        }
    }

    /**
     * One instance per feature id; the id picks the service class and keys the shared feature maps
     * on disconnect.
     */
    private class FeatureServiceConnection implements ServiceConnection {

        private boolean bound;
        private BaseFeatureService.FeatureBinder binder;
        private final int featureId;

        private FeatureServiceConnection(final int featureId) {
            this.featureId = featureId;
        }

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // Only a null binder is rejected; any other binder is cast to FeatureBinder.
            if (service == null) {
                return;
            }

            FeatureTags.keepAlive.debug("FeatureServiceConnection[%d] connected, binder %s", featureId, Integer.toHexString(service.hashCode()));
            binder = (BaseFeatureService.FeatureBinder) service;
            binder.addListener(KeepAliveService.this, false);
        }

        /**
         * Clears this feature's value and flag so it no longer counts as active, then rebinds.
         */
        @Override
        public void onServiceDisconnected(final ComponentName name) {
            FeatureTags.keepAlive.debug("FeatureServiceConnection[%d] disconnected.", featureId);

            binder = null;
            featureValues.put(featureId, null);
            featureActive.put(featureId, false);

            bind();
        }

        private void bind() {
            bound = bindFeatureService();

            FeatureTags.keepAlive.debug("FeatureServiceConnection[%d] bound: %s", featureId, bound);
        }

        private void unbind() {
            if (bound) {
                if (binder != null) {
                    binder.removeListener(KeepAliveService.this, false);
                    binder = null;
                }
                unbindService(this);
                bound = false;
            }
        }

        /**
         * Maps the id to its service: 1 cleanup, 2 clipboard cleaner, 3 browser history, 4 Wi-Fi
         * speed check, 5 task killer; any other id binds nothing and returns false.
         */
        private boolean bindFeatureService() {
            switch (featureId) {
                case 1:
                    return KeepAliveService.this.bindService(new Intent(KeepAliveService.this, CleanupScanService.class), this, 0);
                case 2:
                    return KeepAliveService.this.bindService(new Intent(KeepAliveService.this, ClipboardCleanerService.class), this, 0);
                case 3:
                    return KeepAliveService.this.bindService(new Intent(KeepAliveService.this, BrowserHistoryCleanerService.class), this, 0);
                case 4:
                    return KeepAliveService.this.bindService(new Intent(KeepAliveService.this, WifiSpeedCheckService.class), this, 0);
                case 5:
                    return KeepAliveService.this.bindService(new Intent(KeepAliveService.this, TaskKillerService.class), this, 0);
                default:
                    return false;
            }
        }
    }
}
