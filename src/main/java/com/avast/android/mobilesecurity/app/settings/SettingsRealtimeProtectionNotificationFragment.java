/*
 * Builds the settings screen of on/off switches for the app's notifications and popups, plus a row
 * that opens a separate screen for the permanent notification. Views are bound in onCreateView and
 * listeners are attached in onViewCreated. Every switch writes its new value straight into
 * AppSettings, and some also start or stop related work: location monitoring, the browser history
 * cleaner job or scheduled clipboard notifications. onResume reloads every row from AppSettings,
 * so the screen shows the stored values each time it comes back to the front. The toolbar shows an
 * upgrade button, which is hidden once LicenseStatus reports a license.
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
import com.avast.android.mobilesecurity.antitheft.notification.LastKnownLocationController;
import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerJob;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.UpgradeButton;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleaner;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsRealtimeProtectionNotificationFragment extends ToolbarFragment {

    @Inject
    AppSettings mSettings;

    @Inject
    PurchaseLauncher mIabHandler;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    LicenseStatus mLicenseCheckHelper;

    /**
     * Filled by SettingsRealtimeProtectionNotificationFragment_ViewBinding during onCreateView and
     * set back to null by unbind in onDestroyView, so these fields are usable only between those
     * two calls.
     */
    @BindView(R.id.settings_notifications_permanent_notification) ActionRowMultiLine mPermanentNotification;
    @BindView(R.id.settings_notifications_clipboard_cleaner_notification) SwitchRowMultiLine mClipboardCleanerNotification;
    @BindView(R.id.settings_notifications_sensitive_apps) SwitchRowMultiLine mSensitiveAppsNotification;
    @BindView(R.id.settings_notifications_app_install_shield) SwitchRowMultiLine mAppInstallShield;
    @BindView(R.id.settings_notifications_phonerep_feedback_dialog) SwitchRowMultiLine mPhoneRepFeedbackDialog;
    @BindView(R.id.settings_notifications_scan_complete_popup) SwitchRowMultiLine mScanCompletePopup;
    @BindView(R.id.settings_notifications_browser_history_cleaner) SwitchRowMultiLine mBrowserHistoryCleanerNotification;
    @BindView(R.id.settings_notifications_low_battery) SwitchRowMultiLine mLastKnownLocationNotification;
    @BindView(R.id.settings_notifications_sensitive_content) SwitchRowMultiLine mSensitiveContentNotification;

    @Inject LastKnownLocationController mLastKnownLocationController;

    @Inject EventBus mBus;

    @Inject ClipboardCleaner mClipboardCleaner;

    /**
     * Checked once in onViewCreated to decide whether the sensitive content row is shown and given
     * a listener.
     */
    @Inject @Named("vpn_enabled_flag") Boolean mIsVpnEnabled;

    /**
     * Returned by ButterKnife.bind and kept only so that onDestroyView can release the bound view
     * fields.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called, and they are
        // what add and hide the upgrade button.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings_realtime_protection_notifitcation, container, false);
        // Binding must happen here, before onViewCreated attaches listeners to the row fields, or
        // those fields would still be null.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the permanent notification row's subtitle and click handler before the switch
        // listeners below are attached.
        getFragment();

        mClipboardCleanerNotification.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                // The stored flag is written first, so the event posted below, and anything that
                // reacts to it, already sees the new value.
                mSettings.getRealtimeSettings().setClipboardCleanerNotificationEnabled(isChecked);

                if (!isChecked) {
                    // Turning the switch off also drops clipboard notifications that are already
                    // scheduled; turning it on schedules nothing here.
                    mClipboardCleaner.cancelScheduledNotifications();
                }

                // Only this switch posts a NotificationStatusChangedEvent, and the event carries
                // the permanent notification's enabled flag and type, not the clipboard value.
                postNotificationSettingsEvent();
            }
        });

        // Always made visible, unlike the sensitive content row further down, whose visibility
        // depends on mIsVpnEnabled.
        mSensitiveAppsNotification.setVisibility(View.VISIBLE);
        mSensitiveAppsNotification.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                mSettings.getRealtimeSettings().setSensitiveAppsNotificationEnabled(isChecked);
            }
        });

        mAppInstallShield.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                mSettings.getRealtimeSettings().setAppInstallShieldNotificationEnabled(isChecked);
            }
        });

        mPhoneRepFeedbackDialog.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                mSettings.getPhoneRepSettings().setFeedbackDialogEnabled(isChecked);
            }
        });

        mScanCompletePopup.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                mSettings.getScannerSettings().setScanCompletePopupEnabled(isChecked);
            }
        });

        mLastKnownLocationNotification.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                mSettings.getRealtimeSettings().setLastKnownLocationNotificationEnabled(isChecked);
                // Enabling starts location monitoring at once. Disabling stops it and also removes
                // any notification that is already showing.
                if (isChecked) {
                    mLastKnownLocationController.startMonitoring();
                } else {
                    mLastKnownLocationController.stopMonitoring();
                    mLastKnownLocationController.cancelNotification();
                }
            }
        });

        mBrowserHistoryCleanerNotification.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                mSettings.getRealtimeSettings().setBrowserHistoryCleanerNotificationEnabled(isChecked);

                // Keeps the browser history cleaner job scheduled or cancelled in step with the
                // stored flag.
                if (isChecked) {
                    BrowserHistoryCleanerJob.scheduleJob();
                } else {
                    BrowserHistoryCleanerJob.cancelJob();
                }
            }
        });

        // When the flag is false the row is hidden and gets no listener, though onCancelled still
        // sets its checked state from settings.
        if(mIsVpnEnabled) {
            mSensitiveContentNotification.setVisibility(View.VISIBLE);
            mSensitiveContentNotification.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                    mSettings.getRealtimeSettings().setSensitiveContentNotificationEnabled(isChecked);
                }
            });
        }else {
            mSensitiveContentNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_upgrade_themed, menu);

        // The cast holds only if the view with id menu_upgrade_button in menu_upgrade_themed's
        // action view is an UpgradeButton; otherwise this line throws ClassCastException.
        UpgradeButton upgradeButton =
                (UpgradeButton) menu.findItem(R.id.action_upgrade).getActionView().findViewById(R.id.menu_upgrade_button);

        upgradeButton.updateUpgradeIcon(true);
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The origin string tells the purchase flow which screen it was started from.
                mIabHandler.launchPurchaseFromOrigin(getActivity(), "PURCHASE_SETTINGS_REALTIME_PROTECTION_NOTIFICATION");
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Runs each time the menu is prepared, after onCreateOptionsMenu; for unlicensed users the
        // button stays visible.
        if (mLicenseCheckHelper.isLicensed()) {
            menu.findItem(R.id.action_upgrade).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up settings changed elsewhere, such as on the permanent
        // notification screen that this fragment opens.
        onCancelled();
    }


    /**
     * Copies the stored settings into the rows with setCheckedWithoutListener, reading the same
     * settings objects that the listeners in onViewCreated write to.
     */
    private void onCancelled() {
        final AppSettings.RealtimeSettings realtimeSettings = mSettings.getRealtimeSettings();
        mPermanentNotification.setSubtitle(getPermanentNotificationText());
        mClipboardCleanerNotification.setCheckedWithoutListener(realtimeSettings.isClipboardCleanerNotificationEnabled());
        mAppInstallShield.setCheckedWithoutListener(realtimeSettings.isAppInstallShieldNotificationEnabled());
        mPhoneRepFeedbackDialog.setCheckedWithoutListener(mSettings.getPhoneRepSettings().isFeedbackDialogEnabled());
        mScanCompletePopup.setCheckedWithoutListener(mSettings.getScannerSettings().isScanCompletePopupEnabled());
        mSensitiveAppsNotification.setCheckedWithoutListener(realtimeSettings.isSensitiveAppsNotificationEnabled());
        mBrowserHistoryCleanerNotification.setCheckedWithoutListener(realtimeSettings.isBrowserHistoryCleanerNotificationEnabled());
        mLastKnownLocationNotification.setCheckedWithoutListener(realtimeSettings.isLastKnownLocationNotificationEnabled());
        mSensitiveContentNotification.setCheckedWithoutListener(realtimeSettings.isSensitiveContentNotificationEnabled());
    }

    /**
     * Prepares the permanent notification row: its subtitle and a click handler that passes the
     * request to ActivityRouter with the numeric route and null extras shown below.
     */
    private void getFragment() {
        mPermanentNotification.setSubtitle(getPermanentNotificationText());

        mPermanentNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.open(
                        getContext(),
                        38,
                        null
                );
            }
        });
    }

    /**
     * Maps the mode from getThemeMode to its label string; getThemeMode returns only 0 to 3, so
     * one case always matches and replaces the initial value.
     */
    private String getPermanentNotificationText() {
        String permanentNotificationText = "";
        switch (getThemeMode()) {
            // dark theme
            case 0:
                permanentNotificationText = getString(R.string.permanent_notification_dark_theme);
                break;

            // light theme
            case 1:
                permanentNotificationText = getString(R.string.permanent_notification_light_theme);
                break;

            // standard design
            case 2:
                permanentNotificationText = getString(R.string.permanent_notification_standard_design);
                break;

            // hidden - not recommended
            case 3:
                permanentNotificationText = getString(R.string.permanent_notification_hidden_not_recommended);
                break;
        }

        return permanentNotificationText;
    }

    /**
     * Return theme mode
     * 0 - dark theme
     * 1 - light theme
     * 2 - standard design
     * 3 - hidden (not recommended)
     */
    private int getThemeMode() {
        // Starts as standard design, which stays the result for an enabled notification whose type
        // is neither 2 nor 3.
        int themeMode = 2;

        // Worked cases: disabled gives 3; enabled with type 2 gives 1 (light); enabled with type 3
        // gives 0 (dark); enabled with type 1 or any other value stays 2. The type numbers and
        // mode numbers are therefore not the same scale.
        if (mSettings.getRealtimeSettings().isPermanentNotificationEnabled()) {
            int notificationTypeSetting = mSettings.getRealtimeSettings().getPermanentNotificationType();

            if (notificationTypeSetting == 2) {
                themeMode = 1;
            } else if (notificationTypeSetting == 3) {
                themeMode = 0;
            }
        } else {
            themeMode = 3;
        }

        return themeMode;
    }

    /**
     * Both values are read from settings at the moment of posting, so the event reflects whatever
     * the permanent notification settings hold then.
     */
    private void postNotificationSettingsEvent() {
        mBus.post(new NotificationStatusChangedEvent(
                mSettings.getRealtimeSettings().isPermanentNotificationEnabled(),
                mSettings.getRealtimeSettings().getPermanentNotificationType()
        ));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no code may touch them until onCreateView
        // binds again.
        unbinder.unbind();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_realtime_protection_notification);
    }

    @Override
    protected String getScreenName() {
        return "settings_realtime_protection_notification";
    }

    @Override
    protected void injectDependencies() {
        // Fills all the @Inject fields above from the application's component.
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }
}
