/*
 * Settings screen for real-time protection. Its switch rows turn the app-install shield, storage
 * scanner, file shield, web shield, accessibility-based browser protection, low-reputation-app
 * checks and PUP checks on or off through injected controllers, and its action rows open the
 * scheduled-scan and ignored-issues screens. refreshState is the one place that copies controller
 * and settings state back into the rows; it uses setCheckedWithoutListener so that syncing never
 * re-triggers the listeners, and it runs on resume and on every emission from either injected
 * results stream. Runtime permission requests use request codes 1 and 2, and boolean flags carry
 * permission and accessibility outcomes across pause, resume and the accessibility event. Stream
 * subscriptions last from onCreate to onDestroy, while view bindings and the mBus registration
 * last from onCreateView/onViewCreated to onDestroyView.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccessibilityServiceStateChangedEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.networksecurity.db.dao.PromoResultDao;
import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults;
import com.avast.android.mobilesecurity.scanner.StorageScanner;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.shields.AppInstallShieldManager;
import com.avast.android.mobilesecurity.scanner.engine.shields.FileShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldController;
import com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldException;
import com.avast.android.mobilesecurity.scanner.rx.ScannerResultsSummary;
import com.avast.android.mobilesecurity.util.ActivityLauncher;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import java.util.Calendar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SettingsRealtimeProtectionFragment extends ToolbarFragment {

    /**
     * Short day labels indexed Monday=0 through Sunday=6, the same indexing used for the day array
     * read in getScheduledScanSummary.
     */
    private static final int[] dayShortStrings = new int[]{
            R.string.mon_short,
            R.string.tue_short,
            R.string.wed_short,
            R.string.thu_short,
            R.string.fri_short,
            R.string.sat_short,
            R.string.sun_short};

    @BindView(R.id.settings_realtime_protection_scheduled_scan)
    ActionRowMultiLine mScheduledScan;

    @BindView(R.id.settings_realtime_protection_ignored_issues)
    ActionRowMultiLine mIgnoredIssues;

    @BindView(R.id.settings_realtime_protection_app_install_shield)
    SwitchRowMultiLine mAppInstallShield;

    @BindView(R.id.settings_realtime_protection_external_storage)
    SwitchRowMultiLine mExternalStorage;

    @BindView(R.id.settings_realtime_protection_file_shield)
    SwitchRowMultiLine mFileShield;

    @BindView(R.id.settings_realtime_protection_web_shield_lite)
    SwitchRowMultiLine mWebShieldLite;

    @BindView(R.id.settings_realtime_protection_web_shield_accessibility)
    SwitchRowMultiLine mWebShieldAccessibility;

    @BindView(R.id.settings_realtime_protection_low_reputation_apps)
    SwitchRowMultiLine mLowReputationApps;

    @BindView(R.id.settings_realtime_protection_pup_detection)
    SwitchRowMultiLine mPupDetection;

    @Inject
    AppInstallShieldManager mAppInstallShieldController;

    @Inject
    StorageScanner mStorageScannerController;

    @Inject
    AppSettings mSettings;

    @Inject
    EventBus mBus;

    @Inject
    FileShieldController mFileShieldController;

    @Inject
    WebShieldController mWebShieldController;

    @Inject
    AntiVirusEngineInitializer mAntiVirusEngineInitializer;

    @Inject
    Observable<ScannerResultsSummary> mScannerResultsSummaryObservable;

    @Inject
    Observable<NetworkSecurityResults> mNetworkSecurityScanResultsObservable;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    PromoResultDao mPromoResultDao;

    /**
     * Latest values from the two results streams; both are null until the first emission, and
     * refreshState counts a null as zero ignored issues.
     */
    private ScannerResultsSummary scannerSummary;
    private NetworkSecurityResults networkScanResults;
    /**
     * Raised only around a programmatic setChecked(true) after a permission is granted, so the
     * matching listener returns early instead of requesting enablement again.
     */
    private boolean fileShieldUpdating;
    private boolean externalStorageUpdating;
    /**
     * Recorded when a toggle attempt fails: the storage scanner's rationale answer, or the file
     * shield's permission check, at that moment. When true, the later prompt methods skip the
     * go-to-settings dialog.
     */
    private boolean fileShieldPermissionPrompted;
    private boolean externalStoragePermissionPrompted;
    /**
     * Set when a permission denial arrives while the fragment is not resumed; onResume shows the
     * matching prompt (file shield first, never both in one pass) and then clears both flags.
     */
    private boolean fileShieldPermissionPending;
    private boolean externalStoragePermissionPending;
    /**
     * One-shot flags read from the arguments. The first makes updateWebShieldAccessibility turn
     * the accessibility row on through its listener; the second makes refreshState run
     * enableWebShield. Each is cleared once it has been used.
     */
    private boolean enableWebShieldAccessibilityArg;
    private boolean cameFromMatrixCard;

    /**
     * webShieldAccessibilityPending marks that enabling browser protection was refused and the
     * accessibility service state is being awaited; chromeSupportPending marks a failed
     * enableChromeSupport call that onResume retries.
     */
    private boolean webShieldAccessibilityPending;
    private boolean chromeSupportPending;
    private Unbinder unbinder;
    /**
     * Handles returned by the stream subscriptions in onCreate; they are disposed in onDestroy.
     */
    private Disposable scannerSummarySubscription;
    private Disposable networkScanSubscription;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on a first creation, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                enableWebShieldAccessibilityArg = args.getBoolean("enable_web_shield_accessibility");
                cameFromMatrixCard = args.getBoolean("came_from_matrix_card", false);
                // Removing the key keeps the matrix-card flag from being picked up again from the
                // same arguments bundle.
                args.remove("came_from_matrix_card");
            }
        }

        //init schedule scan state
        mSettings.getScheduledScanSettings().setEnabled(mSettings.getScheduledScanSettings().isEnabled());

        // Each emission stores the value and calls refreshState, so the ignored-issues subtitle
        // follows both the scanner results and the network-security results.
        scannerSummarySubscription = mScannerResultsSummaryObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(scannerResultsSummary -> onScannerSummaryReceived(scannerResultsSummary));

        networkScanSubscription = mNetworkSecurityScanResultsObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(networkSecurityResults -> onNetworkScanReceived(networkSecurityResults));
    }

    private void onScannerSummaryReceived(ScannerResultsSummary scannerResultsSummary) throws Exception {
        scannerSummary = scannerResultsSummary;
        refreshState();
    }

    private void onNetworkScanReceived(NetworkSecurityResults networkSecurityResults) throws Exception {
        networkScanResults = networkSecurityResults;
        refreshState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_realtime_protection, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with mBus.unregister(this) in onDestroyView.
        mBus.register(this);

        mScheduledScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getContext(), 20, null);
            }
        });

        mIgnoredIssues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getContext(), 3, null);
            }
        });

        mAppInstallShield.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                mAppInstallShieldController.setEnabled(isChecked);
            }
        });

        mExternalStorage.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                if (externalStorageUpdating) {
                    // Ignore update triggered by a permission result update
                    return;
                }

                // Request code 2 routes the answer to the storage branch of
                // onRequestPermissionsResult. When enableScanner returns false, the switch is
                // flipped back, which re-enters this listener with the opposite value, and the
                // rationale answer is kept for promptStorageScannerPermission.
                if (!mStorageScannerController.enableScanner(SettingsRealtimeProtectionFragment.this,
                        2, isChecked)) {
                    mExternalStorage.setChecked(!isChecked);
                    externalStoragePermissionPrompted = mStorageScannerController.shouldShowPermissionRationale(SettingsRealtimeProtectionFragment.this);
                }
            }
        });

        // On Android 6.0 (M) and later the file-shield row is hidden and gets no listener, but
        // refreshState still writes its checked state without a listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFileShield.setVisibility(View.GONE);
        } else {
            mFileShield.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                    if (fileShieldUpdating) {
                        // Ignore update triggered by a permission result update
                        return;
                    }

                    // Request code 1 routes the answer to the file-shield branch of
                    // onRequestPermissionsResult. On failure the switch is reverted and the
                    // permission check result is stored in fileShieldPermissionPrompted.
                    if (!mFileShieldController.enableWithPermissionRequest(
                            SettingsRealtimeProtectionFragment.this,
                            1,
                            isChecked)) {
                        mFileShield.setChecked(!isChecked);
                        fileShieldPermissionPrompted = mFileShieldController.checkActivityPermissions(getActivity());
                    }
                }
            });
        }

        mWebShieldLite.setSubtitle(getString(R.string.settings_web_shield_desc));
        mWebShieldLite.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                setWebShieldEnabled(isChecked);
            }
        });

        // The accessibility row is wired only when Chrome is installed, and it stays hidden
        // otherwise; every other method checks isChromeInstalled before touching it.
        if (mWebShieldController.isChromeInstalled()) {
            mWebShieldAccessibility.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                    onWebShieldAccessibilityChanged(isChecked);
                }
            });
        } else {
            mWebShieldAccessibility.setVisibility(View.GONE);
        }

        mLowReputationApps.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                mSettings.getScanSettings().setLowReputationAppsEnabled(isChecked);
            }
        });

        mPupDetection.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                mAntiVirusEngineInitializer.setPupDetectionEnabled(isChecked);
            }
        });
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_realtime_protection);
    }

    @Override
    public void onResume() {
        super.onResume();

        // chromeSupportPending is cleared before the retry, so a second failure here is not
        // retried on later resumes.
        if (chromeSupportPending) {
            chromeSupportPending = false;
            enableChromeSupport();
        }

        // Permission prompts deferred by onRequestPermissionsResult are shown now that the
        // fragment is resumed; the file-shield prompt wins if both are pending, and both flags are
        // cleared either way.
        if (fileShieldPermissionPending) {
            promptFileShieldPermission();
        } else if (externalStoragePermissionPending) {
            promptStorageScannerPermission();
        }
        fileShieldPermissionPending = false;
        externalStoragePermissionPending = false;

        refreshState();
    }

    private void refreshState() {
        // Stream emissions can arrive while the fragment is detached, and getResources/getString
        // below need an attached fragment.
        if (!isAdded()) {
            return;
        }

        // One-shot: the flag is cleared after the first refresh that runs enableWebShield.
        if (cameFromMatrixCard) {
            enableWebShield();
            cameFromMatrixCard = false;
        }

        // Controller and settings state is pushed into the rows without firing listeners, so a
        // refresh never calls back into the controllers.
        mAppInstallShield.setCheckedWithoutListener(mAppInstallShieldController.isEnabled());
        mExternalStorage.setCheckedWithoutListener(mStorageScannerController.isEnabled());
        mFileShield.setCheckedWithoutListener(mFileShieldController.isShieldActive());
        mWebShieldLite.setCheckedWithoutListener(mWebShieldController.isEnabled());
        mLowReputationApps.setCheckedWithoutListener(mSettings.getScanSettings().isLowReputationAppsEnabled());
        mPupDetection.setCheckedWithoutListener(mSettings.getScanSettings().isPupDetectionEnabled());

        updateWebShieldAccessibility();

        mScheduledScan.setSubtitle(getScheduledScanSummary());

        // Example: 2 ignored scanner items plus a network result with 1 ignored entry give 3,
        // which selects the plural subtitle for 3. With null data the count stays 0 and the
        // empty-list hint is shown.
        int ignoredIssuesCount = 0;

        if (scannerSummary != null) {
            ignoredIssuesCount += scannerSummary.getIgnoredCount();
        }

        if (networkScanResults != null && networkScanResults.getIgnoredResults() != null) {
            ignoredIssuesCount += networkScanResults.getIgnoredResults().size();
        }

        if (ignoredIssuesCount > 0) {
            mIgnoredIssues.setSubtitle(getResources()
                    .getQuantityString(R.plurals.smart_scan_ignored_issues_subtitle,
                            ignoredIssuesCount, ignoredIssuesCount));
        } else {
            mIgnoredIssues.setSubtitle(getResources().getString(R.string.ignore_list_empty_hint));
        }

    }

    /**
     * When setEnabledWithDialog returns false, the switch is reverted and
     * webShieldAccessibilityPending lets onAccessibilityServiceStateChanged complete the enable
     * once the service reports enabled.
     */
    private void onWebShieldAccessibilityChanged(boolean isChecked) {
        if (!mWebShieldController.setEnabledWithDialog(isChecked, getFragmentManager())) {
            mWebShieldAccessibility.setChecked(!isChecked);
            webShieldAccessibilityPending = true;
        }
    }

    /**
     * Also enables or disables the accessibility row, so browser protection can only be changed
     * while the lite web shield is on; the row is in use only when Chrome is installed.
     */
    private void setWebShieldEnabled(boolean enabled) {
        mWebShieldController.setEnabled(enabled);
        if (mWebShieldController.isChromeInstalled()) {
            mWebShieldAccessibility.setEnabled(enabled);
        }
    }

    /**
     * Used for the matrix-card entry: it turns the web shield on and, with Chrome present, runs
     * the accessibility enable path as if the user had switched it on.
     */
    private void enableWebShield() {
        setWebShieldEnabled(true);

        if (mWebShieldController.isChromeInstalled()) {
            onWebShieldAccessibilityChanged(true);
        }
    }

    /**
     * With the argument flag set, setChecked(true) goes through the listener and so calls
     * onWebShieldAccessibilityChanged(true) once; otherwise the row just mirrors
     * isBrowserProtected. Its enabled state follows the lite switch, which refreshState updated
     * just before.
     */
    private void updateWebShieldAccessibility() {
        if (mWebShieldController.isChromeInstalled()) {
            if (enableWebShieldAccessibilityArg) {
                mWebShieldAccessibility.setChecked(true);
                enableWebShieldAccessibilityArg = false;
            } else {
                mWebShieldAccessibility.setCheckedWithoutListener(mWebShieldController.isBrowserProtected());
            }
            mWebShieldAccessibility.setEnabled(mWebShieldLite.isChecked());
        }
    }


    /**
     * Builds the scheduled-scan subtitle: "not set" when the schedule is disabled or no day is on,
     * otherwise a day phrase plus the formatted start time. A day counts as selected when its
     * entry is greater than zero.
     */
    private String getScheduledScanSummary() {
        String summaryText;

        boolean scheduleEnabled = mSettings.getScheduledScanSettings().isEnabled();
        int[] dayList = mSettings.getScheduledScanSettings().getDays();

        boolean weekList = dayList[0] > 0
                || dayList[1] > 0
                || dayList[2] > 0
                || dayList[3] > 0
                || dayList[4] > 0
                || dayList[5] > 0
                || dayList[6] > 0;


        if (scheduleEnabled && weekList) {

            Calendar cal = Calendar.getInstance();

            boolean weekdaysSelected = dayList[0] > 0
                    && dayList[1] > 0
                    && dayList[2] > 0
                    && dayList[3] > 0
                    && dayList[4] > 0;

            boolean weekendSelected = dayList[5] > 0 && dayList[6] > 0;

            boolean someWeekdaySelected = dayList[0] > 0
                    || dayList[1] > 0
                    || dayList[2] > 0
                    || dayList[3] > 0
                    || dayList[4] > 0;

            boolean someWeekendDaySelected = dayList[5] > 0 || dayList[6] > 0;

            // All five weekdays plus both weekend days give "everyday". A full set on one side
            // plus part of the other, or no full set at all, lists the days individually. What
            // remains is exactly all weekdays with no weekend day, or both weekend days with no
            // weekday.
            if (weekdaysSelected && weekendSelected) {
                summaryText = getString(R.string.settings_scheduled_scan_everyday);

            } else if (weekdaysSelected && someWeekendDaySelected
                    || weekendSelected && someWeekdaySelected
                    || !weekdaysSelected && !weekendSelected) {

                //start on date was Sunday (1) ... with use of this formula we make from it Monday (0)
                int firstDay = cal.getFirstDayOfWeek() - 2;

                // Days are listed starting at the locale's first day of the week. With Sunday
                // first, firstDay is -1, so i=0 gives index 6 (Sunday) and i=1 gives index 0
                // (Monday); with Monday first, firstDay is 0 and the order runs Monday to Sunday.
                // Adding 7 keeps the modulus non-negative.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 7; i++) {
                    int index = (i + 7 + firstDay) % 7;
                    if (dayList[index] > 0) {
                        sb.append(getString(dayShortStrings[index]));
                        sb.append(", ");
                    }
                }
                // This branch always has at least one selected day, so a trailing ", " always
                // exists; two labels "A, B, " become "A, B".
                sb.delete(sb.lastIndexOf(","), sb.length());

                summaryText = getString(R.string.settings_scheduled_scan_selected_days,
                        sb.toString());

            } else {
                if (weekdaysSelected) {
                    summaryText = getString(R.string.settings_scheduled_scan_weekday);

                } else {
                    summaryText = getString(R.string.settings_scheduled_scan_weekend);
                }
            }


            //Time
            int time = mSettings.getScheduledScanSettings().getTimeMinutes();
            // getTimeMinutes is split into hour of day and minute, so 570 becomes 9:30. The time
            // is then formatted with the device's time format, so 12- or 24-hour display follows
            // the user's setting.
            cal.set(Calendar.HOUR_OF_DAY, time / 60);
            cal.set(Calendar.MINUTE, time % 60);
            java.text.DateFormat timeFormat = DateFormat.getTimeFormat(getContext());
            summaryText = getString(R.string.settings_scheduled_scan_desc_is_set, summaryText,
                    timeFormat.format(cal.getTime()));

        } else {
            summaryText = getString(R.string.settings_scheduled_scan_desc_not_set);

        }

        return summaryText;
    }

    /**
     * Request codes match those passed by the listeners: 1 for the file shield, 2 for the storage
     * scanner. On a grant the switch is turned on with the updating flag raised so the listener
     * skips; on a denial the settings prompt is shown now if resumed, or deferred to onResume.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (mFileShieldController.onPermissionsResult(permissions, grantResults)) {
                // Permissions granted
                fileShieldUpdating = true;
                mFileShield.setChecked(true);
                fileShieldUpdating = false;
            } else {
                // Permissions denied
                if (isResumed()) {
                    promptFileShieldPermission();
                } else {
                    fileShieldPermissionPending = true;
                }
            }
        } else if (requestCode == 2) {
            if (mStorageScannerController.onRequestPermissionsResult(permissions, grantResults)) {
                externalStorageUpdating = true;
                mExternalStorage.setChecked(true);
                externalStorageUpdating = false;
            } else {
                // Unlike the file shield, the storage switch is also forced off on denial, and
                // this call goes through the listener because externalStorageUpdating is false.
                mExternalStorage.setChecked(false);
                // Permissions denied
                if (isResumed()) {
                    promptStorageScannerPermission();
                } else {
                    externalStoragePermissionPending = true;
                }
            }
        }
    }

    private void promptFileShieldPermission() {
        if (!mFileShieldController.checkActivityPermissions(getActivity())) {
            if (!fileShieldPermissionPrompted) {
                // Posted to the view's message queue so the dialog appears after the current
                // callback returns. It is shown only when the permission check still fails and the
                // toggle-time check had not returned true.
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        PermissionUtils.showPermissionDialog(getActivity(),
                                getFragmentManager(),
                                null,
                                R.string.file_shield_dialog_permission_settings_text);
                    }
                });
            }
        }
    }

    private void promptStorageScannerPermission() {
        if (!mStorageScannerController.shouldShowPermissionRationale(this)) {
            if (!externalStoragePermissionPrompted) {
                // Same pattern for the storage scanner: the dialog is posted only when no
                // rationale should be shown now and none was reported at toggle time.
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        PermissionUtils.showPermissionDialog(getActivity(),
                                getFragmentManager(),
                                null,
                                R.string.storage_scanner_dialog_permission_settings_text);
                    }
                });
            }
        }
    }

    @Subscribe
    public void onAccessibilityServiceStateChanged(final AccessibilityServiceStateChangedEvent event) {
        // Acts only on Android M and later, when the service became enabled while an accessibility
        // enable was pending. It tries Chrome support, leaves chromeSupportPending set for
        // onResume if that fails, and relaunches the same activity with 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && event.isEnabled() && webShieldAccessibilityPending) {
            chromeSupportPending = !enableChromeSupport();
            ActivityLauncher.launchSameActivity(getActivity(), 19);
        }
        // Cleared on every event, so only the first event after a refusal can complete the enable.
        webShieldAccessibilityPending = false;
    }

    /**
     * Returns false and logs instead of throwing when the controller raises WebShieldException, so
     * callers can schedule a retry.
     */
    private boolean enableChromeSupport() {
        try {
            mWebShieldController.setEnabledChecked(true);
            return true;
        } catch (WebShieldException e) {
            FeatureTags.settings.error(e, "Can't enable Chrome browser support.");
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the binding from onCreateView and the mBus.b registration from onViewCreated; the
        // stream subscriptions from onCreate are disposed separately in onDestroy.
        super.onDestroyView();

        unbinder.unbind();

        mBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        scannerSummarySubscription.dispose();
        networkScanSubscription.dispose();
    }

    @Override
    protected String getScreenName() {
        return "settings_realtime";
    }
}
