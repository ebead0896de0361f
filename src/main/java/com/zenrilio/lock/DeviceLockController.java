package com.zenrilio.lock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import com.zenrilio.AntiTheftCommands;
import com.zenrilio.AntiTheftSettings;
import com.zenrilio.DeviceAdminHelper;
import com.zenrilio.lock.screen.LockScreen;
import com.zenrilio.lock.trigger.Trigger;
import com.zenrilio.service.LockDeviceService;
import com.obvivik.lib.R;
import com.obvivik.permissions.AppPermission;
import com.obvivik.pincode.PasscodeManager;
import com.ixvozo.toolkit.analytics.AnalyticsSink;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.launch.ABTestCommandsLauncher;
import com.ixvozo.ui.launch.orientation.WindowPortraitOrientationCommand;
import com.ixvozo.ui.general.rateus.RateUsManager;

/**
 * Applies virtual (ON-SCREEN) and system (OFF-SCREEN) locks, if configured in the project.
 *
 */
public final class DeviceLockController implements PasswordVerifier {

    /**
     * LOCK means the lock view is attached to the window manager. Reads and changes are made under
     * stateLock, so the view is added and removed once per lock cycle.
     */
    private enum LockState {
        LOCK, UNLOCK
    };

    private LockState state;

    private DeviceAdminHelper systemLock;
    private Context context;
    private WindowManager windowManager;
    private AntiTheftSettings deviceSettings;
    private LockScreen lockScreen;
    /**
     * Set from call-state callbacks. Only read in onUnlocked, where it holds back the rate-us
     * prompt if a call is active.
     */
    private boolean inCall;
    private final Object stateLock = new Object();
    private TelephonyManager telephonyManager;
    private Trigger[] componentArray;
    private AnalyticsSink statsTracker;

    public DeviceLockController(Context context, WindowManager windowManager, TelephonyManager telephonyManager,
            LockScreenFactory lockCreator, AntiTheftSettings settings, AnalyticsSink statsTracker) {

        this.context = context;
        state = LockState.UNLOCK;
        systemLock = new DeviceAdminHelper(context);
        this.windowManager = windowManager;
        this.telephonyManager = telephonyManager;
        this.deviceSettings = settings;
        this.statsTracker = statsTracker;

        // The lock screen must exist before the triggers are built, because they attach to its top
        // layer.
        lockScreen = lockCreator.createLockScreen(context);
        lockScreen.setUnlockCallback(this);
        componentArray = lockCreator.createLockComponents(context, lockScreen.getView().getTopLayer());

    }

    /**
     * Builds and shows a full screen window on top of all other windows, and
     * apply system hardware lock according to user settings. <br>
     * Further invocations while the device is locked only refresh the lock
     * screen.
     */
    public void show() {
        Logger.trace();
        // Without overlay permission nothing happens and the state stays UNLOCK.
        if ((AppPermission.DRAW_OVER_OTHER_APPS
                .isGranted(context))) {
            synchronized (stateLock) {

                // Listeners are registered only on the UNLOCK to LOCK change, so repeated calls
                // never register them twice. unlock() and onUnlocked() remove them.
                if (state == LockState.UNLOCK) {
                    state = LockState.LOCK;

                    telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
                    PasscodeManager.getInstance(context).registerListener(preferenceListener);
                    // Add full-screen window to screen
                    windowManager.addView(lockScreen.getView(), createLockParams());

                    // Not forced: the system lock is applied only if settings say the screen is
                    // not already locked.
                    lockWithSystemLock(false);
                } else if (state == LockState.LOCK) {
                    // The view is already added. Just refresh.
                    lockScreen.refresh();
                }
            }
        }
    }

    /**
     * Updates the orientation and rebuilds the lock screen content. <br>
     * Can be called multiple times, in every situation when returning to the
     * lock screen view is required
     */
    public void refresh() {
        Log.e("DeviceLockScreen", "refreshView");
        lockScreen.getView().onOrientationChanged(context.getResources().getConfiguration().orientation);
        lockScreen.refresh();
    }

    /**
     * Removes the lock screen view and restarts the lock service while a lock
     * state is still set
     */
    public void unlock() {
        Logger.trace();

        synchronized (stateLock) {
            if (state == LockState.LOCK) {
                state = LockState.UNLOCK;
                windowManager.removeView(lockScreen.getView());
                PasscodeManager.getInstance(context).unregisterListener(preferenceListener);
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            }
        }

        // This runs outside the state check. The service restarts whenever settings still hold a
        // lock state, even if the view was already removed.
        if (deviceSettings.getLockState() != AntiTheftSettings.LockState.none) {
            Intent serviceIntent = new Intent();
            serviceIntent.setClass(context, LockDeviceService.class);
            context.startService(serviceIntent);
        }
    }

    /**
     * If password is right - unlocks the device. Otherwise - increases the
     * wrong password count by one and fires the triggers that ask for it.
     *
     * @param password
     * @return UNLOCKED if device is unlocked, ERROR_WRONG_PASSWORD otherwise
     */
    @Override
    public PasswordVerifier.VerifyResult verifyPassword(String password) {
        VerifyResult result;
        Logger.trace();
        synchronized (stateLock) {
            // When already unlocked, this reports UNLOCKED without checking the password or
            // changing the fail count.
            if (state == LockState.UNLOCK)
                return VerifyResult.UNLOCKED;
        }
        if (lockScreen.getPincodeView().matches(password)) {
            // valid password
            onUnlocked();
            result = VerifyResult.UNLOCKED;
        } else {
            // invalid password
            onWrongPassword();
            result = VerifyResult.ERROR_WRONG_PASSWORD;
        }

        return result;
    }

    private void onWrongPassword() {
        // The new count is stored before the triggers are polled. Every trigger whose
        // shouldTrigger() is true fires, in array order.
        int fCount = deviceSettings.getFailCount() + 1;

        deviceSettings.setFailCount(fCount);

        // A null array means there are no triggers. The event below is still sent.
        if (componentArray != null) {
            for (Trigger t : componentArray) {
                if (t.shouldTrigger()) {
                    t.trigger();
                }
            }
        }

        statsTracker.sendEvent(context, "anti_theft", "unlock_password", "failure", 0);

    }

    /**
     * Device is unlocked <br>
     * State is set to UNLOCK <br>
     * SIM is approved <br>
     * Screen view and system locks are released
     */
    private void onUnlocked() {
        // The view is removed only if the state is still LOCK here. verifyPassword gets here after
        // it has seen LOCK, but unlock() or another entry may have removed the view since.
        synchronized (stateLock) {
            boolean wasLocked = state == LockState.LOCK;
            state = LockState.UNLOCK;

            // reset current fail count
            deviceSettings.setFailCount(0);

            // Without READ_PHONE_STATE the current SIM is not recorded as approved.
            if (AppPermission.READ_PHONE_STATE.isGranted(context)) {
                // approve current SIM
                deviceSettings.addApprovedSim(telephonyManager.getSimSerialNumber());
            }

            // Once the lock state is none, a later unlock() no longer restarts the lock service.
            deviceSettings.setLockState(AntiTheftSettings.LockState.none);

            // release full-screen window
            if (wasLocked) {
                windowManager.removeView(lockScreen.getView());
                PasscodeManager.getInstance(context).unregisterListener(preferenceListener);
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            }
        }

        // stop the lock service
        context.stopService(new Intent(context, LockDeviceService.class));
        // Status is requested after the service is stopped.
        AntiTheftCommands.requestStatus(context);

        statsTracker.sendEvent(context, "anti_theft", "unlock_password", "success", 0);

        // The call flag keeps the last state seen before the phone listener was removed.
        if (!inCall) {
            RateUsManager.getInstance(context).reportEvent(R.string.rate_us_key_anti_theft_unlocked);
        }
    }

    /**
     * Creates the main parameters for our full-screen view. This parameters
     * also affect user interactions with the screen.
     *
     * @return layout parameters object
     */
    private WindowManager.LayoutParams createLockParams() {
        // A full-screen system window shown above other windows, which is why show() needs overlay
        // permission. No focus flags are set, so the window receives key and touch input.
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.RGBA_8888);

        // The A/B command may change the orientation fields of these params before the window is
        // added.
        ABTestCommandsLauncher.INSTANCE.launchCommand(context, new WindowPortraitOrientationCommand(wl));

        // SOFT_INPUT_ADJUST_NOTHING exists only from Honeycomb on. It stops the keyboard from
        // resizing the lock window.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            wl.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        }

        return wl;
    }

    /**
     * Locks by native android lock if admin is active, sufficient password type
     * exists, and lock isn't already ON
     *
     * @param override
     *            true if lock should be forced, no matter what. In case of
     *            incorrect number of tries, for example
     */
    private void lockWithSystemLock(boolean override) {
        // override skips only the isScreenLocked check. An active admin and a sufficient password
        // are always required.
        if (null != systemLock && systemLock.isAdminActive() && (!deviceSettings.isScreenLocked() || override)) {
            if (systemLock.checkPasswordSufficient()) {
                Logger.info("lockWithSystemLock");
                systemLock.lockDevice();
            }
        }
    }

    private PhoneStateListener phoneListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int callState, String data) {
            // Ringing and off-hook both count as in a call. Idle or any other state clears the
            // flag.
            switch (callState) {
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                inCall = true;
                break;
            default:
                inCall = false;
                break;
            }

            // Every state is forwarded, including idle, so the incoming-call view can also clear
            // itself.
            lockScreen.forwardCallState(callState, data);
        }

    };

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only this one preference key matters. All other changes are ignored.
            if (!key.equals("xx0"))
                return;

            // Changes made while the PIN lock is disabled are ignored.
            if (!PasscodeManager.getInstance(context).isPinEnabled()) {
                return;
            }

            Logger.info("Shared Preference Changed: Lock Password");
            lockScreen.refresh();
            // Forced, so the system lock is applied again even when the screen is already locked.
            lockWithSystemLock(true);
        }

    };
}
