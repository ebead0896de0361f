/*
 * Main settings screen that maps each row of the settings list to an action. Most rows ask the
 * injected router to open a numbered destination; the subscription row hands off to the injected
 * ViewActionListener; the ad-free row and the toolbar upgrade button both start a purchase tagged
 * PURCHASE_SETTINGS. Views are bound in onCreateView, click listeners are set in onViewCreated,
 * and the binding is released in onDestroyView. onPrepareOptionsMenu hides the upgrade item once
 * the license check reports a license, and onResume invalidates the menu so that this check runs
 * again each time the screen returns. The fragment stays registered on the message bus only
 * between onStart and onStop.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.MessageBus;
import com.obvivik.tablet.billing.ViewActionListener;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.ui.view.list.ActionRow;

import javax.inject.Inject;

public class SettingsFragment extends ToolbarFragment {

    @BindView(R.id.settings_activity_log)
    ActionRow mActivityLog;

    @BindView(R.id.settings_charging_booster)
    ActionRow mChargingBooster;

    @BindView(R.id.settings_realtime_protection)
    ActionRow mRealtimeProtection;

    @BindView(R.id.settings_ad_free)
    ActionRow mAdFree;

    @BindView(R.id.settings_locking)
    ActionRow mLockingSettings;

    @BindView(R.id.settings_app_locking)
    ActionRow mAppLockingSettings;

    @BindView(R.id.settings_data_usage)
    ActionRow mDataUsageSettings;

    @BindView(R.id.settings_updates)
    ActionRow mUpdates;

    @BindView(R.id.settings_subscription)
    ActionRow mSubscription;

    @BindView(R.id.settings_notifications)
    ActionRow mNotifications;

    @BindView(R.id.settings_community)
    ActionRow mCommunity;

    @BindView(R.id.settings_about)
    ActionRow mAbout;

    private Unbinder mUnbinder;

    /**
     * Read in onPrepareOptionsMenu to decide whether the upgrade item stays visible.
     */
    @Inject
    LicenseStatus mLicenseCheckHelper;

    /**
     * Handles the subscription row click and is told in onResume that the view is shown.
     */
    @Inject
    ViewActionListener mSettingsHelper;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    AppSettings mSettings;

    @Inject
    MessageBus mBus;

    @Inject
    ActivityRouter mActivityRouter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for this
        // fragment; without it the upgrade button never appears.
        setHasOptionsMenu(true);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_main, container, false);
        // Bound here, before onViewCreated, so every row field is set by the time the click
        // listeners are attached there.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivityLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The integer picks the router's destination; some rows pass an extra null
                // argument, while others use the two-argument overload.
                mActivityRouter.open(getActivity(), 29, null);
            }
        });

        mChargingBooster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 36, null);
            }
        });

        mRealtimeProtection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 19, null);
            }
        });

        mUpdates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 21, null);
            }
        });

        mSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSettingsHelper.onRefresh();
            }
        });

        mNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 18, null);
            }
        });

        mCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 16, null);
            }
        });

        mAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 15, null);
            }
        });

        mAdFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_SETTINGS");
            }
        });

        mLockingSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 57, null);
            }
        });

        mAppLockingSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 73);
            }
        });

        mDataUsageSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(getActivity(), 76);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts while the fragment is started; onStop unregisters it, so no bus
        // events reach it while stopped.
        mBus.register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Inflate upgrade menu
        inflater.inflate(R.menu.menu_upgrade_themed, menu);

        // The button sits inside the upgrade item's action view, so it has to be found through
        // getActionView rather than from the menu directly.
        UpgradeButton upgradeButton = (UpgradeButton) menu.findItem(R.id.action_upgrade).getActionView().findViewById(R.id.menu_upgrade_button);
        upgradeButton.updateUpgradeIcon(true);

        // Click listener for click on upgrade menu icon
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_SETTINGS");
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Licensed users get the item both hidden and disabled; unlicensed users keep the defaults
        // from the menu resource. The check runs on every prepare, so a license change shows after
        // the next invalidate.
        if (mLicenseCheckHelper.isLicensed()) {
            MenuItem item = menu.findItem(R.id.action_upgrade);
            item.setVisible(false);
            item.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Passes the fragment's root view, which exists by now because it was created before
        // resume.
        mSettingsHelper.onViewShown(getView());

        // Forces onPrepareOptionsMenu to run again, so the upgrade item reflects the license state
        // on return, for example after a purchase flow.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_title);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the row fields bound in onCreateView; a second call would throw.
        mUnbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "settings";
    }
}
