/*
 * Turns app-op change callbacks for this app into granted or revoked events. It remembers the last
 * mode it saw and reports an event only when a fresh check returns a different mode.
 */
package com.avast.android.mobilesecurity.antitheft.permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

class AppOpsChangeListener implements AppOpsManager.OnOpChangedListener {

    private Context context;

    private boolean notified = false;

    private PermissionGrantedListener grantedListener;

    private PermissionRevokedListener revokedListener;

    private int mode;

    public AppOpsChangeListener(Context context, int mode, PermissionGrantedListener grantedListener, PermissionRevokedListener revokedListener) {
        // Stores the application context rather than the caller's, because the system keeps this
        // listener registered until stopWatching is called.
        this.context = context.getApplicationContext();
        this.mode = mode;
        this.grantedListener = grantedListener;
        this.revokedListener = revokedListener;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        // On API 26 and later, the first overlay-permission change for this package reports
        // granted without checking the mode. After that, notified is true and later changes go
        // through the mode comparison below.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !notified && AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW.equals(op) && packageName.equals(context.getPackageName())) {
            this.notified = true; // notify only once
            grantedListener.onPermissionGranted();
        }else if ((AppOpsManager.OPSTR_GET_USAGE_STATS.equals(op) ||
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW.equals(op) ||
                AppOpsManager.OPSTR_WRITE_SETTINGS.equals(op)) &&
                packageName.equals(context.getPackageName())) {

            int newValue = new AppOpsHelper(context).checkMode(op);
            // Example: created with MODE_IGNORED, a change to MODE_ALLOWED fires granted and is
            // stored; a repeated MODE_ALLOWED callback is ignored; a change to any other mode then
            // fires revoked.
            if(newValue != mode) {
                mode = newValue;
                if(newValue == AppOpsManager.MODE_ALLOWED) {
                    grantedListener.onPermissionGranted();
                }else {
                    revokedListener.onPermissionRevoked();
                }
            }
		}
	}
}
