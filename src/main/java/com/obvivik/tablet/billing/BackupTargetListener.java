/*
 * Single-method listener that is told the new BackupProvider whenever the backup target changes.
 */
package com.obvivik.tablet.billing;

/**
 * Listener interface to get notified about a backup provider.
 */
public interface BackupTargetListener {
    void onProviderChanged(BackupProvider newProvider);
}
