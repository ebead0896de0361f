/*
 * Callback that receives the chosen BackupProvider, optionally together with an account name.
 */
package com.obvivik.tablet.billing;

public interface BackupCallback {
    public void onProviderSelected(BackupProvider provider);
    public void onProviderSelectedWithAccount(BackupProvider provider, String account);
}
