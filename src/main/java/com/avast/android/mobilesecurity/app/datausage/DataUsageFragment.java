/*
 * Shows the per-app data usage screen and picks one of several view states: a setup prompt, a
 * phone-state permission request, an off prompt, a dual-SIM warning, or the usage list. On each
 * resume, computeViewState derives the state from settings, the READ_PHONE_STATE grant and SIM
 * data. Once the configuration and permission checks pass, it also binds DataUsageLoaderService,
 * and updateStateView then toggles the views and may request the permission. When the service
 * connects, this fragment registers as list and totals listener and asks for a refresh, so
 * onUsageListUpdated and onTotalsUpdated feed DataUsageAdapter. onStop unregisters and unbinds, so
 * every start binds again through computeViewState, and unlicensed users also get a feed loaded
 * into the adapter.
 */
package com.avast.android.mobilesecurity.app.datausage;

import static android.Manifest.permission.READ_PHONE_STATE;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppDataUsage;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DataInsightEvent;
import com.obvivik.tablet.billing.DataUsageSettingsChangedEvent;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.app.appinsights.ActionStateView;
import com.avast.android.mobilesecurity.app.datausage.fetch.DataUsageFetchService;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoader;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoaderService;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageSetupActivity;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageCancelNotificationService;
import com.avast.android.mobilesecurity.datausage.notification.DataUsageNotificationFactory;
import com.avast.android.mobilesecurity.feed.FeedLoader;
import com.avast.android.mobilesecurity.feed.FeedLoaderFactory;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.ui.view.BottomSheetLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as listener for adapter clicks, loader results and feed results; mState holds the current
 * VIEW_STATE_* value and is shared by the lifecycle callbacks, the menu handling and the
 * permission result.
 */
public class DataUsageFragment extends BaseFragment
        implements DataUsageAdapter.Listener, DataUsageLoader.UsageListListener, DataUsageLoader.TotalsListener, FeedLoader.Listener {

    /**
     * Evaluated once per process; the dual-SIM check in computeViewState runs only when this is
     * true.
     */
    private static final boolean SDK_PRE_N = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;

    @Inject
    ActivityRouter mActivityRouter;
    @Inject
    LicenseStatus mLicenseCheckHelper;
    @Inject
    FeedLoaderFactory mFeedLoaderFactory;
    @Inject
    EventBus mBus;
    @Inject
    DataUsageNotificationFactory mDataUsageNotificationFactory;
    @Inject
    AppSettings mSettings;
    @Inject
    Lazy<PermissionsMonitor> mSystemPermissionListenerManager;
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;
    @BindView(R.id.data_usage_apps)
    RecyclerView mDataUsageApps;
    @BindView(R.id.data_usage_content)
    View mContentView;
    @BindView(R.id.data_usage_apps_empty_view)
    View mEmptyView;
    @BindView(R.id.data_usage_without_apps_warning)
    View mUnableToShowAppsView;
    @BindView(R.id.data_usage_two_sim_bottom_sheet)
    BottomSheetLayout mWarningTwoSimCards;
    @BindView(R.id.data_usage_action_view)
    ActionStateView mActionStateView;
    /**
     * Set when the permission is denied while the fragment is not resumed, so onResume shows the
     * dialog later; onResume clears it every time.
     */
    private boolean mPendingPermissionDialog;
    private DataUsageAdapter mDataUsageAdapter;
    /**
     * True only between a successful bindService in computeViewState and the unbind in onStop,
     * which keeps computeViewState from binding twice.
     */
    private boolean mServiceBound = false;
    /**
     * Non-null only while the service is connected; cleared on disconnect and in onStop.
     */
    private DataUsageLoaderService.DataUsageBinder mLoaderBinder;
    /**
     * Created at most once per fragment instance on pre-N devices; a non-null value means this
     * instance has already compared the SIM snapshot with the stored one.
     */
    private TelephonyHelper mTelephonyHelper;
    /**
     * Stays at not configured until onResume computes the real state.
     */
    private int mState = VIEW_STATE_NOT_CONFIGURED;
    private Unbinder mUnbinder;
    /**
     * Captured right after the permission request so showPermissionDialog can tell whether the
     * system would show its own rationale.
     */
    private boolean mShouldShowPermissionRationale;

    /**
     * The order of these values matters: onUsageListUpdated drops updates for any state below
     * VIEW_STATE_OFF, so only OFF, DOUBLE_SIM and CONFIGURED accept list data.
     */
    private static final int VIEW_STATE_NOT_CONFIGURED = 0;
    private static final int VIEW_STATE_PERMISSION_MISSING = 1;
    private static final int VIEW_STATE_OFF = 3;
    private static final int VIEW_STATE_DOUBLE_SIM = 4;
    private static final int VIEW_STATE_CONFIGURED = 5;

    /**
     * Wires the bound loader back to this fragment so its results arrive through the listener
     * methods.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // A null binder leaves mLoaderBinder unset, so onStop skips listener removal and only
            // unbinds.
            if (service == null) {
                return;
            }
            mLoaderBinder = (DataUsageLoaderService.DataUsageBinder) service;
            mLoaderBinder.addListListener(DataUsageFragment.this);
            mLoaderBinder.addTotalsListener(DataUsageFragment.this);
            // Listeners are added before refresh so that the results of this refresh are delivered
            // here.
            mLoaderBinder.refresh();
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            mLoaderBinder = null;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // The adapter lives as long as the fragment and outlives view recreation; onViewCreated
        // attaches it and onDestroyView drops its ad adapter.
        this.mDataUsageAdapter = new DataUsageAdapter(getContext(), mSettings, this);

        // Asks DataUsageFetchService to schedule its fetch each time the fragment is created.
        DataUsageFetchService.scheduleFetch(getActivity());
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields through the application component.
        MobileSecurityApplication.from(requireContext()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_app_insights_data, container, false);
        // The Unbinder is kept for onDestroyView, which clears the bound view fields.
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected String getScreenName() {
        // No screen name comes from here; screens are tracked per state through trackScreen
        // instead.
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDataUsageApps.setAdapter(mDataUsageAdapter);
        mDataUsageApps.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataUsageApps.setItemAnimator(new DefaultItemAnimator());
        mDataUsageApps.addItemDecoration(new FeedShadowDecoration(requireContext()));

        // Acting on the dual-SIM warning un-hides the notification setting and forces the
        // configured state without reading SIM data again.
        mWarningTwoSimCards.setPrimaryActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataUsageFragment.this.mSettings.dataUsage().setNotificationHidden(false);
                mState = VIEW_STATE_CONFIGURED;
                updateStateView(mState);
            }
        });

        mWarningTwoSimCards.setPrimaryActionText(R.string.data_usage_two_sim_warn_action);
        mWarningTwoSimCards.setSecondaryActionText(null);

        // The empty view shows until the first list update from the loader decides otherwise.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        // Listeners are removed before unbinding so the service stops calling into a stopped
        // fragment; resetting mServiceBound lets computeViewState bind again on the next resume.
        if (mServiceBound) {
            if (mLoaderBinder != null) {
                mLoaderBinder.removeListListener(DataUsageFragment.this);
                mLoaderBinder.removeTotalsListener(DataUsageFragment.this);
                mLoaderBinder = null;
            }
            requireActivity().unbindService(mServiceConnection);
            mServiceBound = false;
        }

        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_app_insights_data, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Turn off shows whenever the user enabled data usage, and turn on only when it is
        // disabled and a cycle start is set; the settings item doubles as the setup entry while
        // not configured.
        menu.findItem(R.id.action_turn_off).setVisible(mSettings.dataUsage().isUserEnabled());
        menu.findItem(R.id.action_turn_on).setVisible(!mSettings.dataUsage().isUserEnabled() && !isNotConfigured());
        menu.findItem(R.id.action_package_settings).setTitle(isNotConfigured()
                ? R.string.app_insights_data_setup_action
                : R.string.data_usage_menu_settings);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_turn_on:
                setDataUsageEnabled(true);
                getTracker().trackEvent(new DataInsightEvent("turn_on_tapped_overflow"));
                return true;
            case R.id.action_turn_off:
                setDataUsageEnabled(false);
                getTracker().trackEvent(new DataInsightEvent("turn_off_tapped_overflow"));
                return true;
            case R.id.action_package_settings:
                // Leaving the off state before opening setup lets the next resume recompute the
                // state, because onResume otherwise keeps the off state.
                if (mState == VIEW_STATE_OFF) {
                    mState = computeViewState(mSettings.dataUsage().isUserEnabled());
                }
                openSetupActivity();
                getTracker().trackEvent(new DataInsightEvent(isNotConfigured() ? "set_up_tapped_overflow" : "settings_tapped_overflow"));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The threshold is applied again on every resume, so a limit changed in the setup screen
        // shows on return.
        mDataUsageAdapter.setThresholdLevel(getThreshold());

        // the off state set after a denied permission request is kept
        if (mState != VIEW_STATE_OFF) {
            // Recomputing here also binds the loader service again after onStop unbound it.
            mState = computeViewState(mSettings.dataUsage().isUserEnabled());
        }
        updateStateView(mState);

        // A dialog deferred by onRequestPermissionsResult is shown now that the fragment is
        // resumed; the flag is cleared in either case.
        if (mPendingPermissionDialog) {
            showPermissionDialog();
        }

        mPendingPermissionDialog = false;

        // Licensed users get no feed; otherwise a feed is created with this fragment as listener,
        // and its adapter arrives through onFeedSetAdapter.
        if (mLicenseCheckHelper.isLicensed()) {
            return;
        }

        mFeedLoaderFactory
                .create(this, 11)
                .load();
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        // Because the adapter outlives the view, its ad adapter reference is dropped together with
        // the view.
        mDataUsageAdapter.setAdAdapter(null);

        super.onDestroyView();
    }

    /**
     * A stored limit of -1 falls back to 90, for example -1 gives 90 while 75 passes through
     * unchanged.
     */
    private int getThreshold() {
        int threshold = mSettings.dataUsage().getLimit();
        if (threshold == -1) { // default
            threshold = 90;
        }
        return threshold;
    }

    /**
     * Configures the action view for the not-configured and off states and shows the content for
     * every other state, while the two-SIM sheet shows only for VIEW_STATE_DOUBLE_SIM. The
     * permission-missing state shows the content but requests READ_PHONE_STATE at once, and the
     * answer comes back in onRequestPermissionsResult under request code 20. The menu is
     * invalidated last so onPrepareOptionsMenu sees the new state.
     */
    private void updateStateView(final int viewState) {
        final boolean needsUpdateState;
        if (viewState == VIEW_STATE_NOT_CONFIGURED) {
            mActionStateView.setDescription(R.string.app_insights_data_setup_description);
            mActionStateView.setButtonText(R.string.app_insights_data_setup_action);
            mActionStateView.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    openSetupActivity();
                    getTracker().trackEvent(new DataInsightEvent("set_up_tapped_button"));
                }
            });
            needsUpdateState = true;
            trackScreen("app_insights_data_not_configured");
        } else if (viewState == VIEW_STATE_OFF) {
            mActionStateView.setDescription(R.string.app_insights_data_off_description);
            mActionStateView.setButtonText(R.string.app_insights_action_turn_on);
            mActionStateView.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    setDataUsageEnabled(true);
                    getTracker().trackEvent(new DataInsightEvent("turn_on_tapped_button"));
                }
            });
            needsUpdateState = true;
            trackScreen("app_insights_data_off");
        } else {
            needsUpdateState = false;
        }


        mActionStateView.setVisibility(needsUpdateState ? View.VISIBLE : View.GONE);
        mContentView.setVisibility(needsUpdateState ? View.GONE : View.VISIBLE);
        mWarningTwoSimCards.setVisibility(viewState == VIEW_STATE_DOUBLE_SIM ? View.VISIBLE : View.GONE);


        if (viewState == VIEW_STATE_PERMISSION_MISSING) {
            requestPermissions(new String[] { READ_PHONE_STATE }, 20);
            mShouldShowPermissionRationale = shouldShowRequestPermissionRationale(READ_PHONE_STATE);
        }

        requireActivity().invalidateOptionsMenu();
    }

    private void openSetupActivity() {
        // The first-run flag passed to setup is true while no cycle start is stored.
        mActivityRouter.open(getContext(), 76,
                SettingsDataUsageSetupActivity.createFirstRunArgs(isNotConfigured()));
    }

    /**
     * Turning off marks the notification hidden and has the factory take the period, limit and
     * today alerts down before the flag is saved. Turning on clears suppression and reschedules the cancel-notification
     * work. Either way a settings-changed event goes on the bus and the state is recomputed, so
     * enabling while unconfigured still yields VIEW_STATE_NOT_CONFIGURED.
     */
    private void setDataUsageEnabled(final boolean enabled) {
        if (!enabled) {
            mSettings.dataUsage().setNotificationHidden(true);
            mDataUsageNotificationFactory.cancelPeriodNotification();
            mDataUsageNotificationFactory.cancelLimitNotification();

            mDataUsageNotificationFactory.cancelTodayNotification();
        }
        mSettings.dataUsage().setEnabled(enabled);

        if (enabled) {
            mSettings.dataUsage().setSuppressed(false);
            DataUsageCancelNotificationService.scheduleAll(getContext(), mSettings);
        }
        mBus.post(new DataUsageSettingsChangedEvent());

        mState = computeViewState(enabled);
        updateStateView(mState);
    }

    @Override
    public void onUsageListUpdated(final List<AppDataUsage> usageItems) {
        // Updates that arrive while the screen is not configured or the permission is missing are
        // dropped.
        if (mState < VIEW_STATE_OFF) {
            return;
        }

        final boolean empty = usageItems.isEmpty();
        // A list holding only this app's own package counts as being unable to read other apps,
        // and the adapter then gets an empty list. For example, a single item for this app gives
        // unableToFetchApps true and empty false, so the warning shows with neither the empty view
        // nor any rows.
        final boolean unableToFetchApps = (usageItems.size() == 1 && usageItems.get(0).getPackageName().equals(requireContext().getPackageName()));
        mUnableToShowAppsView.setVisibility(unableToFetchApps ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (unableToFetchApps) {
            mDataUsageAdapter.setItems(Collections.<AppDataUsage> emptyList());
        } else {
            mDataUsageAdapter.setItems(usageItems);
        }
    }

    @Override
    public void onTotalsUpdated(long bytesRx, long bytesTx) {
        // A value of -1 is shown as zero bytes; only received bytes reach the adapter, and bytesTx
        // is not used.
        if (bytesRx == -1) {
            mDataUsageAdapter.setUsedBytes(0);
        } else {
            mDataUsageAdapter.setUsedBytes(bytesRx);
        }
    }

    /**
     * Checks run in priority order: missing cycle start, then missing permission, then disabled,
     * then dual SIM. Binding the loader sits between the permission check and the enabled check,
     * so a configured screen that is off still binds. Callers store the result in mState.
     */
    private int computeViewState(final boolean enabled) {
        if (isNotConfigured()) {
            return VIEW_STATE_NOT_CONFIGURED;
        }

        if (!PermissionUtils.isPermissionGranted(getContext(), READ_PHONE_STATE)) {
            return VIEW_STATE_PERMISSION_MISSING;
        }

        if (!mServiceBound) {
            // The service is started only if enabled, but BIND_AUTO_CREATE creates it for the bind
            // anyway; mServiceBound records whether bindService succeeded.
            DataUsageLoaderService.startIfEnabled(getAppContext(), mSettings);
            final Intent bindIntent = new Intent(getActivity(), DataUsageLoaderService.class);
            mServiceBound = requireActivity().bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }

        if (!enabled) {
            return VIEW_STATE_OFF;
        }

        // SIM data is read once per fragment instance and compared with the stored snapshot, which
        // is overwritten at once. A change is therefore reported only on the first comparison
        // unless needsSimRefresh is set. DOUBLE_SIM needs both slots active and both IDs readable.
        if (SDK_PRE_N) {
            boolean anyChange = false;
            if (mTelephonyHelper == null) {
                // getInstance returns a process-wide helper, and passing true makes it read all
                // SIM data again now.
                mTelephonyHelper = TelephonyHelper.getInstance((TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE), true);
                final String currentSimData = mTelephonyHelper.toString();
                // toString covers both IDs and both active flags, so any difference in them counts
                // as a change.
                anyChange = !currentSimData.equals(mSettings.dataUsage().getLastSimInfo());
                mSettings.dataUsage().setLastSimInfo(currentSimData);
            }

            if ((anyChange || mSettings.dataUsage().needsSimRefresh())) {
                if (mTelephonyHelper.hasActiveSims() && mTelephonyHelper.hasSimIds()) {
                    return VIEW_STATE_DOUBLE_SIM;
                }
            }
        }

        return VIEW_STATE_CONFIGURED;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // The request code must match the 20 used in updateStateView.
        if (requestCode == 20) {
            if (PermissionUtils.wasPermissionGranted(getContext(), READ_PHONE_STATE, permissions, grantResults)) {
                // A grant also enables data usage and reschedules the cancel-notification work
                // before recomputing the state, which can now bind the loader.
                mSettings.dataUsage().setEnabled(true);
                DataUsageCancelNotificationService.scheduleAll(getContext(), mSettings);
                mState = computeViewState(mSettings.dataUsage().isUserEnabled());
            } else {
                // stay off so the permission is not requested again on resume
                mState = VIEW_STATE_OFF;
                // A dialog needs a resumed fragment; otherwise onResume shows it later through
                // mPendingPermissionDialog.
                if (isResumed()) {
                    showPermissionDialog();
                } else {
                    mPendingPermissionDialog = true;
                }
            }
        }
    }

    private boolean isNotConfigured() {
        // A cycle start of -1 means setup has not been done.
        return mSettings.dataUsage().getCycleStart() == -1;
    }

    private void showPermissionDialog() {
        // The dialog is skipped while the system would show a rationale, whether checked now or
        // captured right after the request.
        if (shouldShowRequestPermissionRationale(READ_PHONE_STATE) || mShouldShowPermissionRationale) {
            return;
        }

        PermissionUtils.showPermissionDialog(getContext(), getFragmentManager(),
                R.string.notification_data_usage_no_permission_title,
                R.string.data_usage_dialog_permission_text);
    }

    private void trackScreen(String screenNameId) {
        // Empty names are ignored; otherwise the screen goes to both the tracker and Firebase
        // Analytics.
        if (TextUtils.isEmpty(screenNameId)) {
            return;
        }
        getTracker().trackScreen(screenNameId);
        mFirebaseAnalytics.setCurrentScreen(requireActivity(), screenNameId, null);
    }

    ///// LISTENERS /////

    @Override
    public void onAdapterLoaded(@NonNull FeedCardRecyclerAdapter adapter) {
        // The feed adapter from the loader started in onResume is handed to the usage adapter.
        mDataUsageAdapter.setAdAdapter(adapter);
    }

    @Override
    public void onFeedLoaded() {
        mDataUsageAdapter.showAd();
    }

    @Override
    public void onHeaderClick() {
        mActivityRouter.open(getContext(), 75);
    }

    @Override
    public void onAppClick(final String packageName) {
        final FragmentActivity activity = requireActivity();
        // Only installed packages open the detail screen, with the package passed under
        // "package_name"; others get a toast.
        if (PackageUtils.isPackageInstalled(activity, packageName)) {
            Bundle args = new Bundle();
            args.putString("package_name", packageName);
            mActivityRouter.open(activity, 11, args);
        } else {
            Toast.makeText(activity, R.string.app_insights_app_not_installed_message, Toast.LENGTH_LONG).show();
        }
    }

}
