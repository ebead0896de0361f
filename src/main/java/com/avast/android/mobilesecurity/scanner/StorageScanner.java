/*
 * Switches the smart scan's storage (files) part on and off. It needs read and write access to
 * external storage: switching it on without that access asks for it, and the scanner is switched
 * on when the access is granted. It counts as enabled only while the setting is on and the access
 * is there.
 */
package com.avast.android.mobilesecurity.scanner;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.billing.AppSettings;
import com.avast.android.dagger.Application;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StorageScanner {

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final Context context;
    private final AppSettings settings;

    @Inject
    public StorageScanner(@Application Context context, AppSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public boolean isEnabled() {
        return settings.getScanConfig().isStorageScanEnabled() && hasPermissions();
    }

    /**
     * Switches the storage scan on or off. Switching it on without storage access asks the
     * fragment for it (the answer comes to its onRequestPermissionsResult with the given request
     * code) and returns false; otherwise the setting is stored and true returned.
     */
    public boolean enableScanner(Fragment fragment, int requestCode, boolean enable) {
        if (enable && !hasPermissions()) {
            fragment.requestPermissions(PERMISSIONS, requestCode);
            return false;
        }
        settings.getScanConfig().setStorageScanEnabled(enable);
        return true;
    }

    public boolean shouldShowPermissionRationale(Fragment fragment) {
        for (String permission : PERMISSIONS) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the answer to the request made by enableScanner: with every storage permission
     * granted the scanner is switched on and true returned.
     */
    public boolean onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null || permissions.length == 0
                || permissions.length != grantResults.length) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        settings.getScanConfig().setStorageScanEnabled(true);
        return true;
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
