package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * When this app was first installed (System.currentTimeMillis() time; 0 when unknown).
 */
public class InstallDateProvider {

    private final Context context;

    public InstallDateProvider(Context context) {
        this.context = context;
    }

    public long getInstallTime() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
