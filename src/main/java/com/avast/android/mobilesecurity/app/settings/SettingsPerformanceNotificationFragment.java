/*
 * Shows the performance notification settings: switches for the charging booster, task killer, low
 * battery and junk scan notifications, plus an upgrade button in the toolbar menu. The listeners
 * set in onViewCreated save each toggle, either to a controller or to the notification settings.
 * onResume then reloads every row with setCheckedWithoutListener, so a reload never fires those
 * listeners. The charging booster switch is recorded on resume and compared on pause, and a
 * tracking event is sent only if it changed. Tapping the low battery row opens a threshold popup,
 * and the chosen threshold is saved and shown as the row's subtitle.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.os.Bundle;
import android.view.Gravity;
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
import com.obvivik.tablet.billing.ChargingBoosterNotificationSettingsEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.NotificationStatusChangedEvent;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.chargingscreen.ChargingScreenController;
import com.avast.android.mobilesecurity.notification.TaskKillerNotificationService;
import com.avast.android.mobilesecurity.powersave.PowerSaveController;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.view.AnchoredPopupMenu;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import dagger.Lazy;

import javax.inject.Inject;

public class SettingsPerformanceNotificationFragment extends ToolbarFragment {

    @Inject
    EventBus mBus;

    @Inject
    ChargingScreenController mChargingScreenController;

    @BindView(R.id.settings_notifications_charging_booster_notification)
    SwitchRowMultiLine mChargingBoosterNotification;

    @BindView(R.id.settings_notifications_task_killer_notification)
    SwitchRowMultiLine mTaskKillerNotification;

    @BindView(R.id.settings_notifications_low_battery_alert_notification)
    SwitchRowMultiLine mLowBatteryAlertNotification;

    @BindView(R.id.settings_notifications_junk_scan_notification)
    SwitchRowMultiLine mJunkScanNotification;

    /**
     * State of the charging booster switch right after onResume refreshed the rows;
     * trackChargingBoosterChange compares against it on pause.
     */
    private boolean mInitialChargingBoosterChecked;

    private Unbinder mUnbinder;

    @Inject
    AppSettings mSettings;

    @Inject
    Lazy<Tracker> mTracker;

    @Inject
    PowerSaveController mPowerSaveController;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings_performance_notifitcation, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the feature is unavailable, the row is hidden and gets no listener. The refresh and
        // tracking code below then also skip its checked state.
        if (mChargingScreenController.isFeatureAvailable()) {
            mChargingBoosterNotification.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                    mChargingScreenController.setSettingsEnabled(isChecked);
                }
            });
        } else {
            mChargingBoosterNotification.setVisibility(View.GONE);
        }

        // Task killer and junk scan toggles are saved to the notification settings. Each then
        // posts NotificationStatusChangedEvent, so bus subscribers receive the performance and
        // permanent notification flags as they are after the change.
        mTaskKillerNotification.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                mSettings.getNotificationSettings().setTaskKillerNotificationEnabled(isChecked);
                notifySettingsChanged();
            }
        });

        // The low battery row has two handlers: a click opens the threshold menu, and a checked
        // change turns the power-save controller on or off.
        mLowBatteryAlertNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThresholdMenu(mLowBatteryAlertNotification);
            }
        });

        mLowBatteryAlertNotification.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                mPowerSaveController.setEnabled(isChecked);
            }
        });

        mJunkScanNotification.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow compoundRow, boolean isChecked) {
                mSettings.getNotificationSettings().setJunkScanNotificationEnabled(isChecked);
                notifySettingsChanged();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_themed, menu);
        // The upgrade button is the action view of the inflated menu item, found by its own id. A
        // click starts a purchase tagged with this screen's origin string.
        UpgradeButton upgradeButton = (UpgradeButton) menu.findItem(R.id.action_upgrade).getActionView().findViewById(R.id.menu_upgrade_button);
        upgradeButton.updateUpgradeIcon(true);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_SETTINGS_PERFORMANCE_NOTIFICATION");
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // onPrepareOptionsMenu runs after onCreateOptionsMenu, so the upgrade item already exists
        // when it is hidden here.
        if (mLicenseCheckHelper.isLicensed()) {
            // Hide upgrade button if PRO subscription is already activated
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trackChargingBoosterChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are refreshed before the state is captured, so the captured value is the stored
        // setting and not a switch state left over from an earlier visit.
        onCancelled();
        mInitialChargingBoosterChecked = mChargingBoosterNotification.isChecked();
    }

    private void onCancelled() {
        refreshLowBatteryRow();
        refreshChargingBoosterRow();
        refreshTaskKillerRow();
        refreshJunkScanRow();
    }

    private void refreshLowBatteryRow() {
        mLowBatteryAlertNotification.setCheckedWithoutListener(mPowerSaveController.isEnabled());

        // This check applies only to the primary brand flavor. When the named package is
        // installed, the row still shows the controller's checked state, but it is disabled and
        // its explanation replaces the threshold subtitle.
        if (BuildFlavor.isPrimaryBrand() && PackageUtils.isPackageOrDebugInstalled(getContext(), "com.avast.android.batterysaver")) {
            // If the battery saver app is installed, no need to show this notification
            mLowBatteryAlertNotification.setEnabled(false);
            mLowBatteryAlertNotification.setSubtitle(R.string.settings_low_battery_warning_notification_not_available_desc);
        } else {
            mLowBatteryAlertNotification.setEnabled(true);
            refreshLowBatterySubtitle();
        }
    }

    private void refreshChargingBoosterRow() {
        if (mChargingScreenController.isFeatureAvailable()) {
            mChargingBoosterNotification.setCheckedWithoutListener(mChargingScreenController.isPromotionEnabled());
        }

        // Same rule as the low battery row, but the enabled row shows a fixed description instead
        // of a threshold label.
        if (BuildFlavor.isPrimaryBrand() && PackageUtils.isPackageOrDebugInstalled(getContext(), "com.avast.android.batterysaver")) {
            // If the battery saver app is installed, no need to show this notification
            mChargingBoosterNotification.setEnabled(false);
            mChargingBoosterNotification.setSubtitle(R.string.settings_charging_booster_notification_not_available_desc);
        } else {
            mChargingBoosterNotification.setEnabled(true);
            mChargingBoosterNotification.setSubtitle(R.string.settings_charging_booster_desc);
        }
    }

    private void refreshTaskKillerRow() {
        boolean isAvailable = TaskKillerNotificationService.isTaskKillerAvailable(getActivity());
        // An unavailable task killer always shows unchecked and disabled; for example, a stored
        // true with no task killer still gives an unchecked, disabled row.
        boolean isEnabled = isAvailable && mSettings.getNotificationSettings().isTaskKillerNotificationEnabled();
        mTaskKillerNotification.setCheckedWithoutListener(isEnabled);
        mTaskKillerNotification.setEnabled(isAvailable);
        mTaskKillerNotification
                .setSubtitle(isAvailable ? getString(R.string.settings_task_killer_notification_desc) : getString(R.string.settings_task_killer_notification_not_available_desc));
    }

    private void refreshJunkScanRow() {
        mJunkScanNotification.setCheckedWithoutListener(mSettings.getNotificationSettings().isJunkScanNotificationEnabled());

        // Same primary-brand rule as the battery rows, checked here against a different package
        // name.
        if (BuildFlavor.isPrimaryBrand() && PackageUtils.isPackageOrDebugInstalled(getContext(), "com.avast.android.cleaner")) {
            // If the cleaner app is installed, no need to show this notification
            mJunkScanNotification.setEnabled(false);
            mJunkScanNotification.setSubtitle(R.string.settings_safe_clean_notification_not_available_desc);
        } else {
            mJunkScanNotification.setEnabled(true);
            mJunkScanNotification.setSubtitle(R.string.settings_safe_clean_notification_desc);
        }
    }

    private void refreshLowBatterySubtitle() {
        mLowBatteryAlertNotification.setSubtitle(getThresholdLabel(mPowerSaveController.getThreshold()));
    }

    private void notifySettingsChanged() {
        // Both flags are read after the toggle was stored, so the event reflects the new setting.
        mBus.post(new NotificationStatusChangedEvent(mSettings.getNotificationSettings().isPerformanceNotificationEnabled(), mSettings.getNotificationSettings().getPerformanceNotificationType()));
    }

    private void trackChargingBoosterChange() {
        // Skipped when the feature is unavailable, because the hidden row's checked state is never
        // loaded from the controller.
        if (mChargingScreenController.isFeatureAvailable()) {
            boolean currentStatus = mChargingBoosterNotification.isChecked();
            if (currentStatus != mInitialChargingBoosterChecked) {
                mTracker.get().track(new ChargingBoosterNotificationSettingsEvent(currentStatus));
            }
        }
    }

    /**
     * Shows up popup menu with threshold for low battery warning.
     *
     * @param anchor view that serves as an anchor for popup menu and is used to get id of caller
     */
    private void showThresholdMenu(final View anchor) {
        AnchoredPopupMenu popupMenu = AnchoredPopupMenu.create(anchor.getContext(), R.menu.menu_power_save_threshold);
        popupMenu.setGravity(Gravity.START);
        popupMenu.setHorizontalOffset(anchor.getResources().getDimensionPixelSize(R.dimen.margin_horizontal));
        popupMenu.setOnMenuItemSelectedListener(new AnchoredPopupMenu.OnMenuItemSelectedListener() {

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int value;
                // Any item id other than the 10 and 50 entries maps to 30. For example, picking
                // the 50 entry stores 50, and the subtitle becomes the 50 label.
                switch (menuItem.getItemId()) {
                    case R.id.power_save_threshold_10: {
                        value = 10;
                        break;
                    }
                    case R.id.power_save_threshold_50: {
                        value = 50;
                        break;
                    }
                    default: {
                        value = 30;
                        break;
                    }
                }

                // The threshold is saved only when the menu was opened from the low battery row.
                // Returning true marks the selection as handled.
                if (anchor.getId() == R.id.settings_notifications_low_battery_alert_notification) {
                    mPowerSaveController.setThreshold(value);
                    refreshLowBatterySubtitle();
                }

                return true;
            }
        });
        popupMenu.show(anchor);
    }

    private String getThresholdLabel(int threshold) {
        // Only 10, 30 and 50 have labels, so any other stored threshold, such as 20, shows the
        // unknown string. This uses getView(), so it must only be called while the view exists.
        switch (threshold) {
            case 10: {
                return getView().getContext().getString(R.string.power_save_threshold_10);
            }
            case 50: {
                return getView().getContext().getString(R.string.power_save_threshold_50);
            }
            case 30: {
                return getView().getContext().getString(R.string.power_save_threshold_30);
            }
            default: {
                return getView().getContext().getString(R.string.unknown);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the switch fields bound in onCreateView; a recreated view is bound again there.
        mUnbinder.unbind();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_performance_notification);
    }

    @Override
    protected String getScreenName() {
        return "settings_performance_notification";
    }

}
