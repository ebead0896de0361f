package com.zenrilio;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obvivik.pincode.PinStorage;
import com.ixvozo.antitheft.AnthitheftDeviceAdminReceiver;
import com.ixvozo.toolkit.log2.Logger;

/**
 * ANTI-THEFT controller between the given application context and the device administration functionality.
 */
@SuppressLint("NewApi")
public class DeviceAdminController {
	private Context context;
	private ComponentName adminComponent;
	private DevicePolicyManager devicePolicyManager;
	
	/**
	 * Constructor
	 * @param context
	 */
	public DeviceAdminController(Context context) {
		// Keeps the application context so the controller can outlive the caller.
		this.context = context.getApplicationContext();
		this.adminComponent = new ComponentName(this.context, AnthitheftDeviceAdminReceiver.class);
		this.devicePolicyManager = (DevicePolicyManager) this.context.getSystemService(Context.DEVICE_POLICY_SERVICE);
	}
	
	/**
	 * Lock the device, first setting a temporary password when the current one is not sufficient
	 * or the screen is already locked
	 */
	public void lockScreen() {
		Logger.log("Set password and lock screen");
		
		AntiTheftPrefs prefs = new AntiTheftPrefs(context);
		
		// A password is set when the device has none of length 1 or more, or when an earlier lock
		// is still marked. The stored PIN wins; without one, the pending recovery token is used.
		if (!isPasswordSufficient() || prefs.isLockedScreen()) {
			String password;

			if (PinStorage.getInstance(context).hasPin()) {
				password = PinStorage.getInstance(context).getPin();
			} else {
				password = PinStorage.getRecoveryStore(context).getPendingRecoveryToken();
			}
			
			devicePolicyManager.resetPassword(password, DevicePolicyManager.RESET_PASSWORD_REQUIRE_ENTRY);			
			// Marks the lock so a repeat call sets the password again and unlockScreen knows to
			// clear it.
			prefs.setLockedScreen(true);
		}
		// Runs whether or not a password was set.
		devicePolicyManager.lockNow();
	}
	
	/**
	 * Un-locks the device by removing the temporary password
	 */
	public void unlockScreen(Context c) {
		Logger.log("unlock screen now and remove password");
		
		AntiTheftPrefs prefs = new AntiTheftPrefs(c);
		// An empty password removes the one set by lockScreen.
		devicePolicyManager.resetPassword("", DevicePolicyManager.RESET_PASSWORD_REQUIRE_ENTRY);
		AntiTheftRequests.sendStatusRequest(context);
		prefs.setLockedScreen(false);
		prefs.setLockState(AntiTheftPrefs.LockState.none);
	}
	
	/**
	 * Request device administration rights
	 * @param fragment The fragment to send the result to
	 * @param requestCode The request code
	 * @param message The explanation shown to the user
	 */
	public void requestAdmin(Fragment fragment, int requestCode, String message) {
		Logger.log("Ask user to activate api");
		Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
		intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, message);
		fragment.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * @return administration is enabled
	 */
	public boolean isAdminActive() {
		return devicePolicyManager.isAdminActive(adminComponent);
	}
	
	/**
	 * Disable the device administration
	 */
	public void removeAdmin() {
		Logger.log("disable the admin api");
		try{
			// Any failure while removing the admin is ignored.
			devicePolicyManager.removeActiveAdmin(adminComponent);
		}catch(Exception e) {
		}
	}
	
	/**
	 * WIPE ALL USER DATA, including external storage!
	 */
	public void wipeDevice() {
		Logger.log("wipe device data and the external data also");
		// Irreversible: erases user data and external storage.
		devicePolicyManager.wipeData(DevicePolicyManager.WIPE_EXTERNAL_STORAGE);
	}
	
	/**
	 * Check if the current password for the device is sufficient for a minimum length of 1
	 * @return true if the current password is sufficient, false otherwise.
	 */
	public boolean isPasswordSufficient() {
		// The minimum is raised to 1 only for this check and then set back to 0, so the policy
		// isn't left in force. Example: a device with no password has length 0, which is below 1,
		// so the result is false. Needs an active admin.
		devicePolicyManager.setPasswordMinimumLength(adminComponent, 1);
		boolean result = devicePolicyManager.isActivePasswordSufficient();
		devicePolicyManager.setPasswordMinimumLength(adminComponent, 0);
		
		return result;
	}
}
