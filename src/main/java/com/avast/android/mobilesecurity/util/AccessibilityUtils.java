/*
 * Checks and toggles the app's own accessibility service, whose class comes from
 * AccessibilityServiceClassProvider, and leads the user to the system accessibility screen to turn
 * it on. Two separate states are involved. One is the package-manager enabled state of the service
 * component, used by setAccessibilityServiceEnabled and isComponentEnabled. The other is whether
 * the system currently lists the service as an enabled accessibility service, which
 * isServiceEnabled checks. showEnableAccessibilityDialog ties the flow together by opening
 * settings through openAccessibilitySettings and recording that in AppSettings.
 */
package com.avast.android.mobilesecurity.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.scanner.engine.shields.AccessibilityServiceClassProvider;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.dialogs.DialogFactory.DialogBuilder;

import java.util.List;

public class AccessibilityUtils {

    /**
     * Set new state of the accessibility service component.
     *
     * @param context to use
     * @param enabled true if you want to enable the service
     */
    public static void setAccessibilityServiceEnabled(Context context, boolean enabled) {
        // Enabling writes COMPONENT_ENABLED_STATE_DEFAULT rather than ENABLED, so the component
        // falls back to whatever its manifest declares; DONT_KILL_APP keeps the running process
        // alive through the change.
        PackageManager pm = context.getPackageManager();
        ComponentName cn = new ComponentName(context.getApplicationContext(),
                AccessibilityServiceClassProvider.getAccessibilityServiceClass());
        pm.setComponentEnabledSetting(cn, enabled ?
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Check whether the accessibility service component is enabled.
     *
     * @param context to use
     * @return true if service is enabled
     */
    public static boolean isComponentEnabled(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName cn = new ComponentName(context.getApplicationContext(),
                AccessibilityServiceClassProvider.getAccessibilityServiceClass());
        int state = pm.getComponentEnabledSetting(cn);
        // DEFAULT counts as enabled, matching the state setAccessibilityServiceEnabled writes; any
        // other state, such as DISABLED or DISABLED_USER, yields false.
        return PackageManager.COMPONENT_ENABLED_STATE_ENABLED == state ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
    }

    /**
     * Check whether given accessibility service is enabled & active.
     *
     * @param context to use
     */
    public static boolean isServiceEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // For two specific manufacturers a false global AccessibilityManager flag does not end the
        // check, so the code goes on to scan the enabled-service list anyway.
        if (!accessibilityManager.isEnabled() && !"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && !"Alcatel".equalsIgnoreCase(Build.MANUFACTURER)) {
            FeatureTags.accessibility.info("AccessibilityManager is not enabled.");
            return false;
        }
        ComponentName cn = new ComponentName(
                context, AccessibilityServiceClassProvider.getAccessibilityServiceClass());
        // Only services registered with generic feedback are returned, so the app's service is
        // found here only if it declares that feedback type.
        List<AccessibilityServiceInfo> enabledServiceInfoList = accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_GENERIC);
        for (AccessibilityServiceInfo enabledService : enabledServiceInfoList) {
            // Null entries in the returned list are skipped rather than dereferenced.
            if (enabledService == null) {
                continue;
            }
            ServiceInfo enabledServiceInfo = enabledService.getResolveInfo().serviceInfo;
            ComponentName enabledServiceComponentName = new ComponentName(
                    enabledServiceInfo.packageName, enabledServiceInfo.name);
            FeatureTags.accessibility.debug("Enabled service: " + enabledServiceComponentName.flattenToShortString());
            // Matches on package name plus class name, and the first match ends the loop with
            // true.
            if (cn.equals(enabledServiceComponentName)) {
                FeatureTags.accessibility.info(cn.flattenToShortString() + " is enabled.");
                return true;
            }
        }
        FeatureTags.accessibility.info(cn.flattenToShortString() + " is not enabled.");
        return false;
    }

    /**
     * Opens android system accessibility prefs in settings
     */
    public static void openAccessibilitySettings(final Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // A non-Activity context has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is required
        // or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows modal dialog explaining the need of Accessibility Service enablement
     *
     * @param context           context
     * @param fragmentManager   fragment manager
     * @param appSettings       instance of AppSettings
     * @param customTextResId   optional parameter - custom dialog title ID
     * @param customPositiveBtn optional parameter - custom dialog message
     */
    public static void showEnableAccessibilityDialog(final Context context,
                                                     FragmentManager fragmentManager,
                                                     final AppSettings appSettings,
                                                     Integer customTextResId,
                                                     String customPositiveBtn) {

        DialogBuilder dialogBuilder = DialogFactory.createBuilder(context, fragmentManager);

        // customTextResId, when given, becomes the dialog title, and customPositiveBtn, when
        // given, becomes the message body; a null for either leaves the builder's default.
        if (customTextResId != null) {
            dialogBuilder.setTitle(customTextResId);
        }

        if (customPositiveBtn != null) {
            dialogBuilder.setMessage(customPositiveBtn);
        }

        dialogBuilder.setListener(new DialogResultListener() {
            @Override
            public void onPositiveButtonClicked(int resultCode) {
                // Settings are opened first, then AppSettings records that they were opened, and a
                // long toast with accessibility_enable_toast is shown over the settings screen.
                openAccessibilitySettings(context);
                appSettings.getAccessibilitySettings().markSettingsOpened();
                Toast.makeText(context, R.string.accessibility_enable_toast, Toast.LENGTH_LONG).show();
            }
        }).setPositiveButtonText(R.string.accessibility_enable_goto_settings).setNegativeButtonText(R.string.cancel).show();
    }
}
