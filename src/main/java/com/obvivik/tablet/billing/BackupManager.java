/*
 * Contract for backups keyed by BackupProvider, covering availability, starting, clearing and
 * account lookup, with BackupCallback listeners. startBackup may throw
 * InsufficientPermissionException, and getActivityCallbacks exposes an ActivityBridge for
 * forwarding activity results.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;

import com.avast.android.sdk.antitheft.exception.InsufficientPermissionException;

public interface BackupManager {
    public ActivityBridge getActivityCallbacks();
    public void addListener(BackupCallback callback);
    public boolean isAvailable(BackupProvider provider);
    public void startBackup(Activity activity, BackupProvider provider, String account) throws InsufficientPermissionException;
    public void clearBackup(BackupProvider provider);

    public String getAccountName(BackupProvider provider);
}
