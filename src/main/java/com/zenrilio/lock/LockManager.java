/*
 * Shows a full-screen overlay lock window and tracks an in-memory LOCK/UNLOCK state guarded by
 * stateLock. lock() adds the window, listens for call state and PIN preference changes, and may
 * apply the device-admin lock. The lock screen calls verifyPassword through the PasswordVerifier
 * callback. A wrong PIN raises the stored fail count and fires the triggers. A correct PIN runs
 * completeUnlock, which removes the window, resets the stored state, stops LockDeviceService and
 * reports status. unlock() removes the window without a password and restarts the service while a
 * persisted lock state is still pending.
 */
package com.zenrilio.lock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.zenrilio.AntiTheftPrefs;
import com.zenrilio.AntiTheftRequests;
import com.zenrilio.DeviceAdminController;
import com.zenrilio.lock.controls.LockScreen;
import com.zenrilio.lock.trigger.Trigger;
import com.zenrilio.service.LockDeviceService;
import com.obvivik.permissions.AppPermission;
import com.obvivik.pincode.PinStorage;
import com.obvivik.resources.R;
import com.ixvozo.toolkit.analytics.EventTracker;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.abtests.CommandsLauncher;
import com.ixvozo.ui.abtests.orientation.WindowPortraitCommand;
import com.ixvozo.ui.general.rateus.RateUsManager;

/**
 * The class manages the process of showing lock screen
 */
public final class LockManager implements PasswordVerifier {

	/**
	 * In-memory window state only; the persisted AntiTheftPrefs.LockState is tracked separately
	 * and can differ, which unlock() checks.
	 */
	private enum LockState {
		LOCK, UNLOCK
	};

	private Context context;
	private WindowManager windowManager;
	private TelephonyManager telephonyManager;
	private EventTracker tracker;

	/**
	 * Checked for null before use, so a factory may return null to skip triggers.
	 */
	private Trigger[] lockViews;
	private LockScreen lockScreen;
	private LockState state;
	private DeviceAdminController systemLock;
	/**
	 * Guards state together with adding and removing the overlay, so the window is added or
	 * removed at most once per transition.
	 */
	private final Object stateLock = new Object();
	private AntiTheftPrefs settings;

	/**
	 * @param componentFactory Factory for additional components needed for showing lock screen
	 * @param antiTheftPrefs Anti-theft settings
	 * @param tracker Analytics event tracker
	 */
	public LockManager(Context context, WindowManager windowManager, TelephonyManager telephonyManager,
			LockComponentFactory componentFactory,
			AntiTheftPrefs antiTheftPrefs, EventTracker tracker) {
		this.context = context;
		this.state = LockState.UNLOCK;
		this.systemLock = new DeviceAdminController(context);
		this.windowManager = windowManager;
		this.telephonyManager = telephonyManager;
		this.settings = antiTheftPrefs;
		this.tracker = tracker;

		// The controller must exist before the triggers are created because createLockViews
		// receives its view; setUnlockCallback routes PIN entries back to verifyPassword.
		lockScreen = componentFactory.createController(context);
		lockScreen.setUnlockCallback(this);
		lockViews = componentFactory.createLockViews(context, lockScreen.getView());
	}

	/**
	 * Apply system lock on the device
	 * @param immediately lock screen even if the screen is already locked
	 */
	private void applySystemLock(boolean immediately) {
		// lock() passes false, so the system lock is skipped when settings already report a locked
		// screen; the PIN preference listener passes true to force it. Device admin must be active
		// and its password policy satisfied in both cases.
		if (systemLock != null && systemLock.isAdminActive() &&
				(!settings.isLockedScreen() || immediately) && systemLock.isPasswordSufficient()) {
			Logger.debug("lockWithSystemLock");
			systemLock.lockScreen();
		}
	}

	private void onWrongPassword() {

		// The count is persisted and incremented before any trigger is consulted, e.g. a stored 2
		// becomes 3, so triggers that read settings see this attempt included.
		int failCount = settings.getFailCount();

		failCount++;

		settings.setFailCount(failCount);

		if(lockViews != null) {
			for(Trigger lockView : lockViews) {
				if(lockView.shouldTrigger()) {
					lockView.trigger();
				}
			}
		}

		tracker.trackEvent(context, "anti_theft", "unlock_password", "failure", 0);
	}

	/**
	 * The call is expected to be performed after successful password entry
	 */
	private void completeUnlock() {
		synchronized(stateLock) {
			boolean wasLocked = state == LockState.LOCK;
			this.state = LockState.UNLOCK;

			// Reset so the next lock session starts counting failures from zero.
			settings.setFailCount(0);

			// getSimSerialNumber needs READ_PHONE_STATE; without it the approved SIM setting is
			// left unchanged.
			if(AppPermission.READ_PHONE_STATE.isGranted(context)) {
				settings.setApprovedSims(telephonyManager.getSimSerialNumber());   // approve last unlocking SIM
			}

			// Clearing the persisted state is why unlock() will not restart the service after this
			// path.
			settings.setLockState(AntiTheftPrefs.LockState.none);


			// unlock() or another PIN entry may have removed the window since verifyPassword saw LOCK.
			if(wasLocked) {
				windowManager.removeView(lockScreen.getView());
				PinStorage.getInstance(context).unregisterPrefsListener(preferenceListener);
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
			}
		}

		// Runs outside the synchronized block and on every successful PIN, even when the window
		// was already gone.
		Intent i = new Intent(context, LockDeviceService.class);
		context.stopService(i);

		AntiTheftRequests.sendStatusRequest(context);

		tracker.trackEvent(context, "anti_theft", "unlock_password", "success", 0);

		// rate us
		if(!inCall) {
			// inCall is the last value the phone listener saw; the rate-us event is skipped if a
			// call was ringing or active.
			RateUsManager.getInstance(context).reportEvent(R.string.rate_us_key_anti_theft_unlocked);
		}
	}

	/**
	 * Initializes layout parameters for locking window.
	 */
	private WindowManager.LayoutParams createLockParams() {

        final int LOCK_SCREEN_LAYOUT_FLAGS = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		// A full-screen system-level window type, so the lock covers other apps; adding it needs
		// the overlay permission checked in lock().
		final int LOCK_SCREEN_LAYOUT_TYPE = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

		final int LOCK_SCREEN_FORMAT = PixelFormat.RGBA_8888;

		final WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                LOCK_SCREEN_LAYOUT_TYPE,
                LOCK_SCREEN_LAYOUT_FLAGS, LOCK_SCREEN_FORMAT);

        CommandsLauncher.INSTANCE.launch(context, new WindowPortraitCommand(lp));

        // SOFT_INPUT_ADJUST_NOTHING exists only from API 11, so older devices keep the default and
        // the keyboard may resize the lock window.
        if (Build.VERSION.SDK_INT >= 11) {
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        }

		return lp;
	}

	@Override
	public VerifyResult verifyPassword(String password) {
		Logger.trace();

		// Returning UNLOCKED when already unlocked means a late PIN entry after unlock() neither
		// counts as a failure nor fires triggers.
		synchronized(stateLock) {
			if(state == LockState.UNLOCK) {
				return VerifyResult.UNLOCKED;
			}
		}

		// The validator is fetched on every call because initViews replaces it when the PIN
		// setting changes.
		if (lockScreen.getPinView().matches(password)) {
			completeUnlock();
			return VerifyResult.UNLOCKED;
		} else {
			onWrongPassword();
			return VerifyResult.ERROR_WRONG_PASSWORD;
		}
	}

	/**
	 * Registered only while locked; ringing or off-hook sets inCall, any other state clears it,
	 * and the state is then forwarded so the lock screen can show the call.
	 */
	private PhoneStateListener phoneStateListener = new PhoneStateListener() {

		@Override
		public void onCallStateChanged(int state, String number) {

			switch (state) {

			case TelephonyManager.CALL_STATE_RINGING:
			case TelephonyManager.CALL_STATE_OFFHOOK:
				inCall = true;
				break;
			default:
				inCall = false;
				break;

			}

			lockScreen.onCallStateChanged(state, number);
		}

	};

	private boolean inCall;


	private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			// reinitializes lock screen views and applies the system lock
			// when the lock password changes and a PIN is set
			if (key.equals("xx0") && PinStorage.getInstance(context).hasPin()) {
				Logger.debug("Shared Preference Changed: Lock Password");
				// Rebuilding the views swaps in the PIN unlock view and validator once a PIN
				// exists; passing true applies the system lock even if the screen is already
				// reported locked.
				lockScreen.initViews();
				applySystemLock(true);
			}
		}
	};

	/**
	 * Lock device.
	 */
	public void lock() {
		Logger.trace();

		// Without overlay permission nothing happens at all and state stays UNLOCK.
		if(AppPermission.DRAW_OVER_OTHER_APPS.isGranted(context)) {
			synchronized (stateLock) {
				if (state == LockState.UNLOCK) {
					state = LockState.LOCK;

					// Listeners are attached before the window is added and removed again when it
					// is removed in completeUnlock or unlock.
					telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
					PinStorage.getInstance(context).registerPrefsListener(preferenceListener);

					windowManager.addView(lockScreen.getView(), createLockParams());

					applySystemLock(false);
				} else {
					// A repeated lock() while already locked only refreshes the views instead of
					// adding a second window.
					lockScreen.initViews();
				}
			}
		}
	}

	/**
	 * Unlock device ignoring password protection.
	 */
	public void unlock() {
		Logger.trace();
		synchronized(stateLock) {
			if(state == LockState.LOCK) {
				state = LockState.UNLOCK;

				windowManager.removeView(lockScreen.getView());
				PinStorage.getInstance(context).unregisterPrefsListener(preferenceListener);
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
			}
		}

		// Read outside stateLock from persisted settings; any state other than none keeps
		// LockDeviceService running.
		if(settings.getLockState() != AntiTheftPrefs.LockState.none) {
			// keep service running while a lock state is pending
			Intent i = new Intent();
			i.setClass(context, LockDeviceService.class);
			context.startService(i);
		}
	}

}
