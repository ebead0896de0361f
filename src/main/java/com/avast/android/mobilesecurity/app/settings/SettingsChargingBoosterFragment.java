/*
 * Settings screen for the charging screen feature, with a master switch and two mutually exclusive
 * radio rows that choose between showing always and showing only when the screen is off.
 * setupSwitchBar and refreshState copy the state held by ChargingScreenController into the views
 * without firing listeners, and the listeners write user changes back. onResume refreshes the
 * views and snapshots the switch and mode, and onPause compares against that snapshot so tracking
 * events are sent only for real changes.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ChargingBoosterActivationEvent;
import com.obvivik.tablet.billing.ChargingBoosterSettingsEvent;
import com.obvivik.tablet.billing.ReadyChecker;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.ui.view.SwitchBar;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.RadioButtonRowMultiLine;

import dagger.Lazy;

import javax.inject.Inject;

public class SettingsChargingBoosterFragment extends ToolbarFragment {
    @Inject
    Lazy<Tracker> mTracker;
    @Inject
    ChargingScreenController mChargingScreenController;
    @Inject
    ReadyChecker mChargingScreenActivator;
    @Inject
    LicenseStatus mLicenseCheckHelper;
    @Inject
    PurchaseLauncher mIabHandler;

    @BindView(R.id.charging_booster_switch_bar)
    SwitchBar mSwitchBar;
    @BindView(R.id.settings_charging_booster_activate_always_radio)
    RadioButtonRowMultiLine mActivateAlways;
    @BindView(R.id.settings_charging_booster_activate_when_screen_off_radio)
    RadioButtonRowMultiLine mActivateWhenScreenOff;
    @BindView(R.id.charging_screen_overlay)
    View mHintOverlay;

    /**
     * These snapshots are taken in onResume after refreshState, and trackChanges compares against
     * them in onPause.
     */
    private boolean initialSwitchState;
    private String initialMode;
    /**
     * It is only read here, and both visibility checks treat true as keeping the hint overlay
     * hidden.
     */
    private boolean hintDismissed = false;

    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_charging_booster, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before setupSwitchBar and the listener setup below, which use the
        // bound views; onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);

        setupSwitchBar();
        setHasOptionsMenu(true);

        // Together the two listeners make the rows act as a radio group: checking one silently
        // unchecks the other and stores the mode, while unchecking the selected row just re-checks
        // it, so exactly one row stays selected.
        mActivateAlways.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean checked) {
                if (checked) {
                    mActivateWhenScreenOff.setCheckedWithoutListener(false);
                    mChargingScreenController.setChargingEnabled(false);
                } else {
                    mActivateAlways.setCheckedWithoutListener(true);
                }
            }
        });

        mActivateWhenScreenOff.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean checked) {
                if (checked) {
                    mActivateAlways.setCheckedWithoutListener(false);
                    mChargingScreenController.setChargingEnabled(true);
                } else {
                    mActivateWhenScreenOff.setCheckedWithoutListener(true);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_themed, menu);

        // The upgrade button lives inside the menu item's action view, so it is looked up there
        // rather than through the menu item.
        UpgradeButton button = (UpgradeButton) menu.findItem(R.id.action_upgrade)
                                   .getActionView()
                                   .findViewById(R.id.menu_upgrade_button);
        button.updateUpgradeIcon(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // user clicked the upgrade button
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_CHARGING_SCREEN_SETTINGS_TOOLBAR");
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (mLicenseCheckHelper.isLicensed()) {
            // hide the upgrade button if the app is already licensed
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshState runs first so that the snapshots below record what the user actually sees,
        // not values from an earlier visit.
        refreshState();
        initialSwitchState = mSwitchBar.isChecked();
        initialMode = getSelectedMode();
        android.support.v4.app.ActivityCompat.invalidateOptionsMenu(getActivity());
    }

    /**
     * Maps the checked row to its tracking value, or null when neither row is checked, which
     * trackChanges then ignores.
     */
    private String getSelectedMode() {
        if (mActivateAlways.isChecked()) {
            return "show_always";
        } else if (mActivateWhenScreenOff.isChecked()) {
            return "show_on_screen_off";
        }
        return null;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_charging_booster_title);
    }

    @Override
    public void onPause() {
        super.onPause();
        trackChanges();
    }

    /**
     * For example, a switch that was off at resume and is on at pause sends an activation event
     * with true and dimension value "true". A mode of "show_always" at resume and
     * "show_on_screen_off" at pause sends one settings event, and unchanged values send nothing.
     */
    private void trackChanges() {
        boolean newSwitchState = mSwitchBar.isChecked();
        if (initialSwitchState != newSwitchState) {
            mTracker.get().trackEventWithDimension(new ChargingBoosterActivationEvent(newSwitchState, "settings"),
                getResources().getInteger(R.integer.ga_custom_dimension_charging_screen), String.valueOf(newSwitchState));
        }

        String newMode = getSelectedMode();
        if (newMode != null && !newMode.equals(initialMode)) {
            mTracker.get().trackEvent(new ChargingBoosterSettingsEvent(newMode));
        }
    }

    @SuppressLint("SetTextI18n")
    private void setupSwitchBar() {
        // initial mode - shown always or only when the screen is off
        final boolean active = mChargingScreenController.isScreenActive();
        // isScreenActive returning true selects the screen-off row and false selects the always
        // row, and setCheckedWithoutListener keeps the radio listeners from writing the value
        // straight back.
        mActivateAlways.setCheckedWithoutListener(!active);
        mActivateWhenScreenOff.setCheckedWithoutListener(active);
        // Here both the enabled and checked states of the switch come from isChargingEnabled;
        // refreshState in onResume later overrides them using the ready check.
        boolean shouldBeEnabled = mChargingScreenController.isChargingEnabled();
        mActivateAlways.setEnabled(shouldBeEnabled);
        mActivateWhenScreenOff.setEnabled(shouldBeEnabled);
        mSwitchBar.setEnabled(shouldBeEnabled);
        mSwitchBar.setCheckedWithoutListener(shouldBeEnabled);

        // Toggling stores the new state, cancels the notification when turning on, re-applies the
        // mode from the current radio selection, and enables the radio
        // rows only while checked.
        mSwitchBar.setOnCheckedChangeListener(new SwitchBar.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchBar switchBar, boolean isChecked) {
                mChargingScreenController.setEnabled(isChecked);
                if (isChecked) {
                    mChargingScreenController.cancelNotification();
                }
                // Re-apply the currently selected mode
                mChargingScreenController.setChargingEnabled(mActivateWhenScreenOff.isChecked());
                mActivateAlways.setEnabled(isChecked);
                mActivateWhenScreenOff.setEnabled(isChecked);
                // Show the hint overlay only while disabled and not dismissed
                mHintOverlay.setVisibility((isChecked || hintDismissed)
                    ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The switch can be toggled only when mChargingScreenActivator is ready, and it shows checked
     * only when the feature is both ready and enabled. For example, enabled but not ready gives an
     * unchecked, disabled switch, disabled radio rows and, unless hintDismissed is set, a visible
     * hint overlay.
     */
    private void refreshState() {
        boolean isConnected = mChargingScreenActivator.isReady();
        boolean shouldBeChecked = mChargingScreenController.isChargingEnabled() && isConnected;
        mSwitchBar.setCheckedWithoutListener(shouldBeChecked);
        mSwitchBar.setEnabled(isConnected);
        mActivateAlways.setEnabled(shouldBeChecked);
        mActivateWhenScreenOff.setEnabled(shouldBeChecked);
        // Show the hint overlay only while unchecked and not dismissed
        mHintOverlay.setVisibility((shouldBeChecked || hintDismissed)
            ? View.GONE : View.VISIBLE);
    }

    @Override
    protected String getScreenName() {
        return "settings_charging_booster";
    }
}
