/*
 * Registers app-op watchers for named permissions and removes all of them at once. Each
 * startWatching call records the current mode and creates an AppOpsChangeListener bound to the
 * granted and revoked listeners held at that moment. The setters therefore have to be called
 * before startWatching for that watcher to use them.
 */
package com.avast.android.mobilesecurity.antitheft.permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import com.avast.android.dagger.Application;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PermissionsMonitor {

    private AppOpsHelper appOpsHelper;
    private Context context;

    private PermissionRevokedListener revokedListener;
    private PermissionGrantedListener grantedListener;

    /**
     * The list is static, so every instance shares it, and stopWatching on any instance
     * unregisters the listeners started by all of them.
     */
    private static List<AppOpsManager.OnOpChangedListener> listeners;

    @Inject
    public PermissionsMonitor(@Application Context context) {
        this.context = context;
        // Below KITKAT, appOpsHelper stays null and both watch methods return without doing
        // anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            appOpsHelper = new AppOpsHelper(context);
        }
    }

    public void setGrantedListener(PermissionGrantedListener grantedListener) {
        this.grantedListener = grantedListener;
    }

    public void setRevokedListener(PermissionRevokedListener revokedListener) {
        this.revokedListener = revokedListener;
    }

    public void startWatching(String permission) {
        if (appOpsHelper == null) {
            return;
        }

        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        int mode = appOpsHelper.checkMode(permission);
        AppOpsManager.OnOpChangedListener listener = new AppOpsChangeListener(context, mode, grantedListener, revokedListener);
        appOpsHelper.startWatching(permission, listener);
        listeners.add(listener);
    }

    public void stopWatching() {
        if (appOpsHelper == null || listeners == null || listeners.isEmpty()) {
            return;
        }
        for (AppOpsManager.OnOpChangedListener listener : listeners) {
            appOpsHelper.stopWatching(listener);
        }
        // Dropping the list lets the next startWatching call begin a fresh one.
        listeners = null;
    }
}
