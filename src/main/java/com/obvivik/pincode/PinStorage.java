/*
 * Process-wide store for pin settings. The pin, pending pin, wrong-attempt count, lockout level
 * and lockout start live in one named preference file. The recovery email and recovery tokens live
 * in a second file, which the nested RecoveryStore also reads. Both classes are lazy singletons
 * built on first request, and every setter commits at once. Saving a pin through setPin also
 * clears both recovery tokens.
 */
package com.obvivik.pincode;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.avast.android.mobilesecurity.settings.legacy.LegacyPreferences;
import com.obvivik.prefs.PrefsManager;
import com.ixvozo.toolkit.zen.AccountUtils;

/**
 * Represents SharedPreferences for Pin settings.
 * 
 */
public class PinStorage {

	private static final String KEY_LAST_TIMEOUT_START = "last_timeout_start_time";
	private static final String KEY_WRONG_PIN_TIMEOUT = "wrong_pin_timeout_key";
	private static final String KEY_WRONG_PIN_COUNT = "wrong_pin_count";
	private static final String KEY_PENDING_PIN = "xx00";
	private static final String KEY_PIN = "xx0";
	
	/**
	 * Singleton reference.
	 */
	private static PinStorage instance;
	
	/**
	 * Application Context reference. 
	 */
	private Context appContext;
	
	private LegacyPreferences prefs;
	
	/**
	 * Prevent initialization from outside and initialize prefs.
	 */
	private PinStorage(Context context) {
		appContext = context.getApplicationContext();
		// The same file name is used by the listener methods, so registered listeners watch this
		// pin settings file.
		prefs = PrefsManager.getInstance(context).getPrefs("pinprefsmutzpan");
	}
	
	/**
	 * 
	 * @param context
	 * @return PinStorage singleton.
	 */
	public static PinStorage getInstance(Context context) {
		// Built on the first call only; later calls ignore their context argument.
		if (instance == null) {
			instance = new PinStorage(context);
		}
		return instance;
	}
	
	public static RecoveryStore getRecoveryStore(Context context) {
		return RecoveryStore.getInstance(context);
	}

	public String getPin() {
		return prefs.getString(KEY_PIN, "");
	}
	
	/**
	 * Set wrong pin count.
	 *  
	 * @param wrongPinCount
	 */
	public void setWrongPinCount(int wrongPinCount) {
		prefs.putInt(KEY_WRONG_PIN_COUNT, wrongPinCount).commit();
	}
	
	public void setLockoutStart(long value) {
		prefs.putLong(KEY_LAST_TIMEOUT_START, value).commit();
	}
	
	public void registerPrefsListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		appContext.getSharedPreferences("pinprefsmutzpan", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(listener);
	}

	public void setPin(String value) {
		prefs.putString(KEY_PIN, value).commit();
		
		// Clearing the pending and the current recovery token means that once a real pin is saved,
		// no recovery token remains.
		PinStorage.getRecoveryStore(appContext).setPendingRecoveryToken("");
		PinStorage.getRecoveryStore(appContext).setRecoveryToken("");
	}
	
	public String getPendingPin() {
		return prefs.getString(KEY_PENDING_PIN, "");
	}
	
	public void setLockoutLevel(int lockoutLevel) {
		prefs.putInt(KEY_WRONG_PIN_TIMEOUT, lockoutLevel).commit();
	}

	public void unregisterPrefsListener(
			SharedPreferences.OnSharedPreferenceChangeListener listener) {
		appContext.getSharedPreferences("pinprefsmutzpan", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(listener);
	}

	public void setPendingPin(String value) {
		prefs.putString(KEY_PENDING_PIN, value).commit();
	}

	public String getRecoveryEmail() {
		// Read from the same file that RecoveryStore uses for its tokens.
		String recoveryEmail = PrefsManager.getInstance(appContext)
				.getPrefs("noel").getString("doarxahazala_tajlei", "");
		// Fall back to the system email when no recovery email is stored.
		if(TextUtils.isEmpty(recoveryEmail)) {
			recoveryEmail = AccountUtils.getSystemEmail(appContext);
		}
		return recoveryEmail;
	}
	
	public void setRecoveryEmail(String value) {
		PrefsManager.getInstance(appContext).putPref("noel", "doarxahazala_tajlei", value);
	}




	public boolean hasRecoveryEmail() {
		// Because of the system email fallback, this is true whenever a system email exists, even
		// if none was stored.
		return !TextUtils.isEmpty(getRecoveryEmail());
	}




	public boolean isValidPinFormat(String pin) {
		// Stricter than the length-only check in PinInputValidatorImpl: "0123" passes, while
		// "12a4", "123" and null fail.
		return !TextUtils.isEmpty(pin) && pin.length() == 4 && TextUtils.isDigitsOnly(pin);
	}

	public boolean hasPin() {
		return !TextUtils.isEmpty(getPin());
	}

	public int getWrongPinCount() {
		return prefs.getInt(KEY_WRONG_PIN_COUNT, 0);
	}

	public int getLockoutLevel() {
		// Level 0 by default, which selects the first and shortest lockout delay.
		return prefs.getInt(KEY_WRONG_PIN_TIMEOUT, 0);
	}

	public long getLockoutStart() {
		// -1 marks that no lockout is running; PinLockoutController restoreState resumes a lockout
		// only when the value differs from it.
		return prefs.getLong(KEY_LAST_TIMEOUT_START, -1L);
	}

	/**
	 * Lazy singleton over the second preference file, holding the confirmed and the pending
	 * recovery token; has methods treat null or empty as absent.
	 */
	public static class RecoveryStore {

		private static final String KEY_PENDING_RECOVERY_TOKEN = "exx1";
		private static final String KEY_RECOVERY_TOKEN = "xx1";
        private static RecoveryStore instance;

		private LegacyPreferences prefs;

        private RecoveryStore(Context context) {
            prefs = PrefsManager.getInstance(context.getApplicationContext()).getPrefs("noel");
        }

        public static RecoveryStore getInstance(Context context) {
            if (instance == null) {
                instance = new RecoveryStore(context);
            }
            return instance;
        }

		public String getRecoveryToken() {
			String recoveryToken = prefs.getString(KEY_RECOVERY_TOKEN, "");
			// Normalises a null stored value to empty, so callers always get a non-null string.
			return recoveryToken == null ? "" : recoveryToken;
		}
	
		public void setRecoveryToken(String value) {
			prefs.putString(KEY_RECOVERY_TOKEN, value).commit();
		}
		
		public void setPendingRecoveryToken(String value) {
			prefs.putString(KEY_PENDING_RECOVERY_TOKEN, value).commit();
		}


        public boolean hasRecoveryToken() {
            return !TextUtils.isEmpty(getRecoveryToken());
        }

		public String getPendingRecoveryToken() {
			return prefs.getString(KEY_PENDING_RECOVERY_TOKEN, "");
		}
		
		public boolean hasPendingRecoveryToken() {
			return !TextUtils.isEmpty(getPendingRecoveryToken());
		}

	}
}
