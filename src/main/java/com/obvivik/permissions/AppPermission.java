package com.obvivik.permissions;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.obvivik.resources.ResourceIds.DrawableRes;
import com.obvivik.resources.ResourceIds.StringRes;
import com.ixvozo.ui.permission.PermissionManager;

/**
 * Permissions and special settings the app checks, with their icon and label resources.
 */
public enum AppPermission {
    /**
     * CAMERA and MODIFY_SYSTEM_SETTINGS pass 0 for icon and label, so the resource getters return
     * 0 for them.
     */
    CAMERA(Manifest.permission.CAMERA, 0, 0, true),

    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, DrawableRes.location_permission_icon,
            StringRes.permission_location, true),

    READ_SMS(Manifest.permission.READ_SMS, DrawableRes.sms_permission_icon, StringRes.permission_sms, true),

    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE, DrawableRes.sim_permission_icon, StringRes.permission_phone, true),

    WRITE_CONTACTS(Manifest.permission.WRITE_CONTACTS, DrawableRes.contacts_permission_icon, StringRes.permission_contacts, true),

    WRITE_CALL_LOG(Manifest.permission.WRITE_CALL_LOG, DrawableRes.phone_permission_icon, StringRes.permission_calls, true) {
        // Below API 16, falls back to the write contacts permission.
        @Override
        public boolean isGranted(Context context) {
            // WRITE_CALL_LOG exists from API 16 (JELLY_BEAN); below that the WRITE_CONTACTS grant
            // is checked.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                return AppPermission.WRITE_CONTACTS.isGranted(context);
            }
            return super.isGranted(context);
        }
    },

    READ_CONTACTS(Manifest.permission.READ_CONTACTS, DrawableRes.contacts_permission_icon, StringRes.permission_contacts, true),

    CALL_PHONE(Manifest.permission.CALL_PHONE, DrawableRes.phone_permission_icon, StringRes.permission_calls, true),

    // Overlay permission related
    DRAW_OVER_OTHER_APPS(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, DrawableRes.draw_over_permission_icon, StringRes.permission_drawing, false),
    //Tune-up permission
    USAGE_STATS(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, DrawableRes.app_usage_data_icon,
            StringRes.permission_usage_stats, false),
    //Modify system settings permission
    MODIFY_SYSTEM_SETTINGS(Settings.ACTION_MANAGE_WRITE_SETTINGS, 0, 0, false);

    /**
     * For runtime entries this is a manifest permission; for the others it is a Settings intent
     * action, which findByName and toPermissionNames also use.
     */
    private String permissionName;
    private int iconResId;
    private int labelResId;
    /**
     * Selects how isGranted checks the grant: through the permission manager or through
     * PermissionGrantChecker.
     */
    private boolean runtimeRequest;

    AppPermission(String permissionName, int iconResId, int labelResId, boolean runtimeRequest) {
        this.permissionName = permissionName;
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        this.runtimeRequest = runtimeRequest;
    }

    /**
     * Returns permission if the provided name matches appPermission.getName()
     */
    public static AppPermission findByName(String permissionName) {
        // Linear scan over all values; an unknown or null name yields null.
        for (AppPermission appPermission : AppPermission.values()) {
            if (appPermission.getName().equals(permissionName)) {
                return appPermission;
            }
        }
        return null;
    }

    /**
     * Returns true if all the permissions were granted, false otherwise.
     * Note: method returns at first false value occurrence.
     */
    public static boolean allGranted(Context context, AppPermission... appPermissions) {
        // An empty argument list returns true; a null array throws.
        for (AppPermission appPermission : appPermissions) {
            if (!appPermission.isGranted(context)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Converts permissions to the string array for permissions names
     */
    public static String[] toPermissionNames(AppPermission... appPermissions) {
        // Null or empty input gives an empty array; a null element inside the array throws.
        if (appPermissions == null || appPermissions.length == 0) {
            return new String[0];
        }
        String[] permissionsString = new String[appPermissions.length];
        for (int i = 0; i < appPermissions.length; ++i) {
            permissionsString[i] = appPermissions[i].getName();
        }
        return permissionsString;
    }

    public String getName() {
        return permissionName;
    }

    /**
     * Returns <b><tt>true</tt></b> if Permission is granted by the user,
     * otherwise <b><tt>false</tt></b>. Runtime permissions are checked through the
     * permission manager, the others through {@link PermissionGrantChecker}.
     */
    public boolean isGranted(Context context) {
        // Non-runtime entries are settings toggles, so they cannot be checked by permission name.
        if (runtimeRequest) {
            return PermissionManager.getInstance(context).isGranted(permissionName);
        }
        return PermissionGrantChecker.isGranted(this, context);
    }

    public int getLabelResId() {
        return labelResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isRuntimeRequest() {
        return runtimeRequest;
    }
}
