package com.obvivik.permissions;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Questions about the permission dialogs a screen shows.
 */
public final class PermissionsHelper {

    private PermissionsHelper() {
    }

    /** True when one of the fragments (a fragment manager's list) is a permission dialog on screen. */
    public static boolean containsPermissionDialog(List<Fragment> fragments) {
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof PermissionDialog && fragment.isAdded()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasPermissionsDialog(List<Fragment> fragments) {
        return containsPermissionDialog(fragments);
    }
}
