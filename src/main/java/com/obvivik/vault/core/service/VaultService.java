/*
 * Bound service that opens the vault on a background thread with the stored passcode and hands it
 * to callers through VaultProvider. onStartCommand starts the load when state is NONE or ERROR.
 * run then sets state to INITIALIZED, or to ERROR with a numeric code, notifies the listeners that
 * requestVault queued during INITIALIZING, and clears them. After clients unbind, a 60-second
 * timer closes the vault and stops the service once no file is in progress. A later start command
 * cancels that pending close.
 */
package com.obvivik.vault.core.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.obvivik.pincode.PasscodeManager;
import com.obvivik.vault.core.ProgressCallback;
import com.obvivik.vault.core.Vault;
import com.obvivik.vault.core.VaultLoader;
import com.obvivik.vault.core.crypto.keystore.InvalidKeyFileException;
import com.obvivik.vault.core.crypto.keystore.MissingKeyException;
import com.ixvozo.toolkit.log2.Logger;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VaultService extends Service implements VaultProvider, Runnable{

    private Vault         		vault;
    private List<VaultListener> listeners = new ArrayList<>();
    private State             state;
    /**
     * Code from the last failed open: 1 security error, 2 invalid key file, 3 missing key, 4 I/O
     * error. requestVault sends 0 instead while state is NONE.
     */
    private int               errorCode;
    /**
     * Taken from the latest start intent. A non-empty value on an initialized vault triggers
     * unlockVault.
     */
    private String            oldPin;
    /**
     * Set once the idle task has closed the vault and called stopSelf. The next start command then
     * restarts instead of reusing the closed vault.
     */
    private boolean           stopPending = false;
    private Timer             idleTimer;
    private TimerTask         idleTask;

    private enum State {
        NONE,
        ERROR,
        INITIALIZING,
        INITIALIZED
    }

    public VaultService(){
        state = State.NONE;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.trace();
        // Each bind returns a new LocalBinder, but every one points at this same service instance.
        return new LocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.trace();

        // Schedules the idle close for 60 * 1000 ms = 60 s after unbinding, on the timer created
        // in onStartCommand.
        idleTask = createIdleTask();
        idleTimer.schedule(idleTask, 60 * 1000);

        if (vault != null){
            vault.setKeepOpen(false);
        }

        // Returning true asks the system to call onRebind when clients bind again.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    private TimerTask createIdleTask() {
        return new TimerTask() {
            @Override
            public void run() {
                closeVaultIfIdle();
            }
        };
    }

    private void closeVaultIfIdle() {
        if (vault != null) {
            // The callback decides. Only when inProgress is 0 does it close the vault, stop the
            // service and mark stopPending; otherwise nothing happens and the task does not run
            // again.
            vault.getProgress(new ProgressCallback() {
                @Override
                public void onProgress(int finished, int inProgress) {
                    if (inProgress == 0) {
                        Logger.info("No more files in progress - stop service ");
                        vault.close();
                        VaultService.this.stopSelf();
                        stopPending = true;
                    }
                }
            });
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.trace();
        // A waiting idle close is cancelled so that the new start keeps the vault open; the field
        // is cleared only if the cancel succeeds.
        if (idleTask != null) {
            if (idleTask.cancel()) {
                idleTask = null;
            }
        }
        if (intent != null) {
            oldPin = intent.getStringExtra("OLD_SECURITY_PIN");
        }
        idleTimer = new Timer();

        if (state == State.NONE || state == State.ERROR) {
            state = State.INITIALIZING;
            new Thread(this).start();
        } else if (state == State.INITIALIZED) {
            // After an idle close the vault is already closed, so the service stops, resets to
            // NONE and resends the same intent to load again.
            if (stopPending) {
                stopSelf();
                state = State.NONE;
                startService(intent);
            } else if (!TextUtils.isEmpty(oldPin)) {
                unlockVault();
            }
        }
        stopPending = false;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Sets the vault password to the current passcode and then verifies it. Each failure is only
     * logged, so the caller sees no error.
     */
    private void unlockVault() {
        Context applicationContext = getApplicationContext();
        String pin = PasscodeManager.getInstance(applicationContext).getPasscode();
        try {
            vault.updatePassword(pin);
            vault.verifyPassword(pin);
        } catch (MissingKeyException e) {
            Logger.error(e);
        } catch (GeneralSecurityException e) {
            Logger.error(e);
        } catch (InvalidKeyFileException e) {
            Logger.error(e);
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    @Override
    public void run() {
        try {
            Context applicationContext = getApplicationContext();
            String pin = PasscodeManager.getInstance(applicationContext).getPasscode();

            // Runs on the thread started in onStartCommand. The vault field is assigned before
            // state becomes INITIALIZED, so requestVault never hands out a null vault in that
            // state.
            vault = new VaultLoader().open(applicationContext, pin);
            state = State.INITIALIZED;

            notifyListenersReady();
        } catch (GeneralSecurityException e) {
            Logger.error(e);
            state = State.ERROR;
            errorCode = 1;
            notifyListenersError(errorCode);
            stopSelf();
        } catch (MissingKeyException e) {
            Logger.error(e);
            state = State.ERROR;
            errorCode = 3;
            notifyListenersError(errorCode);
            stopSelf();
        } catch (InvalidKeyFileException e) {
            Logger.error(e);
            state = State.ERROR;
            errorCode = 2;
            notifyListenersError(errorCode);
            stopSelf();
        } catch (IOException e) {
            Logger.error(e);
            state = State.ERROR;
            errorCode = 4;
            notifyListenersError(errorCode);
            stopSelf();
        } finally {
            // Listeners are dropped after success or failure alike, because each one was notified
            // once above.
            listeners.clear();
        }
    }

    private void notifyListenersReady() {
        for (VaultListener listener : listeners) {
            listener.onVaultReady(vault);
        }
    }

    private void notifyListenersError(int errorCode) {
        for (VaultListener listener: listeners) {
            listener.onVaultError(errorCode);
        }
    }

    @Override
    public void requestVault(VaultListener listener) {
        // NONE answers with error 0, INITIALIZED answers at once, INITIALIZING queues the listener
        // for run, and ERROR repeats the stored code.
        switch (state) {
            case NONE:
                listener.onVaultError(0);
                break;

            case INITIALIZED:
                listener.onVaultReady(vault);
                break;

            case INITIALIZING:
                listeners.add(listener);
                break;

            case ERROR:
                listener.onVaultError(errorCode);
                break;
        }
    }

    /**
     * Gives in-process clients this service instance as a VaultProvider.
     */
    public class LocalBinder extends Binder {
        public VaultProvider getService() {
            return VaultService.this;
        }
    }
}
