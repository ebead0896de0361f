/*
 * Routes the user through lock setup or vault authorization before a media import, then interprets
 * the activity result that comes back. startLockOrAuthorization launches SetLockActivity when no
 * PIN is configured, or VaultAuthorizationActivity when one is. It launches from the fragment held
 * by the ImagePickerCallbacks and uses the caller's request code. handleActivityResult later
 * receives that same code and judges success either by re-checking that a PIN now exists or by the
 * result code. On success it sets the setupCompleted flag, which callers read and reset through
 * the accessors, and it may flag the fragment's arguments and report progress; on failure it tells
 * the callbacks that setup failed. hasVaultFiles is independent of this flow and inspects the
 * vault and recovery folders on disk.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.app.locking.SetLockActivity;
import com.avast.android.mobilesecurity.app.vault.main.VaultAuthorizationActivity;

import java.io.File;

import javax.inject.Inject;

public class VaultLockHelper {

    private AppSettings lockSettings;
    private VaultManager vaultStorage;

    /**
     * Set by every successful branch of handleActivityResult and never cleared there; only
     * setSetupCompleted resets it, so a true value persists until the caller clears it.
     */
    private boolean setupCompleted;

    @Inject
    public VaultLockHelper(AppSettings lockSettings,
               VaultManager vaultManager) {
        this.lockSettings = lockSettings;
        this.vaultStorage = vaultManager;
    }

    /**
     * Returns true for request codes 2000 to 2007 even when the outcome was a failure, so the
     * caller should not pass that result on; any other code returns false with no side effects.
     * progressListener and importMediaHelper must be non-null for the branches that use them,
     * while tracker may be null; data is never read.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data,
                                        ProgressListener progressListener,
                                        Tracker tracker,
                                        ImagePickerCallbacks importMediaHelper) {
        boolean handled = true;
        switch (requestCode) {
            case 2000:
                // Success here is judged by whether a PIN now exists rather than by resultCode, so
                // a lock screen that returns a non-OK result after the PIN was stored still counts
                // as completed.
                if (lockSettings.getLockConfig().isPinSet()) {
                    setupCompleted = true;
                    trackEvent(tracker, "pin_lock_setup_complete");
                } else {
                    importMediaHelper.onCancelled();
                }
                break;
            case 2001:
                if (resultCode == Activity.RESULT_OK) {
                    setupCompleted = true;
                } else {
                    importMediaHelper.onCancelled();
                }
                break;
            case 2002:
                if (lockSettings.getLockConfig().isPinSet()) {
                    setupCompleted = true;
                    markCameFromInternalScreen(importMediaHelper);
                    trackEvent(tracker, "pin_lock_setup_complete");
                    // When the vault is already unlocked, progress 1 goes straight to the
                    // listener; otherwise the callbacks receive request result 1. Case 2003
                    // follows the same path with 0.
                    if (vaultStorage.isUnlocked()) {
                        progressListener.onProgressChanged(1);
                        markCameFromInternalScreen(importMediaHelper);
                    } else {
                        importMediaHelper.onRequestResult(1);
                    }
                } else {
                    importMediaHelper.onCancelled();
                }
                break;
            case 2003:
                if (lockSettings.getLockConfig().isPinSet()) {
                    setupCompleted = true;
                    markCameFromInternalScreen(importMediaHelper);
                    trackEvent(tracker, "pin_lock_setup_complete");
                    if (vaultStorage.isUnlocked()) {
                        progressListener.onProgressChanged(0);
                        markCameFromInternalScreen(importMediaHelper);
                    } else {
                        importMediaHelper.onRequestResult(0);
                    }
                } else {
                    importMediaHelper.onCancelled();
                }
                break;
            // In cases 2004 and 2005 a non-OK result does nothing at all: onLockSetupFailed is not
            // called, yet the method still reports the code as handled.
            case 2004:
                if (resultCode == Activity.RESULT_OK) {
                    setupCompleted = true;
                    progressListener.onProgressChanged(1);
                    markCameFromInternalScreen(importMediaHelper);
                }
                break;
            case 2005:
                if (resultCode == Activity.RESULT_OK) {
                    setupCompleted = true;
                    progressListener.onProgressChanged(0);
                    markCameFromInternalScreen(importMediaHelper);
                }
                break;
            case 2006:
                if (resultCode == Activity.RESULT_OK) {
                    setupCompleted = true;
                    markCameFromInternalScreen(importMediaHelper);
                } else {
                    importMediaHelper.onCancelled();
                }
                break;
            case 2007:
                if (resultCode == Activity.RESULT_OK) {
                    setupCompleted = true;
                    markCameFromInternalScreen(importMediaHelper);
                } else {
                    importMediaHelper.onCancelled();
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Lets callers pass a null tracker, in which case the event is simply dropped.
     */
    private void trackEvent(Tracker tracker, String event) {
        if (tracker != null) {
            tracker.track(event);
        }
    }

    /**
     * The activity is chosen by the current PIN state, but both launches use the same request
     * code, so the result handler cannot tell which screen ran; the cases that re-check isPinSet
     * work either way. The callbacks' fragment must be attached, because its context builds the
     * intent.
     */
    public void startLockOrAuthorization(ImagePickerCallbacks importMediaHelper, int requestCode) {
        final Context c = importMediaHelper.getFragment().getContext();
        if (!lockSettings.getLockConfig().isPinSet()) {
            final Intent setLockIntent = new Intent(c, SetLockActivity.class);
            importMediaHelper.getFragment().startActivityForResult(setLockIntent, requestCode);
        } else {
            final Intent confirmLockIntent = new Intent(c, VaultAuthorizationActivity.class);
            importMediaHelper.getFragment().startActivityForResult(confirmLockIntent, requestCode);
        }
    }

    public void setSetupCompleted(boolean setupCompleted) {
        this.setupCompleted = setupCompleted;
    }

    public boolean getSetupCompleted() {
        return setupCompleted;
    }

    /**
     * File.list returns null when a path is missing, is not a directory or cannot be read, and
     * that is treated the same as empty. The storage recovers items in place (in the vault's
     * folder), so that folder is the only one to look at.
     */
    public boolean hasVaultFiles() {
        final File firstFolder = EncryptedVaultStorage.getVaultPath();

        final String[] filePaths = firstFolder != null ? firstFolder.list() : null;

        return filePaths != null && filePaths.length > 0;
    }

    /**
     * Writes into the fragment's existing arguments bundle, so getArguments must not return null
     * or this throws a NullPointerException.
     */
    private void markCameFromInternalScreen(ImagePickerCallbacks importMediaHelper) {
        importMediaHelper.getFragment().getArguments()
                .putBoolean("came_from_internal_screen", true);
    }
}
