package com.zenrilio;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.obvivik.pincode.PasscodeManager;
import com.ixvozo.antitheft.AnthitheftDeviceAdminReceiver;
import com.ixvozo.toolkit.log2.Logger;

/**
 * Control the device admin api. Helper class with methods to perform actions with the device admin api.
 */
@SuppressLint("NewApi")
public class DeviceAdminHelper
{
    private DevicePolicyManager policyManager;
    private ComponentName adminComponent;
    private Context appContext;

    /**
     * Every policy call except isAdminActive needs this component to be an active device admin.
     * Without that, the platform throws SecurityException.
     */
    public DeviceAdminHelper(Context context)
    {
        appContext = context.getApplicationContext();
        this.adminComponent = new ComponentName(appContext, AnthitheftDeviceAdminReceiver.class);
        policyManager = (DevicePolicyManager) appContext.getSystemService(Context.DEVICE_POLICY_SERVICE);

    }

    /**
     * @param device - fragment that starts the activation
     * @param requestCode - activation request code for onActivityResult.
     * @param explanationMsg - explanation why this is needed.
     */
    public void requestActivation(Fragment device, int requestCode, String explanationMsg)
    {
        // prompt the user to enable device admin, with explanation.
        Logger.debug("Ask user to activate api");
        Intent add = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        add.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
        add.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, explanationMsg);
        // The user's answer comes back to the fragment's onActivityResult with requestCode.
        device.startActivityForResult(add, requestCode);
    }

    /**
     * Lock the device. Sets our passcode as the device password if the current one is not sufficient
     * or the screen is already locked by us.
     */
    public void lockDevice()
    {
        // sets password and lock screen
        Logger.debug("Set password and lock screen");
        AntiTheftSettings settings = new AntiTheftSettings(appContext);
        // The password is replaced only when the device has none, or when the one in place was set
        // here before. A password the user chose is kept. The device is locked in both cases.
        if (!checkPasswordSufficient() || settings.isScreenLocked())
        {
            String passcode;
            // The alternate passcode takes precedence over the default pin.
            if (PasscodeManager.getAlternate(appContext).isEnabled())
            {
                passcode = PasscodeManager.getAlternate(appContext).getPasscode();
            }
            else
            {
                passcode = PasscodeManager.getDefault(appContext).getPin();
            }
            policyManager.resetPassword(passcode, DevicePolicyManager.RESET_PASSWORD_REQUIRE_ENTRY);
            // Marks the device password as set here, so later locks may overwrite it and
            // unlockScreen clears it.
            settings.setScreenLocked(true);
        }
        policyManager.lockNow();
    }

    /**
     * Unlock the screen. Removes the device password and resets the lock state.
     */
    public void unlockScreen(Context context)
    {
        // removes password and unlocks screen
        Logger.debug("unlock screen now and remove password");
        AntiTheftSettings settings = new AntiTheftSettings(context);
        // An empty password removes the lock requirement, whoever set the password. The status
        // request is sent before the local flags are cleared.
        policyManager.resetPassword("", DevicePolicyManager.RESET_PASSWORD_REQUIRE_ENTRY);
        AntiTheftCommands.requestStatus(appContext);
        settings.setScreenLocked(false);
        settings.setLockState(AntiTheftSettings.LockState.none);
    }

    /**
     * Check if device admin is enabled
     */
    public boolean isAdminActive()
    {
        return policyManager.isAdminActive(adminComponent);
    }

    /**
     * Remove device from device admin list.
     */
    public void deactivateAdmin()
    {
        // disable the admin api
        Logger.debug("disable the admin api");
        try
        {
            policyManager.removeActiveAdmin(adminComponent);
        }
        catch (Exception ex)
        { // don't crash if we are not active admin
        }
    }

    /**
     * Wipe the phone data and external card info with the help of device admin api.
     */
    public void wipeDevice()
    {
        // wipe the device data and the external data also
        Logger.debug("wipe device data and the external data also");
        // Also erases external storage. This cannot be undone.
        policyManager.wipeData(DevicePolicyManager.WIPE_EXTERNAL_STORAGE);
    }

    /**
     * Check whether the current device password is at least one character long.
     */
    public boolean checkPasswordSufficient()
    {
        boolean sufficient;
        // checks if the active password meets a minimum length of 1, then restores the requirement.
        policyManager.setPasswordMinimumLength(adminComponent, 1);
        sufficient = policyManager.isActivePasswordSufficient();
        policyManager.setPasswordMinimumLength(adminComponent, 0);
        return sufficient;
    }

}
