package com.zenrilio;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenrilio.AntiTheftPrefs.LockState;
import com.zenrilio.service.LockDeviceService;
import com.obvivik.resources.ResourceIds.StringRes;
import com.obvivik.telephony.CdmaIdReader;
import com.ixvozo.toolkit.AnalyticsBridge;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.zen.AccountUtils;

/**
 * Checks the current SIM against the approved list. A SIM that is not approved starts
 * LockDeviceService; an approved one stops it.
 */
public class SimLockMonitor implements Runnable {

    private final long retryDelay = 1000;
    private final long timeout = 30 * 1000;

    private Context context;
    private TelephonyManager telephony;
    /**
     * Static, so one run in progress makes later run() calls on any instance return early.
     */
    private static volatile boolean running = false;

    AntiTheftPrefs lockState;

    public SimLockMonitor(Context context) {
        this.context = context;
        this.telephony = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        this.lockState = new AntiTheftPrefs(context);
    }

    private void checkLockState() {
        Logger.enter();
        LockState state = lockState.getLockState();

        switch (state) {
            case remote:
                Logger.info("Device is Locked from remote, do nothing..");
                break;
            // The device is locked again first; monitorSim may then unlock it if an approved SIM
            // is back.
            case simChange:
                lockForSimChange();
                monitorSim();
                break;
            case none:
                monitorSim();
                break;
            default:
                break;
        }
    }

    /**
     * Used as a sleep; an interrupt only shortens the wait.
     */
    private void waitMillis(long millis) {
        try {
            synchronized (this) {
                this.wait(millis);
            }
        } catch (InterruptedException e) {
            // Do Nothing
        }
    }

    /**
     * Polls once per second for up to 30 s until a serial can be read. An absent SIM ends the loop
     * at once with simFound false.
     */
    private void monitorSim() {

        Logger.enter();

        boolean simFound = false;
        long startTime = System.currentTimeMillis();

        do {
            String simNumber = telephony.getSimSerialNumber();
            int simState = telephony.getSimState();
            Logger.info("SIM authenticator - state: " + simState
                    + ", id: " + simNumber);

            if (simState == TelephonyManager.SIM_STATE_ABSENT)
                break;

            simFound = !TextUtils.isEmpty(simNumber);

            if (simFound) {
                // Add new sim if not already set
                if (lockState.getApprovedSims().isEmpty()) {
                    saveNewSim();
                } else if (lockState.isApprovedSim(simNumber)) {
                    unlockSimChange();
                } else {
                    lockForSimChange();
                }
            } else
                waitMillis(retryDelay);

        } while (!simFound && (System.currentTimeMillis() - startTime < timeout));

        // Keep the device locked if no SIM number was found while a SIM change lock is active
        if (simFound == false && lockState.getLockState() == LockState.simChange) {
            lockForSimChange();
        }
    }

    private void saveNewSim() {

        CdmaIdReader idReader = new CdmaIdReader();
        idReader.init(context);

        String simId = idReader.getSimId();
        if (simId == null)
            simId = "";

        String cellNumber = idReader.getCellNumber();
        if (cellNumber == null)
            cellNumber = "";

        Logger.info("Saving new SIM " + simId);

        lockState.setApprovedSims(simId);
        lockState.setLine1Number(cellNumber);
    }

    private void lockForSimChange() {
        Logger.enter();

        // The event is tracked only when entering this state, not on every lock.
        if (lockState.getLockState() != LockState.simChange) {
            AnalyticsHelper.trackEvent(context, "anti_theft", "sim_change_locked", null, 0);
        }

        lockState.setLockState(LockState.simChange);
        lockState.setUpdatedLostMsg(context.getString(StringRes.label_lock_sim_change,
                AccountUtils.getAccountName(context)));
        Intent intent = new Intent();
        intent.setClass(context, LockDeviceService.class);
        context.startService(intent);

        AnalyticsBridge.report(context, 4000, 9007, null);
    }

    private void unlockSimChange() {
        Logger.enter();

        if (lockState.getLockState() == LockState.simChange) {
            AnalyticsHelper.trackEvent(context, "anti_theft", "unlock_sim_change", null, 0);
        }

        lockState.setLockState(LockState.none);
        // An approved SIM also resets the fail count.
        lockState.setFailCount(0);

        Intent intent = new Intent();
        intent.setClass(context, LockDeviceService.class);
        context.stopService(intent);
    }

    public void run() {

        // Checked in this order: license, feature enabled, then the running flag.
        LicenseService licenseService = ModuleManager.INSTANCE.getModule(LicenseService.class);
        if (licenseService == null || licenseService.getLicense() == null) {
            Logger.warn("Feature license expired..");
            return;
        }

        if (!lockState.isSimChangeLocked()) {
            Logger.warn("Sim lock feature is disabled..");
            return;
        }

        synchronized (SimLockMonitor.class) {
            if (running) {
                Logger.warn("Task is already running..");
                return;
            }

            running = true;
        }
        try {
            checkLockState();
        } finally {
            running = false;
        }
    }
}
