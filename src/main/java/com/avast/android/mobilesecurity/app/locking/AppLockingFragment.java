/*
 * Shows the app-locking screen: a switch that turns locking on or off, a list of apps from a
 * loader, a PIN lock view over the screen while locking is active, and a bottom sheet that warns
 * about required setup or upgrades. onCreate restores saved flags and reads the activate request,
 * onViewCreated builds the adapter, warning sheet and switch, and onActivityCreated starts the
 * loader. onStart chooses the lock view and warning sheet and may turn the switch on, onResume
 * refreshes the switch, and onPause and onStop send tracking events. The warning flags are shared
 * by onStart, the sheet's click handlers and updateWarningSheet.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccountRecoveryHelper;
import com.obvivik.tablet.billing.AppLockActivationEvent;
import com.obvivik.tablet.billing.AppLockAverageAppsEvent;
import com.obvivik.tablet.billing.AppLockDeactivatedEvent;
import com.obvivik.tablet.billing.AppLockUnsupportedDeviceEvent;
import com.obvivik.tablet.billing.AppLockedEvent;
import com.obvivik.tablet.billing.AppLockingEnabledChangedEvent;
import com.obvivik.tablet.billing.AppLockingItem;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.UsageAccessUtils;
import com.obvivik.tablet.billing.StateChangeListener;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.applocking.AppLockController;
import com.avast.android.mobilesecurity.applocking.db.dao.AppLockingDao;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.AppIconLoader;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.mobilesecurity.util.ViewSetters;
import com.avast.android.mobilesecurity.view.LockView;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.view.BottomSheetLayout;
import com.avast.android.ui.view.SwitchBar;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class AppLockingFragment extends ToolbarFragment implements LoaderManager.LoaderCallbacks<List<AppLockingItem>>,
        DialogResultListener,
        AppLockingAdapter.LockRequiredListener,
        LockView.UnlockListener {

    /**
     * Read from the fragment arguments in onCreate and from new-intent extras in onExtrasReady;
     * both land in mActivateOnStart.
     */
    public static final String ARG_ACTIVATE_ON_START = "arg_activate_on_start";

    private static final String STATE_CHANGING_ORIENTATION = "CHANGING_ORIENTATION_CONFIGURATION_KEY";

    private static final String STATE_LOCK_VIEW_SHOWN = "LOCK_VIEW_STATE_KEY";

    private static final String STATE_UPGRADE_TO_PRO_WARNING_CLOSED = "upgrade_to_pro_warning_closed";

    @Inject
    StateChangeListener mAppLockingActivationHelper;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    AppLockController mAppLocking;

    @Inject
    Tracker mTracker;

    @Inject
    AppLockingDao mDao;

    @Inject
    AppSettings mSettings;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    EventBus mBus;

    @Inject
    KillSwitch mKillswitchOperator;

    @Inject
    NotificationCenter mNotificationManager;

    @Inject
    AccountRecoveryHelper mPinResetAccountHandler;

    @BindViews({R.id.applocking_overlay_hint_text_container, R.id.applocking_overlay_hint_arrow})
    List<View> mOverlayContents;

    @BindView(R.id.applocking_switch_bar)
    SwitchBar mSwitchBar;

    @BindView(R.id.applocking_apps)
    RecyclerView mAppLockingApps;

    @BindView(R.id.applocking_progress)
    View mProgress;

    @BindView(R.id.applocking_warning_bottom_sheet)
    BottomSheetLayout mWarningBottomSheetLayout;

    @BindView(R.id.applocking_overlay)
    ViewGroup mOverlay;

    @BindView(R.id.applocking_pin)
    LockView mLockView;

    private AppLockingAdapter mAdapter;

    /**
     * Saved on rotation so that a PIN view that was showing is shown again rather than skipped.
     */
    private boolean mLockViewShown;

    /**
     * True only right after a rotation that happened while the PIN view was hidden; updateLockView
     * then skips the PIN once and clears the flag.
     */
    private boolean mChangingOrientation;

    /**
     * Set by checkNeedsSetup when prerequisites are missing; it selects the setup sheet, which
     * takes precedence over the upgrade sheets.
     */
    private boolean mWarningRequired;

    /**
     * Requests an upgrade or force-upgrade sheet; set by prepareWarningForSetup and
     * computeWarningState, cleared by the sheet's close button.
     */
    private boolean mShowWarning;

    /**
     * Records that the user closed the upgrade sheet, so onStart does not prepare it again; it is
     * kept in the saved state.
     */
    private boolean mUpgradeWarningClosed;

    private Unbinder mUnbinder;

    /**
     * Baseline for onStop, which sends an activation event only when the active state differs from
     * it.
     */
    private boolean mLockingEnabledAtCreate;

    /**
     * A one-shot request: onStart acts on it and then clears it.
     */
    private boolean mActivateOnStart;

    /**
     * Names of the packages locked in the first loader result; stays null until that result
     * arrives and is the baseline for reportLockingChanges.
     */
    private Set<String> mLockedPackages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remember the initial locking state to report any changes at stop
        mLockingEnabledAtCreate = mAppLocking.isAppLockingActive();

        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(STATE_LOCK_VIEW_SHOWN)) {
                mLockViewShown = savedInstanceState.getBoolean(STATE_LOCK_VIEW_SHOWN);
            }
            if (savedInstanceState.containsKey(STATE_CHANGING_ORIENTATION)) {
                // don't allow changing orientation if PIN locker was showing
                mChangingOrientation = !mLockViewShown && savedInstanceState.getBoolean(STATE_CHANGING_ORIENTATION);
            }
            // A missing key reads as false, so a first start never counts as dismissed.
            mUpgradeWarningClosed = savedInstanceState.getBoolean(STATE_UPGRADE_TO_PRO_WARNING_CLOSED);
        }
        final Bundle args = getArguments();
        if (args != null) {
            mActivateOnStart = args.getBoolean(ARG_ACTIVATE_ON_START);
        }
    }

    @Override
    public void onExtrasReady(Bundle extras) {
        if (extras != null) {
            // A null bundle leaves the previous request in place; onStart reads and clears the
            // flag.
            mActivateOnStart = extras.getBoolean(ARG_ACTIVATE_ON_START);
        }
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_applocking, container, false);
        // The unbinder is released in onDestroyView, which clears the bound view fields.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter needs mDao and the list view before the layout manager and item animator are
        // attached.
        mAdapter = new AppLockingAdapter(mDao, mAppLockingApps, this);
        mAppLockingApps.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAppLockingApps.setAdapter(mAdapter);
        mAppLockingApps.setItemAnimator(new DefaultItemAnimator());

        setupWarningSheet();
        setupSwitchBar();
    }

    private void setupWarningSheet() {
        mWarningBottomSheetLayout.setPrimaryAction(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes both flags so the handler can tell the setup sheet from an upgrade sheet.
                mAppLockingActivationHelper.onStateChanged(mShowWarning, mWarningRequired);
            }
        });

        mWarningBottomSheetLayout.setSecondaryAction(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // this has to be an upgrade warning sheet, as the other one doesn't have a secondary button
                mShowWarning = false;
                // Marks the sheet as dismissed so onStart does not prepare it again, including
                // after a rotation.
                mUpgradeWarningClosed = true;

                updateWarningSheet();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_themed_settings, menu);
        MenuItem item = menu.findItem(R.id.action_upgrade);
        UpgradeButton upgrade = (UpgradeButton) item.getActionView().findViewById(R.id.menu_upgrade_button);
        // The upgrade button leads to a purchase tagged with the toolbar origin, separate from the
        // dialog origin used in onPositiveButtonClicked.
        upgrade.updateUpgradeIcon(true);
        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_APP_LOCKING_TOOLBAR");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                mActivityRouter.open(getActivity(), 73, null);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Licensed users get no upgrade action, so it is both hidden and disabled.
        if (mLicenseCheckHelper.isLicensed()) {
            // hide upgrade menu item when licensed
            MenuItem item = menu.findItem(R.id.action_upgrade);
            item.setVisible(false);
            item.setEnabled(false);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.locking_title);
    }

    private void setupSwitchBar() {
        // Sets the initial switch state before the listener is attached, so this first update does
        // not run the listener's side effects.
        updateSwitchState();
        mSwitchBar.setOnCheckedChangeListener(new SwitchBar.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchBar switchView, boolean isChecked) {
                // The stored setting is the inverse of the switch: unchecked means disabled by the
                // user.
                mSettings.getAppLockingSettings().setDisabledByUser(!isChecked);
                mAppLocking.setAppLockingEnabled(isChecked);
                mAppLocking.disableSelfLocking();
                // The overlay covers the list while locking is off, matching the rule in
                // updateSwitchState.
                mOverlay.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                if (!isChecked) {
                    mTracker.track(new AppLockDeactivatedEvent("user_deactivated"));
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // show progress until data is loaded
        ViewAnimations.fadeIn(mProgress);
        // start loading the apps
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mBus.register(this);

        // On an unsupported device, nothing below runs, and mActivateOnStart is left as it was.
        if (showUnsupportedDialog()) {
            // if dialog is shown we don't have to do anything else
            return;
        }

        updateLockView();
        // Cleared before the branches below, because only checkNeedsSetup sets it again.
        mWarningRequired = false;

        // With locked apps, the upgrade sheet is prepared only when no setup is needed and the
        // user has not closed it. Without locked apps, computeWarningState runs first and setup is
        // checked only if it returns false. Example: no locked apps and a valid license gives
        // mShowWarning true and mWarningRequired false, so updateWarningSheet shows the
        // force-upgrade sheet.
        if (mAppLocking.hasLockedApps()) {
            if (!checkNeedsSetup() && !mUpgradeWarningClosed) {
                prepareWarningForSetup();
            }
        } else {
            if (!computeWarningState()) {
                checkNeedsSetup();
            }
        }

        updateWarningSheet();

        // update state
        if (mActivateOnStart && !mAppLocking.isAppLockingActive() && mAppLocking.canEnableAppLocking()) {
            mSwitchBar.setChecked(true);
        }
        mActivateOnStart = false;
    }

    private boolean showUnsupportedDialog() {
        // app locking is not supported on this device
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && UsageAccessUtils.isAppLockingUnsupported(getActivity())) {
            // if dialog is already shown, do nothing
            if (getFragmentManager().findFragmentByTag("applocking_not_supported_dialog") == null) {
                DialogFactory.createBuilder(getContext(), getFragmentManager())
                        .setTitle(R.string.locking_not_supported_dialog_title)
                        .setMessage(R.string.locking_not_supported_dialog_message)
                        .setPositiveButtonText(R.string.locking_not_supported_dialog_positive)
                        .setTargetFragment(this, 1)
                        .setTag("applocking_not_supported_dialog")
                        .setCancelable(false)
                        .setCancelableOnTouchOutside(false)
                        .show();
            }
            // Returns true even when the dialog already exists, so onStart keeps skipping its
            // other work.
            return true;
        } else {
            return false;
        }
    }

    private boolean checkNeedsSetup() {
        // enable when all prerequisites are satisfied
        if (mAppLocking.canEnableAppLocking()) {
            mWarningRequired = false;
        } else {
            // otherwise check which conditions we have to handle
            mWarningRequired = !mAppLocking.getPrerequisiteFailures().isEmpty();
        }
        return mWarningRequired;
    }

    private void prepareWarningForSetup() {
        // When the condition fails, mShowWarning keeps its earlier value; when it holds, a
        // previous dismissal is undone.
        if (mAppLocking.hasAllAppsUnlocked() && !mAppLocking.isLicenseExpiredOrTrialOver()) {
            mShowWarning = true;
            mUpgradeWarningClosed = false;
        }
    }

    private boolean computeWarningState() {
        // True while the license or trial is still valid, or whenever the kill switch is enabled;
        // the dismissal flag is always reset here.
        mShowWarning = !mAppLocking.isLicenseExpiredOrTrialOver() || mKillswitchOperator.isEnabled();
        mUpgradeWarningClosed = false;
        return mShowWarning;
    }

    private void updateWarningSheet() {
        // Exactly one of the warning sheet and the overlay hint views is visible at a time.
        if (mWarningRequired || mShowWarning) {
            // Show warning sheet
            if (mWarningRequired) {
                // setup is required before app locking can be enabled
                mWarningBottomSheetLayout.setIcon(R.drawable.ic_info_dark_24);
                mWarningBottomSheetLayout.setTitleText(R.string.locking_setup_required_warning_title);
                mWarningBottomSheetLayout.setSubtitleText(R.string.locking_setup_required_warning_message);
                mWarningBottomSheetLayout.setPrimaryActionText(R.string.locking_setup_required_warning_action);
                mWarningBottomSheetLayout.setSecondaryActionText(null);
            } else if (mAppLocking.hasLockedApps()) {
                // Upgrade warning
                mWarningBottomSheetLayout.setTitleText(null);
                mWarningBottomSheetLayout.setSubtitleText(R.string.locking_upgrade_to_pro_explanation);
                mWarningBottomSheetLayout.setPrimaryActionText(R.string.locking_upgrade_to_pro_label);
                mWarningBottomSheetLayout.setSecondaryActionText(R.string.locking_upgrade_to_pro_close);
            } else {
                mWarningBottomSheetLayout.setTitleText(R.string.locking_force_upgrade_box_title);
                mWarningBottomSheetLayout.setSubtitleText(R.string.locking_force_upgrade_box_message);
                mWarningBottomSheetLayout.setPrimaryActionText(R.string.locking_force_upgrade_box_action);
                mWarningBottomSheetLayout.setSecondaryActionText(null);
            }

            mWarningBottomSheetLayout.setVisibility(View.VISIBLE);
            ButterKnife.apply(mOverlayContents, ViewSetters.visibilitySetter, View.GONE);
        } else {
            // Hide warning sheet and show the overlay hints
            mWarningBottomSheetLayout.setVisibility(View.GONE);
            ButterKnife.apply(mOverlayContents, ViewSetters.visibilitySetter, View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        updateSwitchState();
        trackScreenIfNeeded();
        // the migration notification is no longer needed once the screen was shown
        mNotificationManager.cancel(4444, R.id.notification_migration_applocking);
        android.support.v4.app.ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    private void updateSwitchState() {
        boolean isActive = mAppLocking.isAppLockingActive();
        boolean canActivate = mAppLocking.canEnableAppLocking();

        // The switch reads as on only when locking is active and can be enabled, and it is
        // disabled while prerequisites are missing, so the user cannot toggle it then.
        mSwitchBar.setCheckedWithoutListener(isActive && canActivate);
        mSwitchBar.setEnabled(canActivate);

        mOverlay.setVisibility((isActive && canActivate) ? View.GONE : View.VISIBLE);

        updateSwitchLabel();
    }

    private void updateSwitchLabel() {
        int daysLeft = mLicenseCheckHelper.getTrialDaysLeft();
        // Example: a trial with 3 days left shows the plural counter for 3; with 0 days left the
        // code falls through to the licensed and expired checks.
        if (daysLeft > 0 && mLicenseCheckHelper.isInTrial()) {
            mSwitchBar.setLabel(getResources().getQuantityString(R.plurals.drawer_trial_counter, daysLeft, daysLeft));
        } else if (mLicenseCheckHelper.isLicensed()) {
            mSwitchBar.setLabel(getString(R.string.switch_bar_label_pro));
        } else if (mLicenseCheckHelper.isExpired() && mLicenseCheckHelper.isTrialAvailable()) {
            mSwitchBar.setLabel(getString(R.string.switch_bar_label_expired));
        } else {
            // if no other applies, hide switch bar label view
            mSwitchBar.setLabel("");
        }
    }

    @SuppressLint("NewApi")
    private void updateLockView() {
        // The PIN view is shown when locking can be enabled and is active, this app's own package
        // is not marked locked in mDao, and the screen has not just rotated.
        if (mAppLocking.canEnableAppLocking() &&
                mAppLocking.isAppLockingActive() &&
                !mDao.isLocked(getActivity().getPackageName()) &&
                !mChangingOrientation) {
            mLockView.show(this, true, getAppContext().getPackageName());
            mLockView.setVisibility(View.VISIBLE);
            mLockViewShown = true;
        } else {
            hideLockView();
            // Consumes the post-rotation skip, so only one start after a rotation goes without the
            // PIN.
            mChangingOrientation = false;
        }
    }

    private void hideLockView() {
        mLockView.setVisibility(View.GONE);
        mLockViewShown = false;
    }

    @Override
    public void onNavigationClicked() {
        // pin unlocked, can end the activity
        closeFragment();
    }

    @Override
    public void onUnlockResult(boolean success, String packageName, String password) {
        // When recovery starts, the lock view stays up until onActivityResult hides it.
        if (mPinResetAccountHandler.startRecoveryFromFragment(this)) {
            // intent started, keep lock view visible
        } else {
            // no intent started, hide the lock view
            hideLockView();
        }
    }

    public boolean shouldLockPackage(String packageName) {
        // The limit applies only while the license or trial is valid; once it is over, every
        // package may be locked. Example: with a limit of 3 and 3 apps locked, a fourth returns
        // false unless it is the settings or store package.
        if (!mAppLocking.isLicenseExpiredOrTrialOver()) {
            // settings app and android vending can always be locked
            if ("com.android.settings".equals(packageName) || "com.android.vending".equals(packageName)) {
                return true;
            }

            // check limit, we should allow locking another app, if we're below it
            if (mDao.countLockedApps() >= mSettings.getAppLockingSettings().getLockedAppsLimit()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // report any changes to the locking behavior
        reportLockingChanges();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // remember whether activity is changing orientation
        outState.putBoolean(STATE_CHANGING_ORIENTATION, (getActivity().getChangingConfigurations() & ActivityInfo.CONFIG_ORIENTATION) == ActivityInfo.CONFIG_ORIENTATION);
        // remember whether lock view is shown
        outState.putBoolean(STATE_LOCK_VIEW_SHOWN, mLockViewShown);

        outState.putBoolean(STATE_UPGRADE_TO_PRO_WARNING_CLOSED, mUpgradeWarningClosed);
    }

    private void reportLockingChanges() {
        List<AppLockingItem> items = mAdapter.getItems();
        // nothing changed if we don't have a set of packages or the items
        if (mLockedPackages == null || items == null) {
            return;
        }

        // get locked packages
        List<AppLockingItem> currentLockedPackages = new LinkedList<>();
        // The app items in the first section are the locked apps, the same rule onLoadFinished
        // uses for the baseline.
        for (AppLockingItem item : items) {
            if (item.isAppItem() && item.isInFirstSection()) {
                currentLockedPackages.add(item);
            }
        }

        // report average number of locked apps if the locked apps changed
        boolean lockingChanged = currentLockedPackages.size() != mLockedPackages.size();
        // report newly locked apps
        for (AppLockingItem lockedItem : currentLockedPackages) {
            if (!mLockedPackages.contains(lockedItem.getPackageName())) {
                mTracker.track(new AppLockedEvent(lockedItem.getPackageName()));
                lockingChanged = true;
            }
        }

        if (lockingChanged) {
            mTracker.track(new AppLockAverageAppsEvent(currentLockedPackages.size()));
        }
    }

    @Override
    public void onStop() {
        mBus.unregister(this);
        // Stops the lock view before the base onStop runs.
        if (mLockView != null) {
            mLockView.hide();
        }

        super.onStop();

        // report app locking activation changes
        if (mLockingEnabledAtCreate != mAppLocking.isAppLockingActive()) {
            mTracker.track(new AppLockActivationEvent(mAppLocking.isAppLockingActive()));
            mLockingEnabledAtCreate = mAppLocking.isAppLockingActive();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppIconLoader.clearCache();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the recovery helper, whatever its request code, and the PIN view is
        // then hidden.
        mPinResetAccountHandler.handleResult(requestCode, resultCode, data);
        hideLockView();

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPositiveButtonClicked(int resultCode) {
        // Result 1 tracks the unsupported-device event and closes the screen; result 2 starts a
        // purchase tagged with the dialog origin.
        if (resultCode == 1) {
            getTracker().track(new AppLockUnsupportedDeviceEvent());
            closeFragment();
        } else if (resultCode == 2) {
            mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_APP_LOCKING_DIALOG");
        }
    }

    @Override
    public void onCancelled() {
        // Cancelling a dialog re-evaluates the upgrade sheet and redraws it.
        prepareWarningForSetup();
        updateWarningSheet();
    }

    @Override
    protected String getScreenName() {
        return "app_locking_activity";
    }

    @Override
    public Loader<List<AppLockingItem>> onCreateLoader(int id, Bundle args) {
        return new AppLockingListLoader(getAppContext(), mDao, mSettings, mBus);
    }

    @Override
    public void onLoadFinished(Loader<List<AppLockingItem>> loader, List<AppLockingItem> data) {
        // hide progress, show data
        ViewAnimations.fadeOutAndHide(mProgress);
        ViewAnimations.fadeIn(mAppLockingApps);
        // tell adapter the new items
        mAdapter.setItems(data);
        // store the set of locked packages
        if (mLockedPackages == null) {
            mLockedPackages = new HashSet<>();
            for (AppLockingItem item : data) {
                if (item.isAppItem() && item.isInFirstSection()) {
                    mLockedPackages.add(item.getPackageName());
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<List<AppLockingItem>> loader) {
    }

    @Subscribe
    public void onAppLockingEnabledChanged(AppLockingEnabledChangedEvent event) {
        // Events can arrive while the fragment is detached, and updateSwitchState uses the bound
        // views and resources.
        if (isAdded()) {
            updateSwitchState();
        }
    }
}
