/*
 * Presents a settings screen of four switches for Wi‑Fi notifications and scanning, each backed by
 * an injected settings object or controller. Dependencies arrive through injectDependencies. The
 * rows are bound in onCreateView and released in onDestroyView, and listeners are attached in
 * onViewCreated. onResume copies the stored values back into the switches. Toggling any of the
 * three notification switches writes the new value and then posts a
 * NotificationStatusChangedEvent. The auto-scan switch only forwards to its controller, and a
 * toolbar upgrade action launches a purchase unless the licence is premium.
 */
package com.avast.android.mobilesecurity.app.settings;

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
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.NotificationStatusChangedEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.networksecurity.AutoScanController;
import com.avast.android.mobilesecurity.networksecurity.WifiSpeedCheckNotifier;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import javax.inject.Inject;

public class SettingsWifiNetworkingNotificationFragment extends ToolbarFragment {

    /**
     * Set by bind in onCreateView and used in onDestroyView to clear the four row fields; the
     * binding it wraps throws if unbind is called a second time.
     */
    private Unbinder unbinder;

    @Inject
    AppSettings mSettings;

    @Inject
    AutoScanController mWifiAutoscanController;

    @Inject
    EventBus mBus;

    @Inject
    WifiSpeedCheckNotifier mWifiSpeedCheckNotificationController;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    @Inject
    PurchaseLauncher mIabHandler;

    @BindView(R.id.settings_notifications_autoscan_network)
    SwitchRowMultiLine mAutoScanRow;

    @BindView(R.id.settings_new_wifi_warning_notification)
    SwitchRowMultiLine mNewWifiWarningNotificationRow;

    @BindView(R.id.settings_notifications_occasional_wifi_notifications)
    SwitchRowMultiLine mOccasionalWifiNotificationsRow;

    @BindView(R.id.settings_notifications_wifi_speed_check_notification)
    SwitchRowMultiLine mWifiSpeedCheckNotification;

    @Override
    protected void injectDependencies() {
        // The component fills the @Inject fields below, so this must have run before any of them
        // is read.
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu or onPrepareOptionsMenu, so
        // the upgrade action would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings_wifi_networking_notification, container, false);
        // Binding assigns the four SwitchRowMultiLine fields, which the listeners in onViewCreated
        // and onCancelled need; a missing or mistyped view id fails here with an exception.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each notification listener stores the new value first and only then calls getFragment,
        // so the write has already happened when the event is posted.
        mOccasionalWifiNotificationsRow.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow phsSwitchRow, boolean checked) {
                mSettings.getWifiNotificationSettings().setOccasionalNotificationsEnabled(checked);

                getFragment();

            }
        });

        mNewWifiWarningNotificationRow.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow phsSwitchRow, boolean checked) {
                mSettings.getWifiNotificationSettings().setNewWifiWarningEnabled(checked);

                getFragment();
            }
        });

        mWifiSpeedCheckNotification.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                mWifiSpeedCheckNotificationController.setWifiSpeedCheckEnabled(isChecked);

                getFragment();
            }
        });

        // re-apply the stored state while the speed check is available
        if (mWifiSpeedCheckNotificationController.isWifiSpeedCheckAvailable()) {
            mWifiSpeedCheckNotificationController.setWifiSpeedCheckEnabled(mWifiSpeedCheckNotificationController.isWifiSpeedCheckEnabled());
        }

        // Unlike the three rows above, this listener posts no event; it only hands the new state
        // to the auto-scan controller.
        mAutoScanRow.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                mWifiAutoscanController.setAutoScanEnabled(isChecked);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu that holds action_upgrade; onPrepareOptionsMenu looks up the same id,
        // so the menu resource and both methods must agree on it.
        inflater.inflate(R.menu.menu_upgrade_themed, menu);

        UpgradeButton upgradeButton = (UpgradeButton) menu.findItem(R.id.action_upgrade).getActionView()
                .findViewById(R.id.menu_upgrade_button);
        upgradeButton.updateUpgradeIcon(true);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string tags where the purchase flow was started from; getActivity is read at
                // click time, so the current host activity is passed.
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_SETTINGS_WIFI_NETWORKING_NOTIFICATION");
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Only hides the item; for a non-premium licence the visibility declared in the menu
        // resource is left as it is.
        if (mLicenseCheckHelper.isLicensed()) {
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so values changed while the screen was away are
        // shown again.
        onCancelled();
    }

    /**
     * Copies the stored state into all four rows through setCheckedWithoutListener, then derives
     * the speed-check row's enabled state and subtitle from isAvailable. Example: if isAvailable
     * returns false, the row is disabled and shows the not-available subtitle. It still displays
     * the checked value from isEnabled.
     */
    private void onCancelled() {
        mOccasionalWifiNotificationsRow.setCheckedWithoutListener(mSettings.getWifiNotificationSettings().isOccasionalNotificationsEnabled());
        mNewWifiWarningNotificationRow.setCheckedWithoutListener(mSettings.getWifiNotificationSettings().isNewWifiWarningEnabled());
        mWifiSpeedCheckNotification.setCheckedWithoutListener(mWifiSpeedCheckNotificationController.isWifiSpeedCheckEnabled());
        mAutoScanRow.setCheckedWithoutListener(mWifiAutoscanController.isAutoScanEnabled());
        boolean enable = mWifiSpeedCheckNotificationController.isWifiSpeedCheckAvailable();
        int desc;
        if (enable) {
            desc = R.string.settings_wifi_speed_check_notification_desc;
        } else {
            desc = R.string.settings_wifi_speed_check_notification_not_available_desc;
        }
        mWifiSpeedCheckNotification.setEnabled(enable);
        mWifiSpeedCheckNotification.setSubtitle(desc);
    }

    /**
     * Builds the event from the permanent-notification flag and mode as read at call time; the
     * Wi‑Fi value that was just toggled is not carried in the event.
     */
    private void getFragment() {
        mBus.post(new NotificationStatusChangedEvent(mSettings.getNotificationSettings().isPermanentNotificationEnabled(),
                mSettings.getNotificationSettings().getPermanentNotificationMode()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the four row fields are null, so any code that touches them before the next
        // onCreateView would throw a NullPointerException.
        unbinder.unbind();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_wifi_networking_notification);
    }

    @Override
    protected String getScreenName() {
        // Fixed identifier returned to the base class for this screen; it is independent of the
        // title string above.
        return "settings_wifi_networking_notifications";
    }
}
