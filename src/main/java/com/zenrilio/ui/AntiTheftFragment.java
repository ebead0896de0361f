/*
 * Shows the anti-theft feature list (camera trap, SIM-change lock, an optional passcode entry and
 * settings) and drives onboarding, registration and runtime permission requests around it.
 * Lifecycle callbacks keep the stored feature state in line with granted permissions: onStart
 * turns off the camera trap or SIM lock when their permissions are missing, and onStop compares
 * against the values captured in onStart. Item clicks go to toggles that may first ask for
 * permissions or a passcode; those answers return through onPermissionsResult (request codes 0, 7
 * and 8) and handlePasscodeResult, which finish the toggle. An onboarding flow arrives as the
 * integer "flow" argument set by navigateTo and is consumed once after the view is laid out.
 */
package com.zenrilio.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zenrilio.PlayServicesChecker;
import com.zenrilio.receiver.SimChangeReceiver;
import com.obvivik.lib.R;
import com.obvivik.navigationarea.PillarPrefs;
import com.obvivik.permissions.AppPermission;
import com.obvivik.permissions.PermissionDialog;
import com.obvivik.permissions.PermissionsHelper;
import com.obvivik.pincode.PasscodeManager;
import com.obvivik.pincode.PinScreenFactory;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.libzenclient.ui.ZENLoginActivity;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.base.FragmentHostActivity;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.navigation.NavigationItem;
import com.ixvozo.ui.general.dialogs.Screen;
import com.ixvozo.ui.general.adapters.SettingsListAdapter.SettingsItem;
import com.ixvozo.ui.permissions.PermissionFragmentCallback;
import com.ixvozo.ui.permissions.PermissionResultListener;
import com.ixvozo.utils.PlayStoreChecker;

import java.util.ArrayList;
import java.util.Arrays;

public class AntiTheftFragment extends AntiTheftFeaturesFragment implements PermissionResultListener {
    /**
     * Checked before the SIM lock is turned on in toggleSimLock and while it is on in onStart; the
     * permission dialog in toggleSimLock lists the same three with request code 8.
     */
    public static final AppPermission[] SIM_LOCK_PERMISSIONS = new AppPermission[]{AppPermission.DRAW_OVER_OTHER_APPS,
            AppPermission.READ_PHONE_STATE,
            AppPermission.READ_SMS};

    /**
     * Chosen by getRequiredPermissions when a SIM is available; it adds READ_SMS to the basic set.
     */
    public static final AppPermission[] FULL_PERMISSIONS = new AppPermission[]{AppPermission.ACCESS_FINE_LOCATION,
            AppPermission.READ_SMS,
            AppPermission.DRAW_OVER_OTHER_APPS,
    };

    /**
     * Chosen by getRequiredPermissions when no SIM is available.
     */
    public static final AppPermission[] BASIC_PERMISSIONS = new AppPermission[]{AppPermission.ACCESS_FINE_LOCATION,
            AppPermission.DRAW_OVER_OTHER_APPS
    };

    /**
     * Set from the host activity in onAttach and left null when the activity does not implement
     * the callback, in which case toggleCameraTrap cannot ask for the camera permission.
     */
    private PermissionFragmentCallback permissionRequester;
    /**
     * Set only when enableDeviceLock opens the PIN screen, so handlePasscodeResult toggles the SIM
     * lock only for a PIN result started from that path.
     */
    private boolean pendingPinResult = false;
    /**
     * Captured in onStart together with wasCameraTrapEnabled; onStop compares both with the
     * current values.
     */
    private boolean wasSimLockEnabled;
    private boolean wasCameraTrapEnabled;
    /**
     * Set when the password item is tapped; the next onCreateView treats itself as a recreation,
     * so the permission dialog is not shown, and then clears it.
     */
    private boolean passwordFlowPending = false;

    /**
     * Registered in onResume and unregistered in onPause, so the list only rebuilds while the
     * screen is in front.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // When the "xx0" key changes and a passcode now exists, the list is rebuilt;
            // buildFeatures adds the passcode item only when no passcode exists, so the item
            // disappears.
            if (key.equals("xx0")) {
                if (PasscodeManager.getInstance(getActivity()).hasPasscode()) {
                    features = new ArrayList<>();
                    featureAdapter.setItems(buildFeatures());
                    featureAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PillarPrefs pillarPrefs = new PillarPrefs(getContext());
        // Once this screen is opened, the anti-theft pillar flag is cleared so it is not shown
        // again.
        if (pillarPrefs.isAntiTheftPillarDisplayed()) {
            pillarPrefs.setAntiTheftPillarToShow(false);
        }
    }

    /**
     * Each id is the previous one plus one, giving ANTI_THEFT_SIGN_UP 1, ANTI_THEFT_AUTO_REGISTER
     * 2, ANTI_THEFT_SIGN_UP_POP_UP 3 and ANTI_THEFT_AUTO_REGISTER_DISPLAY_PASSWORD_DIALOG 4;
     * inserting a constant shifts every later id.
     */
    public enum OnBoardingFlow {
        ANTI_THEFT_SIGN_UP(1),
        ANTI_THEFT_AUTO_REGISTER(ANTI_THEFT_SIGN_UP.getFlowId() + 1),
        ANTI_THEFT_SIGN_UP_POP_UP(ANTI_THEFT_AUTO_REGISTER.getFlowId() + 1),
        ANTI_THEFT_AUTO_REGISTER_DISPLAY_PASSWORD_DIALOG(ANTI_THEFT_SIGN_UP_POP_UP.getFlowId() + 1);

        private final int flowId;

        OnBoardingFlow(int flowId) {
            this.flowId = flowId;
        }

        public int getFlowId() {
            return flowId;
        }

        /**
         * Linear scan over the constants; an id outside 1 to 4 throws IllegalArgumentException,
         * and the runnable posted in onCreateView does not catch it.
         */
        public static OnBoardingFlow fromFlowId(int id) {
            for (OnBoardingFlow item : OnBoardingFlow.values()) {
                if (item.flowId == id) {
                    return item;
                }
            }
            throw new IllegalArgumentException("No such item in OnBoardingFlowItems");
        }
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request code matches the place that asked: 0 from toggleCameraTrap, 7 from
        // onCreateView, 8 from toggleSimLock. Any other code only refreshes the list and dashboard
        // below.
        switch (requestCode) {
            case 0:
                // The camera entry is found by name because the arrays may hold other permissions;
                // when it is absent, indexOf gives -1 and the camera trap setting is left as it
                // was.
                int indexOfCameraPermission = Arrays.asList(permissions).indexOf(AppPermission.CAMERA.getName());
                if (indexOfCameraPermission != -1) {
                    if (grantResults[indexOfCameraPermission] == PackageManager.PERMISSION_DENIED) {
                        antiTheftManager.setCameraTrap(false);
                    }
                    if (grantResults[indexOfCameraPermission] == PackageManager.PERMISSION_GRANTED) {
                        antiTheftManager.setCameraTrap(true);
                    }
                }
                break;
            case 7:
                // Registration starts only once every required permission is present and the
                // client account is not yet registered.
                if (!AntiTheftRegistrationDialogs.hasMissingPermissions(this, getRequiredPermissions(getActivity())) && !ZenClient.isRegistered(getContext())) {
                    startRegistration(ZenClient.getAccount(getActivity().getApplicationContext()), true, false);
                }
                break;
            case 8:
                // Do not enable SIM change receiver and lock if some permission is denied
                boolean isNotDeniedAllPermissions = true;
                // The flag stays true only if every result is granted; an empty grantResults array
                // skips the loop and leaves it true.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isNotDeniedAllPermissions = false;
                        break;
                    }
                }

                if (isNotDeniedAllPermissions) {
                    // When the lock was off, a SIM is required and a missing one shows the toast
                    // and skips enabling; when it was already on, no SIM check is made and the
                    // receiver is enabled again with the current serial added to the approved
                    // list.
                    boolean disabled = antiTheftManager.isSimChangeLocked();
                    if (!checkSimCardPresent(!disabled)) {
                        enableSimChangeReceiver();
                    }
                }
                break;
        }
        // Runs for every request code so the list and dashboard reflect whatever the branch above
        // changed.
        featureAdapter.notifyDataSetChanged();
        sendDashboardMessage();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is only logged, leaving permissionRequester null.
            permissionRequester = (PermissionFragmentCallback) activity;
        } catch (ClassCastException e) {
            Logger.logException(e);
        }
    }

    /**
     * Builds a new instance whose "flow" argument holds the flow id, e.g. ANTI_THEFT_AUTO_REGISTER
     * stores 2; onCreateView reads it back through fromFlowId.
     */
    public static AntiTheftFragment navigateTo(OnBoardingFlow flow) {

        Bundle bundle = new Bundle();
        AntiTheftFragment antiTheftFragment = new AntiTheftFragment();
        bundle.putInt("flow", flow.getFlowId());
        antiTheftFragment.setArguments(bundle);

        return antiTheftFragment;
    }

    @Override
    public void handleMessage2(Message msg) {
        // Message 100 shows a connectivity error dialog; message 200 checks Play services before
        // going on to login or registration.
        switch (msg.what) {
            case 100:
                AntiTheftInfoDialog antiTheftInfoDialog = new AntiTheftInfoDialog();
                antiTheftInfoDialog.setTitleAndMessage(getString(R.string.ias_alert_dialog_title), getString(R.string.check_connectivity));
                showDialog(antiTheftInfoDialog, "ErrorDialog");
                break;
            case 200:
                PlayServicesChecker playChecker = new PlayServicesChecker(context);

                int status = playChecker.checkPlayServices();
                // Registration goes ahead when the status is 0, or when the problem cannot be
                // recovered or the Play Store is not installed; only a recoverable problem with
                // the store present shows the checker's dialog instead.
                if (status == 0) {
                    refreshAdminState();
                } else if (!playChecker.isRecoverableError(status) || !PlayStoreChecker.isPlayStoreInstalled(getActivity())) {
                    refreshAdminState();
                } else {
                    Screen errorDialog = (Screen) playChecker.createDialog(status);
                    showScreen(errorDialog);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends an unregistered user to the login screen without the icon update (request code 128); a
     * registered user goes straight to startRegistration.
     */
    private void refreshAdminState() {
        if (!ZenClient.isRegistered(context)) {
            startLoginActivity(false);
        } else {
            startRegistration(ZenClient.getAccount(context), true, false);
        }
    }

    @Override
    protected void showScreen(Screen target) {
        if (target != null)
            super.showScreen(target);
    }

    @Override
    protected String getScreenName() {
        return "antitheft";
    }

    @Override
    public String getFragmentTag() {
        return "AntiTheftFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.remote_management;
    }

    @Override
    public Class<?> getNavigationClass(Context context) {
        return AntiTheftProtectionStateFragment.class;
    }

    @Override
    public void onUpgradeClicked() {
        openUpgradeScreen("Antitheft_upgrade_link");
    }


    @Override
    protected String getFeatureName() {
        return "AntiTheft";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;

        // With no container there is nothing to attach to, so no view is created and none of the
        // setup below runs.
        if (container == null) {
            return null;
        }

        v = inflater.inflate(R.layout.antitheft_fragment, container, false);

        // Posted so the flow runs once the view is in the queue; removing "flow" from the
        // arguments afterwards makes it run only once for a given argument bundle.
        v.post(new Runnable() {
            @Override
            public void run() {
                Bundle args = getArguments();
                if (args != null && args.containsKey("flow")) {
                    handleFlow(OnBoardingFlow.fromFlowId(args.getInt("flow")));
                    args.remove("flow");
                }
            }
        });

        // The dimmed overlay covers the list until the anti-theft manager reports it is
        // registered.
        if (!antiTheftManager.isRegistered()) {
            v.findViewById(R.id.dimmedArea).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.dimmedArea).setVisibility(View.GONE);
        }

        // On first creation only, a view event is tracked for the current flow.
        if (savedInstanceState == null) {
            showRegisterDialog();
        }

        boolean screenRecreation = false;
        // && binds tighter than ||, so this reads as (saved state with "screen_recreated" true) or
        // passwordFlowPending; e.g. a fresh view after the password tap still counts as a
        // recreation.
        if (savedInstanceState != null && savedInstanceState.getBoolean("screen_recreated") || passwordFlowPending) {
            screenRecreation = true;
        }
        if (passwordFlowPending) {
            passwordFlowPending = false;
        }

        // The set depends on SIM availability, so it is worked out again each time the view is
        // created.
        AppPermission[] permissions = getRequiredPermissions(getActivity());

        /*
         * Ask for the permissions only if some are missing, anti-theft (zen) is registered,
         * anti-theft is enabled, no permission dialog is shown and the screen is not being recreated
         */
        if (AntiTheftRegistrationDialogs.hasMissingPermissions(this, permissions) &&
                ZenClient.isRegistered(getContext()) &&
                antiTheftManager.isRegistered() &&
                !PermissionsHelper.hasPermissionsDialog(getFragmentManager().getFragments()) &&
                !isRestoringState() &&
                !screenRecreation) {
            // Request code 7 sends the answer to onPermissionsResult, which starts registration
            // once nothing is missing.
            AntiTheftRegistrationDialogs.showPermissionDialog("AntiTheftFragment", this, 7, permissions);
        }

        return v;
    }

    public static AppPermission[] getRequiredPermissions(Context context) {
        // e.g. a device with no SIM gets ACCESS_FINE_LOCATION and DRAW_OVER_OTHER_APPS; with a
        // SIM, READ_SMS is added.
        return !AntiTheftFlow.isSimAvailable(context) ? BASIC_PERMISSIONS : FULL_PERMISSIONS;
    }

    @Override
    public void onSaveInstanceState2(Bundle outState) {
        super.onSaveInstanceState2(outState);
        // onCreateView reads this flag to avoid asking for permissions again after a rotation or
        // restore.
        outState.putBoolean("screen_recreated", true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the unregister in onPause.
        PasscodeManager.getInstance(getActivity()).registerListener(prefsListener);

        // features is reset before the rebuild so the list reflects a passcode or license change
        // made while the screen was away.
        if (featureAdapter != null) {
            features = new ArrayList<>();
            featureAdapter.setItems(buildFeatures());
            featureAdapter.notifyDataSetChanged();
        }

        if (!antiTheftManager.isRegistered()) {
            // An unregistered user is always scrolled back to the first item.
            ListView list = (ListView) getView().findViewById(R.id.list);
            list.setSelection(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        PasscodeManager.getInstance(getActivity()).unregisterListener(prefsListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The snapshot is taken before the corrections below, so an automatic turn-off here also
        // counts as a change in onStop.
        wasCameraTrapEnabled = antiTheftManager.isCameraTrapEnabled();
        wasSimLockEnabled = antiTheftManager.isSimChangeLocked();

        // A camera permission revoked outside the app turns the camera trap off.
        if (antiTheftManager.isCameraTrapEnabled() && !AppPermission.CAMERA.isGranted(getActivity())) {
            antiTheftManager.setCameraTrap(false);
        }

        // A missing SIM-lock permission disables the receiver, clears the lock flag and removes
        // the approved SIM list.
        if (antiTheftManager.isSimChangeLocked() && AntiTheftRegistrationDialogs.hasMissingPermissions(this, SIM_LOCK_PERMISSIONS)) {
            disableSimChangeReceiver();
        }

        featureAdapter.notifyDataSetChanged();
        sendDashboardMessage();
    }

    @Override
    public void onStop() {
        super.onStop();
        boolean isCameraTrapEnabled = antiTheftManager.isCameraTrapEnabled();
        boolean isSimLockEnabled = antiTheftManager.isSimChangeLocked();
        // One change notification is sent if either setting differs from its onStart value.
        if (wasCameraTrapEnabled != isCameraTrapEnabled || wasSimLockEnabled != isSimLockEnabled)
            AuthResult.notifyChange(context, "ATFragmentChange");
    }

    private void handleFlow(OnBoardingFlow flow) {
        // ANTI_THEFT_SIGN_UP has no case and does nothing here.
        switch (flow) {
            case ANTI_THEFT_AUTO_REGISTER:
                startRegistration(ZenClient.getAccount(getActivity().getApplicationContext()), true, false);
                break;
            case ANTI_THEFT_SIGN_UP_POP_UP:
                startLoginActivity(true);
                break;
            case ANTI_THEFT_AUTO_REGISTER_DISPLAY_PASSWORD_DIALOG:
                // The third startRegistration argument is true only when a SIM is available;
                // without one this flow acts like ANTI_THEFT_AUTO_REGISTER.
                if (AntiTheftFlow.isSimAvailable(getActivity())) {
                    startRegistration(ZenClient.getAccount(getActivity().getApplicationContext()), true, true);
                } else {
                    startRegistration(ZenClient.getAccount(getActivity().getApplicationContext()), true, false);
                }
                break;
            default:
                break;
        }
    }

    private void showRegisterDialog() {
        // Only tracks a view event for the stored flow value; ATF02 is tracked only when the
        // client is registered, and any other value tracks nothing.
        String registerDialogType = antiTheftManager.getAtFlow();

        switch (registerDialogType) {
            case "ATF00":
                ModuleManager.INSTANCE.getFeatureModule().trackValueEvent("anti_theft4", "View", "origin_ATR00", 0L);
                break;
            case "ATF01":
                ModuleManager.INSTANCE.getFeatureModule().trackValueEvent("anti_theft4", "View", "origin_ATR01", 0L);
                break;
            case "ATF02":
                if (ZenClient.isRegistered(getActivity())) {
                    ModuleManager.INSTANCE.getFeatureModule().trackValueEvent("anti_theft4", "View", "origin_ATR02", 0L);
                }
                break;
        }
    }

    private void startLoginActivity(boolean iconupdate) {
        Bundle currentOptionBundle = new Bundle();
        currentOptionBundle.putBoolean("send_login_broadcast", false);
        // The host activity's static loginInProgress flag is set before the login screen starts.
        FragmentHostActivity.loginInProgress = true;
        Intent createIntent = ZENLoginActivity.createIntent(getActivity(), false, R.layout.antiteft_login_description,
                currentOptionBundle, iconupdate ? "origin_ATR02" : "origin_ATR00", false);
        if (iconupdate) {
            startActivityForResult(createIntent, 129);
        } else {
            startActivityForResult(createIntent, 128);
        }

    }

    private void hideDimmedArea() {
        getView().findViewById(R.id.dimmedArea).setVisibility(View.GONE);
        featureAdapter.notifyDataSetChanged();
        sendDashboardMessage();
    }

    @Override
    public void showProgress(boolean cancel) {
        if (getView() != null) {
            if (cancel == false) {
                getView().findViewById(R.id.dimmedArea).setVisibility(View.VISIBLE);
            } else {
                hideDimmedArea();
                startRegistration(ZenClient.getAccount(getActivity().getApplicationContext()), true, false);
            }

        }
        featureAdapter.notifyDataSetChanged();
        sendDashboardMessage();
    }

    @Override
    protected ArrayList<SettingsItem> buildFeatures() {
        // The items are added in display order: camera trap, SIM lock, the passcode item only when
        // no passcode exists, then settings.
        ArrayList<SettingsItem> list = new ArrayList<SettingsItem>();
        addCameraTrap(list);
        addSimLock(list);

        if (!PasscodeManager.getInstance(getActivity()).hasPasscode()) {
            addPasscode(list);
        }

        addSettings(list);

        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Before registration, a tap only shows a toast and dims the list again; no feature
        // changes.
        if (!antiTheftManager.isRegistered()) {
            final Context applicationContext = context.getApplicationContext();
            Toast.makeText(applicationContext, R.string.not_allowed_if_not_registered, Toast.LENGTH_SHORT).show();
            this.sendDashboardMessage();
            getView().findViewById(R.id.dimmedArea).setVisibility(View.VISIBLE);
        } else {
            // registered
            switch (features.get(position)) {
                case ANTI_THEFT_CAMERA_TRAP:
                    // The camera trap checks isLicenseActive while the SIM lock below checks
                    // isLicenseValid.
                    handleCameraTrap(antiTheftManager.isLicenseActive());
                    break;
                case ANTI_THEFT_SIM_LOCK:
                    handleDeviceLock(antiTheftManager.isLicenseValid());
                    break;
                case ANTI_THEFT_PASSWORD:
                    setPasscodeInfo("anti_theft4", true);
                    ModuleManager.INSTANCE.getFeatureModule().trackEvent("anti_theft4", "Password", "Tap", 0);
                    // Set so the view recreated after the passcode screen does not ask for
                    // permissions.
                    passwordFlowPending = true;
                    break;
                case ANTI_THEFT_SETTINGS:
                    try {
                        // A navigation failure is only logged; the tap is still tracked below.
                        getNavigationController().showFragment(new AntiTheftSettingsFragment());
                    } catch (NavigationException e) {
                        Logger.logInfo("Can't launch anti-theft settings fragment");
                    }
                    ModuleManager.INSTANCE.getFeatureModule().trackEvent("anti_theft4", "Settings", "Tap", 0);
                    break;

            }
        }
    }

    protected void handleCameraTrap(boolean isCameraTrapAvailable) {
        if (isCameraTrapAvailable) {
            toggleCameraTrap();
        } else {
            openUpgradeScreen("expired_camera_trap_AntiTheftFragment");
        }
    }

    /**
     * Request code 0 sends the answer to onPermissionsResult, which sets the camera trap to match
     * the camera permission.
     */
    protected void toggleCameraTrap() {
        final String[] permission = {AppPermission.CAMERA.getName()};

        if(!AppPermission.CAMERA.isGranted(getActivity())){
            if (permissionRequester != null) {
                permissionRequester.deliverPermissions(permission, 0, "AntiTheftFragment");
            }
            // When the trap is off and the permission is not yet granted, it waits for the
            // permission result; when it is on, it goes on and turns it off without needing the
            // permission.
            if (!antiTheftManager.isCameraTrapEnabled())
                return;
        }
        antiTheftManager.setCameraTrap(!antiTheftManager.isCameraTrapEnabled());
        if (antiTheftManager.isCameraTrapEnabled()) {
            // Turning the trap on resets the fail count to 0.
            antiTheftManager.setFailCount(0);
        }
        featureAdapter.notifyDataSetChanged();
        sendDashboardMessage();

        String trapEventMsg = antiTheftManager.isCameraTrapEnabled() ? "Enable" : "Disable";
        ModuleManager.INSTANCE.getFeatureModule().trackEvent("anti_theft4", "Camera_trap", trapEventMsg, 0);

    }

    protected void handleDeviceLock(boolean isDeviceLockAvailable) {
        if (isDeviceLockAvailable) {
            enableDeviceLock();
        } else {
            openUpgradeScreen("expired_device_lock_AntiTheftFragment");
        }
    }

    protected void enableDeviceLock() {
        PasscodeManager passcodeManager = PasscodeManager.getInstance(getActivity());

        // With a passcode in place the lock toggles at once; without one the PIN screen opens and
        // pendingPinResult lets handlePasscodeResult finish the toggle.
        if (passcodeManager.hasPasscode()) {
            toggleSimLock();
        } else {
            try {
                PinFlowFragment passcode = PinScreenFactory.createAntiTheftScreen(getActivity());
                passcode.setTargetFragment(this, 617201588);
                getNavigationController().showFragment(passcode);
                pendingPinResult = true;
            } catch (NavigationException e) {
                Logger.logError(e);
            }
        }
    }

    @Override
    protected boolean handlePasscodeResult(int resultCode) {
        boolean handled = super.handlePasscodeResult(resultCode);
        // A result code of 0 is always reported as handled, but the SIM lock is toggled only when
        // this fragment opened the PIN screen; the flag is cleared first so one result toggles it
        // once.
        if (resultCode == 0) {
            if (pendingPinResult) {
                pendingPinResult = false;
                toggleSimLock();
            }
            handled = true;
        }
        return handled;
    }

    private void toggleSimLock() {

        // Permissions are checked only when turning the lock on; turning it off never asks. The
        // request code 8 dialog continues in onPermissionsResult.
        if (!antiTheftManager.isSimChangeLocked() && AntiTheftRegistrationDialogs.hasMissingPermissions(this, SIM_LOCK_PERMISSIONS)) {
            showScreen(new PermissionDialog.Builder()
                    .setTitle(R.string.anti_theft_lock_sim_change_title)
                    .setMessage(R.string.permission_dialog_device_lock_explanation_text)
                    .setIcon(R.drawable.permissions_dialog_main_icon_anti_theft)
                    .setPermissions(AppPermission.DRAW_OVER_OTHER_APPS,
                            AppPermission.READ_PHONE_STATE,
                            AppPermission.READ_SMS)
                    .setRequestCode(8)
                    .setCallingTag("AntiTheftFragment")
                    .build());
            return;
        }
        Logger.logMethod();

        // if disable we don't need sim number, any SIM from now should be able to open the phone
        boolean disableAntiTheftSimLock = antiTheftManager.isSimChangeLocked();

        // A SIM is required only when enabling; when disabling, isRequired is false so no toast is
        // shown and isError stays false.
        boolean isError = checkSimCardPresent(!disableAntiTheftSimLock);

        if (!isError) {

            if (disableAntiTheftSimLock) {
                disableSimChangeReceiver();
            } else {
                enableSimChangeReceiver();
            }
            String trapEventMsg = disableAntiTheftSimLock ? "Disable" : "Enable";
            ModuleManager.INSTANCE.getFeatureModule().trackEvent("anti_theft4", "Sim_lock", trapEventMsg, 0);

            // Update
            featureAdapter.notifyDataSetChanged();
            sendDashboardMessage();
        }
    }

    /**
     * Checks if a SIM card is present and shows a message if it is required but missing.
     *
     * @param isRequired whether a SIM card is required
     * @return true if the SIM card is required but missing
     */
    private boolean checkSimCardPresent(boolean isRequired) {
        boolean isError = false;

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simCard = telephonyManager.getSimSerialNumber();
        // A null or empty serial counts as no SIM.
        if (isRequired && (simCard == null || simCard.length() == 0)) {
            Toast.makeText(context, getString(R.string.anti_theft_insert_sim_card), Toast.LENGTH_LONG).show();
            isError = true;
        }

        return isError;
    }

    private void enableSimChangeReceiver() {

        // The lock flag is set first, then the current SIM serial is added to the approved list
        // and the receiver component is enabled; DONT_KILL_APP keeps the app process running.
        antiTheftManager.setSimChangeLock(true);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simCard = telephonyManager.getSimSerialNumber();
        ComponentName receiver = new ComponentName(context, SimChangeReceiver.class);
        PackageManager pm = context.getPackageManager();
        Logger.logInfo("Enable simChangeLock receiver & Save new SIM " + simCard);
        antiTheftManager.addApprovedSim(simCard);
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    private void disableSimChangeReceiver() {
        ComponentName receiver = new ComponentName(context, SimChangeReceiver.class);
        PackageManager pm = context.getPackageManager();

        // The lock flag is cleared and the receiver disabled before the approved list is removed,
        // so a failure in removePref is only logged and does not keep the lock on.
        antiTheftManager.setSimChangeLock(false);
        Logger.logInfo("Disable simChangeLock receiver & Remove all previous saved SIM number");
        pm.setComponentEnabledSetting(receiver, android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        try {
            antiTheftManager.removePref("approved_sim_id_list");
        } catch (Exception x) {
            Logger.logWarning(x.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on; the 128 and 129 login results are handled outside this class.
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void onCreatePasswordClicked() {
        // Opens the passcode setup with no tracking category and tracks the tap with the
        // "origin_ATR01" label.
        setPasscodeInfo(null, true);
        ModuleManager.INSTANCE.getFeatureModule().trackEvent("Anti_theft_armed", "create_password", "origin_ATR01", 0);
    }

    public void onNotNowClicked() {
        ModuleManager.INSTANCE.getFeatureModule().trackEvent("Anti_theft_armed", "not_now", "origin_ATR01", 0);
    }

    public void onAutoRegisterRequested() {
        startRegistration(ZenClient.getAccount(getActivity().getApplicationContext()), true, false);
    }

    @Override
    public void onDefaultFragmentRequested(boolean cancelled) {
        // A cancelled request goes to the default handling; otherwise the main fragment class
        // named in UiPreferences is created by reflection, and any failure only prints the stack
        // trace without switching.
        if (cancelled)
            super.onDefaultFragmentRequested(cancelled);
        else {
            UiPreferences prefs = new UiPreferences(getActivity());
            try {
                switchToFragment((NavigationItem) Class.forName(prefs.getMainFragment()).newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
