package com.avast.android.mobilesecurity.app.antitheft;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AntiTheft;
import com.obvivik.tablet.billing.AntiTheftSdkSettings;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DialogResultListener;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.antitheft.AntiTheftAccountStatus;
import com.avast.android.mobilesecurity.antitheft.notification.AntiTheftNotifications;
import com.avast.android.mobilesecurity.app.antitheft.dialog.CloudUploadSettingsDialog;
import com.avast.android.mobilesecurity.app.antitheft.dialog.LockscreenMessageDialog;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.ui.view.BottomSheetLayout;
import com.avast.android.ui.view.SwitchBar;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.HeaderRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

import javax.inject.Inject;

/**
 * The Anti-Theft screen: the switch bar turns the protection on and off; the rows set what
 * happens when the phone is lost or its SIM changes and the device administration, and open the
 * theftie check, the cloud upload choice, the web account, the lock screen message, the command
 * history and the authorization screen.
 */
public class AntiTheftFragment extends ToolbarFragment implements DialogResultListener {

    static final int REQUEST_DEVICE_ADMIN = 4001;
    static final int REQUEST_LOCK_SCREEN_MESSAGE = 4002;

    @Inject ActivityRouter mActivityRouter;
    @Inject AntiTheftAccountStatus mAntiTheftAccountHelper;
    @Inject AntiTheftNotifications mAntiTheftNotificationFactory;
    @Inject LicenseStatus mLicenseCheckHelper;
    @Inject AppSettings mSettings;
    @Inject Tracker mTracker;
    @Inject NotificationCenter mNotificationManager;
    @Inject PurchaseLauncher mIabHandler;

    SwitchBar mSwitchBar;
    HeaderRow vLostHeader;
    HeaderRow vTriggersHeader;
    HeaderRow vDeviceControlHeader;
    HeaderRow vAdvanceSettingsHeader;
    SwitchRowMultiLine vPinSecurity;
    SwitchRowMultiLine vSimSecurity;
    SwitchRowMultiLine vLockWhenLost;
    SwitchRowMultiLine vSirenWhenLost;
    SwitchRowMultiLine vTheftie;
    ActionRow vTheftieTry;
    ActionRowMultiLine vCloudUpload;
    SwitchRowMultiLine vLastKnownLocation;
    ActionRowMultiLine vMyAvast;
    ActionRowMultiLine vCommandHistory;
    ActionRow vAuthorization;
    ActionRowMultiLine vLockScreenMessage;
    SwitchRowMultiLine vDeviceAdmin;
    View vSheetLayout;
    BottomSheetLayout vBottomSheet;

    private Unbinder mUnbinder;
    private EditText mLockScreenMessageInput;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.getInstance(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return "antitheft_settings";
    }

    @Override
    protected String getTitle() {
        return getString(R.string.antitheft_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_antitheft, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        final AntiTheft antiTheft = AntiTheft.getInstance(getActivity());
        if (!antiTheft.isActivated()) {
            // not set up yet: the activation from its beginning (PIN, permissions, protection on)
            mActivityRouter.open(getActivity(), 41);
            closeFragment();
        }
        final AntiTheftSdkSettings sdkSettings = antiTheft.getSettings();

        mSwitchBar.setOnCheckedChangeListener(new SwitchBar.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchBar switchBar, boolean isChecked) {
                sdkSettings.setProtectionEnabled(isChecked);
            }
        });
        vPinSecurity.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                sdkSettings.setLockOnRebootEnabled(isChecked);
            }
        });
        vSimSecurity.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                sdkSettings.setSimChangeLockEnabled(isChecked);
                sdkSettings.setSimChangeNotificationEnabled(isChecked);
            }
        });
        vLockWhenLost.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                sdkSettings.setLockScreen(isChecked);
            }
        });
        vSirenWhenLost.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                sdkSettings.setSirenEnabled(isChecked);
            }
        });
        vTheftie.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                sdkSettings.setTheftieEnabled(isChecked);
            }
        });
        vLastKnownLocation.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                sdkSettings.setBatteryNotificationEnabled(isChecked);
            }
        });
        vDeviceAdmin.setOnCheckedChangeListener(new CompoundRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundRow row, boolean isChecked) {
                if (isChecked) {
                    antiTheft.getConnectionController().connectForFragment(AntiTheftFragment.this, REQUEST_DEVICE_ADMIN);
                } else {
                    antiTheft.getConnectionController().disconnect();
                }
            }
        });
        vTheftieTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TheftieCheckActivity.start(getActivity());
            }
        });
        vCloudUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudUploadSettingsDialog.show(AntiTheftFragment.this);
            }
        });
        vMyAvast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivationActivity.start(getActivity(), WebActivationActivity.createExtras(false));
            }
        });
        vLockScreenMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockScreenMessageInput = new EditText(getActivity());
                mLockScreenMessageInput.setId(R.id.lockscreen_message_input);
                mLockScreenMessageInput.setText(sdkSettings.getLockScreenText());
                new LockscreenMessageDialog().showDialog(getActivity(), getFragmentManager(), AntiTheftFragment.this,
                        mLockScreenMessageInput, REQUEST_LOCK_SCREEN_MESSAGE, "lockscreen_message");
            }
        });
        vCommandHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommandHistoryActivity.start(getActivity(), null);
            }
        });
        vAuthorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RequestAuthorizationActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AntiTheft antiTheft = AntiTheft.getInstance(getActivity());
        AntiTheftSdkSettings sdkSettings = antiTheft.getSettings();
        mSwitchBar.setCheckedWithoutListener(sdkSettings.isActive());
        vPinSecurity.setCheckedWithoutListener(sdkSettings.isLockOnRebootEnabled());
        vSimSecurity.setCheckedWithoutListener(sdkSettings.isSimChangeLockEnabled());
        vLockWhenLost.setCheckedWithoutListener(sdkSettings.isLockScreen());
        vSirenWhenLost.setCheckedWithoutListener(sdkSettings.isSirenEnabled());
        vTheftie.setCheckedWithoutListener(sdkSettings.isTheftieEnabled());
        vLastKnownLocation.setCheckedWithoutListener(sdkSettings.isBatteryNotificationEnabled());
        vDeviceAdmin.setCheckedWithoutListener(antiTheft.getConnectionController().isReady());
    }

    /**
     * The lock screen message dialog's "save": the text is what the device lock screen shows.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (requestCode == REQUEST_LOCK_SCREEN_MESSAGE && mLockScreenMessageInput != null) {
            AntiTheft.getInstance(getActivity()).getSettings().setLockScreenText(mLockScreenMessageInput.getText().toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AntiTheft.getInstance(getActivity()).getActivityBridgeProvider().getActivityBridge()
                .onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
