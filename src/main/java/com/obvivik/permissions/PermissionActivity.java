/*
 * Routes outgoing permission requests and the system's request results for subclasses through the
 * shared PermissionManager. Each call passes the host from getPermissionHost().
 */
package com.obvivik.permissions;

import android.support.v4.app.ActivityCompat;

import com.ixvozo.ui.general.base.DrawerNavigationActivity;
import com.ixvozo.ui.permission.PermissionManager;
import com.ixvozo.ui.permission.PermissionRequestCallback;

/**
 * Base activity that forwards permission requests and results to the permission manager.
 */
public abstract class PermissionActivity extends DrawerNavigationActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionRequestCallback {

    @Override
    public void onPermissionGranted(String[] permissions, int requestCode, String notificationTag) {
        // The manager is looked up with the application context, not the activity; the activity
        // itself is passed along with the tag and request code.
        PermissionManager.getInstance(getApplicationContext()).requestPermissionsForTag(permissions, requestCode, notificationTag,
                this, getPermissionHost());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.getInstance(getApplicationContext()).handleResult(requestCode, permissions, grantResults, getPermissionHost());
    }
}
