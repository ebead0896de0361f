/*
 * Turns the safe web (URL anti-phishing) setting on and off and keeps it consistent with the
 * accessibility permission. enable flips the stored setting. On API 23 and later, turning it on
 * requires the accessibility permission; without it a PermissionDialog is handed to the listener
 * and nothing changes. syncWithAccessibility reconciles afterwards: it switches the setting off if
 * the permission is gone, or on if the user came back from the permission flow with the permission
 * granted. The leftScreenForPermissionFlow flag links these steps and is kept across recreation
 * through saveState and restoreState.
 */
package com.obvivik.ui.safeweb;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.obvivik.accessibility.AVAccessibilityService;
import com.obvivik.accessibility.status.AccessibilityStatusChecker;
import com.obvivik.accessibility.wrapper.AccessibilityServiceWrapper;
import com.obvivik.core.scanners.ScanSettings;
import com.obvivik.ui.safeweb.dialog.PermissionDialog;
import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;

public class SafeWebController {
    private final ScanSettings settings;

    private SafeWebListener listener;
    private final String cardKey;
    private final Context context;

    /**
     * Set through setLeftScreen; syncWithAccessibility turns the setting on only while this is
     * true, and every sync on API 23+ clears it.
     */
    private boolean leftScreenForPermissionFlow = false;

    public SafeWebController(Context context,
                             ScanSettings settings,
                             String cardKey,
                             SafeWebListener listener) {
        this.context = context;
        this.settings = settings;
        this.cardKey = cardKey;
        this.listener = listener;
    }

    protected boolean enable() {
        // Despite its name, this holds the target value, the opposite of the current setting.
        boolean isUrlAntiPhishingEnabled = !settings.isUrlAntiPhishingEnabled();
        boolean hasDialogToPresent = false;

        // With the setting off and no permission, the target is true, applyWithAccessibility
        // returns false, and enable returns false to signal a pending dialog. With the setting on,
        // the target is false, the client is unregistered and enable returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            hasDialogToPresent = !applyWithAccessibility(isUrlAntiPhishingEnabled);
        } else {
            // Below API 23 no permission is checked: the setting is saved with tracking, and the
            // new value is sent in a Bundle through ServiceMessenger.
            setUrlAntiPhishing(isUrlAntiPhishingEnabled, true);

            Bundle b = new Bundle();
            b.putBoolean("isUrlAntiPhishingEnabled", isUrlAntiPhishingEnabled);
            ServiceMessenger.send(context, 3000, 3, b);
        }

        return !hasDialogToPresent;
    }

    /**
     * Returns false only when enabling is requested without the permission; in that case the
     * dialog is shown and nothing is saved or tracked.
     */
    private boolean applyWithAccessibility(boolean isUrlAntiPhishingEnabled) {

        boolean isSuccessful;
        // Check if accessibility permissions are enabled.
        boolean isAccessibilityPermissionEnabled = new AccessibilityStatusChecker(context.getApplicationContext()).isAccessibilityPermissionEnabled();

        Logger.log("isUrlAntiPhishingEnabled: " + isUrlAntiPhishingEnabled + ", isAccessibilityPermissionEnabled: " + isAccessibilityPermissionEnabled);

        if (isUrlAntiPhishingEnabled) {
            isSuccessful = isAccessibilityPermissionEnabled;

            if (isSuccessful) {
                //Permission is already actually there. apply and track
                applyAccessibilityClient(isUrlAntiPhishingEnabled, true);
            } else {
                // Show dialog (no update or track now).
                // Later, when we return to our app - should check the Accessibility status.
                showPermissionDialog();
            }
        } else {
            // Disabling safe web
            isSuccessful = true;
            applyAccessibilityClient(isUrlAntiPhishingEnabled, true);
        }

        return isSuccessful;
    }

    private void setUrlAntiPhishing(boolean isUrlAntiPhishingEnabled, boolean track) {

        if (track) {
            ModuleManager.INSTANCE.getFeatureModule().trackEvent("Protection_Settings", "Safe_web", isUrlAntiPhishingEnabled ? "Enable" : "Disable", 0);
        }

        settings.setUrlAntiPhishing(isUrlAntiPhishingEnabled);
        Logger.log("setUrlAntiPhishing to " + isUrlAntiPhishingEnabled);
    }

    public void syncWithAccessibility() {
        boolean isUrlAntiPhishing = settings.isUrlAntiPhishingEnabled();

        // Only proceed if this device is on API 23 or above
        if (Build.VERSION.SDK_INT>=23) {
            boolean isAccessibilityPermissionEnabled = new AccessibilityStatusChecker(context.getApplicationContext()).isAccessibilityPermissionEnabled();
            Logger.log("isUrlAntiPhishingEnabled: " + isUrlAntiPhishing
                    + ", isAccessibilityPermissionEnabled: " + isAccessibilityPermissionEnabled);

            // Switching off because the permission disappeared is not tracked, while switching on
            // after the permission flow is tracked.
            if (isUrlAntiPhishing){
                // Deal only with Accessibility Toggle is ON here
                if (!isAccessibilityPermissionEnabled) {
                   // Anti phishing setting activated but accessibility permission disabled!
                   // Treat as if the user disabled the toggle.
                   applyAccessibilityClient(!isUrlAntiPhishing, false);
                }
            } else {
                // Anti phishing is not enabled; turn it on if the user returned
                // from the permission flow with the permission granted
                if (isAccessibilityPermissionEnabled && leftScreenForPermissionFlow){
                    applyAccessibilityClient(!isUrlAntiPhishing, true);
                }
            }
            // Cleared after every sync, so a later return without a new permission flow does not
            // switch the setting on.
            leftScreenForPermissionFlow = false;
        }
    }

    /**
     * Registers the accessibility client for true or unregisters it for false, then saves the
     * value through setUrlAntiPhishing.
     */
    private void applyAccessibilityClient(boolean isUrlAntiPhishing, boolean track) {
        if (!isUrlAntiPhishing) {
            // Remove from Accessibility service
            AVAccessibilityService.unregisterClient("SafeSurfAccessibilityClient", context.getApplicationContext());
            Logger.log("Unregister SafeSurfAccessibilityClient from AccessibilityServiceWrapper");
        } else {
            // Add a Listener to the Accessibility service
            AccessibilityServiceWrapper.registerClient(context);
            Logger.log("Register SafeSurfAccessibilityClient to AccessibilityServiceWrapper");
        }
        setUrlAntiPhishing(isUrlAntiPhishing, track);
    }

    private void showPermissionDialog() {
        PermissionDialog safeSurfPermissionsDialog = new PermissionDialog();
        safeSurfPermissionsDialog.setCardKey(cardKey);
        // Without a listener no dialog is shown, yet enable still reports one as pending.
        if (listener != null) {
            listener.onPermissionRequired(safeSurfPermissionsDialog);
            Logger.log("Show safe web surfing permission dialog");
        }
    }

    public void restoreState(Bundle savedInstance) {
        if (savedInstance != null) {
            // A null bundle, as on a first start, leaves the flag unchanged.
            leftScreenForPermissionFlow = savedInstance.getBoolean("leftScreenForPermissionFlow", false);
        }
    }

    public void saveState(Bundle outState) {
        outState.putBoolean("leftScreenForPermissionFlow", leftScreenForPermissionFlow);
    }

    public void setLeftScreen(boolean value) {
        leftScreenForPermissionFlow = value;
    }
}
