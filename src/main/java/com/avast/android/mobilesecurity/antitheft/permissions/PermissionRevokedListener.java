/*
 * Callback fired when a watched app-op permission leaves the allowed mode.
 */
package com.avast.android.mobilesecurity.antitheft.permissions;

public interface PermissionRevokedListener {
    void onPermissionRevoked();
}
