/*
 * Callback fired when a watched app-op permission becomes allowed.
 */
package com.avast.android.mobilesecurity.antitheft.permissions;

public interface PermissionGrantedListener {
    void onPermissionGranted();
}
