/*
 * Thin wrapper over AppOpsManager that always targets this app's own package name and, when
 * checking a mode, the uid of the calling process.
 */
package com.avast.android.mobilesecurity.antitheft.permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public class AppOpsHelper {

    private Context context;

    private AppOpsManager appOps;

    public AppOpsHelper(Context context) {
        this.context = context;
        appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    }

    public void startWatching(String s, AppOpsManager.OnOpChangedListener cb) {
        appOps.startWatchingMode(s, context.getPackageName(), cb);
    }

    public void stopWatching(AppOpsManager.OnOpChangedListener cb) {
        if(cb != null) {
            appOps.stopWatchingMode(cb);
        }
    }

    public int checkMode(String s) {
        // checkOpNoThrow returns a mode such as MODE_ALLOWED, or MODE_ERRORED, instead of throwing
        // a SecurityException when the uid and package do not match.
        return appOps.checkOpNoThrow(s, Process.myUid(), context.getPackageName());
    }
}
