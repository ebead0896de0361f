/*
 * Shows the power-save screen: a RecyclerView with the PowerSaveHeader view wrapped together with
 * feed cards, a battery-saver bottom sheet and an upgrade menu entry. If cached feed data for the
 * resolved id is still current it is shown at once. Otherwise a FeedListener waits for the load,
 * then puts the feed's adapter inside the header wrapper. The header reports cancellation through
 * onCancelled, which shows the write-settings permission dialog. A positive answer opens system
 * settings under a PermissionsMonitor watch, and the grant turns auto power save on and relaunches
 * the activity.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.obvivik.tablet.billing.DialogCallback;
import com.obvivik.tablet.billing.DialogCancelListener;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.PermissionDialogEvent;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.AppInstalledEvent;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedData;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionGrantedListener;
import com.avast.android.mobilesecurity.antitheft.permissions.PermissionsMonitor;
import com.avast.android.mobilesecurity.app.feed.FeedLoadListener;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.results.ShadowBackgroundDecoration;
import com.avast.android.mobilesecurity.app.subscription.PurchaseActivity;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.ActivityLauncher;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.view.HeaderAdapterWrapper;
import com.avast.android.ui.view.BottomSheetLayout;

import dagger.Lazy;

import javax.inject.Inject;

public class PowerSaveFragment extends ToolbarFragment implements DialogListener, DialogCancelListener, DialogResultListener, DialogCallback, PermissionGrantedListener, PowerSaveHeader.PowerSaveHeaderListener {

    /**
     * Set by PowerSaveActivity.createIntentWithAutoEnable and read in onCreate.
     */
    public static final String ARG_TURN_ON_WHEN_DONE = "power_save_turn_off";
    /**
     * Marks this fragment's permission dialog in the shared dialog callbacks; other ids are
     * ignored.
     */
    private static final int SYS_PERMISSION_DIALOG_ID = 1234;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    Lazy<Feed> mFeed;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    Lazy<LicenseStatus> mLicenseCheckHelper;

    @Inject
    EventBus mBus;

    @Inject
    PowerSaveController mPowerSaveController;

    @Inject
    Lazy<Tracker> mTracker;

    @Inject
    PowerSavePermissionHelper mPowerSavePermissionHelper;

    @Inject
    Lazy<PermissionsMonitor> mSystemPermissionListenerManager;

    @Inject
    FeedIdResolver mFeedIdResolver;

    @BindView(R.id.power_save_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.power_save_bottom_sheet)
    BottomSheetLayout mBottomSheet;

    @BindView(R.id.power_save_overlay)
    View mOverlay;

    /**
     * header and adapter are built in onViewCreated and released in onDestroyView. onResume,
     * onPause and the feed callbacks assume they exist.
     */
    private PowerSaveHeader header;
    private HeaderAdapterWrapper adapter;
    private Unbinder unbinder;

    /**
     * feedId is resolved again on every onStart. feedData is reset on each request so the next
     * showFeedData installs a fresh adapter. feedListener is created once and reused.
     */
    private String feedId;
    private FeedData feedData;
    private FeedListener feedListener;

    @Override
    protected String getTitle() {
        return getString(R.string.power_save_title);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getContext()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // getBoolean defaults to false, so a missing key leaves the controller untouched.
        if (arguments != null && arguments.getBoolean(ARG_TURN_ON_WHEN_DONE)) {
            // turn the feature off every time the fragment is opened when this argument is set to true
            if (mPowerSaveController.isEnabled()) {
                mPowerSaveController.deactivate(true);
            }
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_power_save, container, false);
        // The returned Unbinder is released in onDestroyView, which clears the three bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header must exist before onStart's loadFeed wraps feed data around it and before
        // onResume calls header.onResume.
        setupRecyclerView();
        setupBottomSheet();
    }

    private void setupRecyclerView() {
        FragmentActivity context = getActivity();
        mRecyclerView.addItemDecoration(new ShadowBackgroundDecoration(context));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        // The header receives the controller, permission helper, mBus and tracker directly and
        // calls back into this fragment as its listener.
        header = new PowerSaveHeader(LayoutInflater.from(getActivity()), mRecyclerView, this
            , mActivityRouter, mPowerSaveController, mPowerSavePermissionHelper, mBus, mTracker.get());
        // The wrapper starts with no inner adapter; showFeedData supplies one once feed data
        // exists.
        adapter = new HeaderAdapterWrapper(mRecyclerView, header.getView(), null);
        mRecyclerView.setAdapter(adapter);
    }

    private void setupBottomSheet() {
        mBottomSheet.setAction(R.string.power_save_battery_saver_warning_action, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageUtils.launchApp(getContext(), "com.avast.android.batterysaver");
            }
        });
    }

    private void updateBottomSheetVisibility() {
        // The sheet and its overlay always change together. Both are visible only when
        // BuildFlavor.isAvastBrand() is true and PackageUtils.isPackageOrDebugInstalled reports
        // the battery-saver package.
        if (BuildFlavor.isAvastBrand() && PackageUtils.isPackageOrDebugInstalled(getContext(),
            "com.avast.android.batterysaver")) {
            mBottomSheet.setVisibility(View.VISIBLE);
            mOverlay.setVisibility(View.VISIBLE);
        } else {
            mBottomSheet.setVisibility(View.GONE);
            mOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop under the same flavor check. The @Subscribe install and
        // uninstall handlers therefore run only between onStart and onStop.
        if (BuildFlavor.isAvastBrand()) {
            mBus.register(this);
        }
        loadFeed();
    }

    private void loadFeed() {
        feedId = mFeedIdResolver.getFeedId(6);
        requestFeed();
    }

    private void requestFeed() {
        Feed feed = mFeed.get();
        // Clearing feedData makes showFeedData fetch data and install a new adapter instead of
        // only notifying the old one.
        feedData = null;
        // When cached data is still valid no listener is added and the data is shown right away.
        if (!feed.needsReload(feedId, null)) {
            FeatureTags.feed.debug("Not need to reload feed for " + feedId);
            showFeedData();
        } else {
            // One listener instance is reused; it removes itself once its feed finishes loading.
            if (feedListener == null) {
                feedListener = new FeedListener();
            }
            // The listener is added before load starts, so a quick completion is not missed.
            feed.addOnFeedStatusChangeListener(feedListener);
            mFeed.get().load(feedId);
        }
    }

    private void showFeedData() {
        // The first call after a request fetches data and replaces the wrapped adapter, and a null
        // result leaves the wrapper unchanged. A call with data already present only refreshes the
        // existing adapter.
        if (feedData == null) {
            feedData = mFeed.get().getFeedData(feedId, null);
            if (feedData != null) {
                adapter.setWrappedAdapter((RecyclerView.Adapter) feedData.createAdapter(getActivity()));
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_themed, menu);
        MenuItem item = menu.findItem(R.id.action_upgrade);
        UpgradeButton upgradeButton = (UpgradeButton) item.getActionView().findViewById(R.id.menu_upgrade_button);
        upgradeButton.updateUpgradeIcon(true);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIabHandler.launchPurchase(getActivity(), PurchaseActivity.buildExtras("PURCHASE_POWER_SAVE_UPGRADE_BADGE", "power_save"));
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (mLicenseCheckHelper.get().isLicensed()) {
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBottomSheetVisibility();
        // Visibility is checked again on every resume, since the package may have changed while
        // the screen was away. This also covers builds where the install handlers are not
        // registered.
        header.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        header.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (BuildFlavor.isAvastBrand()) {
            mBus.unregister(this);
        }
        // onStart requests the feed again and re-adds the listener.
        if (feedListener != null) {
            mFeed.get().removeOnFeedStatusChangeListener(feedListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Adapter and header are released together with the view; the next onViewCreated builds
        // them again.
        adapter.onDestroy();
        header.onDestroyView();
        // unbinder stays null if onCreateView never ran to the bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The permission watch ends in onDestroy rather than onStop, because the user is in system
        // settings while it must keep watching.
        disablePermissionListener();
    }

    @Override
    protected String getScreenName() {
        return "power_save";
    }

    @Override
    public void onCancelled() {
        // The header's cancel callback is the only caller of the permission dialog in this class.
        requestSystemPermission();
    }

    /**
     * Show a dialog to prompt the user for the system permission.
     */
    private void requestSystemPermission() {
        mPowerSavePermissionHelper.showWriteSettingsDialog(this, SYS_PERMISSION_DIALOG_ID);

        // report that we showed a system settings permission dialog
        mTracker.get().trackEvent(new PermissionDialogEvent("power_save", "shown",
            "system_settings_"));
    }

    @Override
    public void onNegativeButtonClicked(int dialogId) {
        // Dismiss and cancel only track the event here; the screen stays open.
        if (dialogId == SYS_PERMISSION_DIALOG_ID) {
            // report that we dismissed a system settings permission dialog
            mTracker.get().trackEvent(new PermissionDialogEvent("power_save", "dismissed",
                "system_settings_"));
        }
    }

    @Override
    @TargetApi(23)
    public void onPositiveButtonClicked(int dialogId) {
        // The listener is registered before settings open, so the grant is caught while this
        // fragment is stopped.
        if (dialogId == SYS_PERMISSION_DIALOG_ID) {
            // report that we tapped on positive button in system settings permission dialog
            mTracker.get().trackEvent(new PermissionDialogEvent("power_save", "tapped",
                "system_settings_"));

            // start app permission activity
            enablePermissionListener();
            mPowerSavePermissionHelper.openWriteSettingsScreen(getContext());

            String appName = mLicenseCheckHelper.get().isLicensed() ? getString(R.string.app_name_pro) : getString(R.string.app_name);
            Toast.makeText(getContext(), getString(R.string.system_permission_toast_text, appName),
                Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDialogCancelled(int dialogId) {
        if (dialogId == SYS_PERMISSION_DIALOG_ID) {
            // report that we dismissed a system settings permission dialog
            mTracker.get().trackEvent(new PermissionDialogEvent("power_save", "dismissed",
                    "system_settings_"));
        }
    }

    @Override
    public void onPermissionGranted() {
        // The monitor is released before auto power save is enabled and the activity relaunched
        // with 64, the value PowerSaveActivity passes to IntentFactory.
        disablePermissionListener();

        // enable auto power save, the switch that asked for the permission
        mPowerSaveController.setAutoSaveEnabled(true);

        // launch this activity again
        ActivityLauncher.launchSameActivity(getActivity(), 64);
    }

    /**
     * Called on API >= 23. Starts listening for permission granted.
     */
    private void enablePermissionListener() {
        // Registration needs API 23, matching onPositiveButtonClicked's TargetApi. On older versions no
        // granted listener is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsMonitor manager = mSystemPermissionListenerManager.get();
            manager.setGrantedListener(this);
            manager.startWatching(AppOpsManager.OPSTR_WRITE_SETTINGS);
        }
    }

    private void disablePermissionListener() {
        // Teardown runs from API 19, a wider range than registration, and onDestroy always calls
        // it. stopWatching may therefore run when nothing was watched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PermissionsMonitor manager = mSystemPermissionListenerManager.get();
            manager.stopWatching();
            manager.setGrantedListener(null);
        }
    }

    @Subscribe
    public void onAppInstalled(AppInstalledEvent event) {
        // Only the battery-saver package affects the sheet; other install events are ignored.
        if ("com.avast.android.batterysaver".equals(event.getPackageName())) {
            updateBottomSheetVisibility();
        }
    }

    @Subscribe
    public void onAppUninstalled(AppUninstalledEvent event) {
        if ("com.avast.android.batterysaver".equals(event.getPackageName())) {
            updateBottomSheetVisibility();
        }
    }

    private class FeedListener extends FeedLoadListener {
        @Override
        public void onLoadFinished(String feedId, boolean cacheOnly) {
            // Loads of other feed ids can reach this listener, so only the current feedId is
            // handled.
            if (PowerSaveFragment.this.feedId.equals(feedId)) {
                mFeed.get().removeOnFeedStatusChangeListener(this);
                // The load may finish after the fragment is detached. The listener is still
                // removed, but no view work is done.
                if(isAdded()) {
                    showFeedData();
                }
            }
        }

        @Override
        public void onLoadFailed(String feedId) {
            // On failure the listener stays registered, so a later successful load of the same id
            // can still show its data.
            if (PowerSaveFragment.this.feedId.equals(feedId)) {
                FeatureTags.feed.error("Failed to load feed: " + feedId);
            }
        }
    }
}
