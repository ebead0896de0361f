/*
 * Enforces escalating lockouts for wrong pins typed on a keypad. It unlocks on a match, and after
 * repeated misses it starts a countdown whose length comes from LOCKOUT_DELAYS_MS at the current
 * level. Attempt count, level and lockout start time are kept in PinStorage so restoreState can
 * resume a lockout. The start time is measured with elapsedRealtime. saveState cancels the running
 * timer, so it belongs where the screen goes away, with restoreState where it returns.
 */
package com.obvivik.pincode;

import android.os.SystemClock;
import android.widget.FrameLayout;

import com.obvivik.pincode.check.PinValidator;
import com.obvivik.resources.ResourceIds;

import java.util.concurrent.TimeUnit;

public class PinLockoutController implements
		PinKeypadView.OnPinChangeListener, CountdownTimer.TimerListener {
	
	private static final long[] LOCKOUT_DELAYS_MS = {
		TimeUnit.SECONDS.toMillis(15),
		TimeUnit.SECONDS.toMillis(30),
		TimeUnit.MINUTES.toMillis(1),
		TimeUnit.MINUTES.toMillis(5),
		TimeUnit.MINUTES.toMillis(30),
	};
	
	public static interface UnlockListener {
		public void onUnlocked();
	}

	private final PinStorage storage;
	
	private int timeoutIndex;
	private int failedAttempts;
	private CountdownTimer lockoutTimer;
	private PinValidator pinChecker;
	private PinKeypadView keypad;
	private UnlockListener unlockListener;

	public PinLockoutController(FrameLayout parent, PinValidator pinChecker, PinKeypadView keypad, UnlockListener unlockListener) {
		lockoutTimer = new CountdownTimer(parent, this);
		this.pinChecker = pinChecker;
		this.keypad = keypad;
		this.unlockListener = unlockListener;
		this.storage = PinStorage.getInstance(parent.getContext());
		keypad.setOnPinChangeListener(this);
	}
	
	public void restoreState() {
		failedAttempts = storage.getWrongPinCount();
		timeoutIndex = storage.getLockoutLevel();
		long lastTimeoutStart = storage.getLockoutStart();
		
		if (lastTimeoutStart != -1) {
			long wasInTimeout = SystemClock.elapsedRealtime() - lastTimeoutStart;
			long remainingDelay = LOCKOUT_DELAYS_MS[timeoutIndex] - wasInTimeout;
			// A negative elapsed time means the realtime clock restarted since the lockout began,
			// for example after a reboot, so the lockout counts as expired and the level rises;
			// otherwise, at level 1 (30 s) started 10 s ago, the timer resumes with 20 s left.
			if(wasInTimeout < 0 || remainingDelay <= 0) {
				escalateLockout();
			} else {
				lockoutTimer.start(remainingDelay);
			}
		}
	}

	private void escalateLockout() {
		timeoutIndex++;
		failedAttempts = 0;
		storage.setLockoutStart(-1);
	}

	@Override
	public void onPinEntered(String pin) {
		if (pinChecker.matches(pin)) {
			// Posting defers the unlock callback until the current keypad event has finished, so
			// resetFailures below runs before onUnlocked.
			keypad.post(new Runnable() {
			    public void run() {
			    	unlockListener.onUnlocked();
			    }
			});
			
			resetFailures();
		} else {
			onWrongPin();
		}
	}
	
	private void resetFailures() {
		failedAttempts = 0;
		timeoutIndex = 0;
	}

	private void onWrongPin() {
		// The first two misses only show an error; the third, with failedAttempts already 2,
		// starts the lockout, for example 15 s at level 0, and once the timer ends escalateLockout
		// resets the count so three more misses are needed.
		if (failedAttempts >= 2) {
			if (timeoutIndex > 4) {
				timeoutIndex = 4;
			}
			long delay = LOCKOUT_DELAYS_MS[timeoutIndex];
			lockoutTimer.start(delay);
			storage.setLockoutStart(SystemClock.elapsedRealtime());
		} else {
			keypad.setErrorDelayed(ResourceIds.StringRes.wrong_pin);
		}
		failedAttempts++;
	}
	
	@Override
	public void onTimerFinished() {
		keypad.reset();
		escalateLockout();
	}
	
	public void saveState() {
		lockoutTimer.cancel();
		storage.setWrongPinCount(failedAttempts);
		storage.setLockoutLevel(timeoutIndex);
	}
}
