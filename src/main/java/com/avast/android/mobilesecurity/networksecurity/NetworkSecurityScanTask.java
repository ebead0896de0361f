/*
 * Runs one Wi-Fi security scan on a background thread and stores the outcome for the current
 * network. doInBackground takes a partial wake lock and reads the SSID and gateway MAC. It then
 * copies that network's stored results into memory and deletes them from the table. Next it starts
 * the scanner and blocks on a semaphore until a scanner callback fires, then passes a complete
 * result to the processor. A cancelled task writes the copied rows back, while a processed result
 * makes the copy obsolete. Progress, the final outcome and analytics go to the listener, settings,
 * tracker and event bus, and all steps share one status code.
 */
package com.avast.android.mobilesecurity.networksecurity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import com.obvivik.tablet.billing.WifiSecurityScanFinishedEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.NetworkScannerWrapper;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.WifiScanStartedEvent;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.networksecurity.engine.results.NetworkSecurityResultProcessor;
import com.avast.android.mobilesecurity.networksecurity.engine.results.NetworkSecurityResultProcessorException;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;
import com.avast.android.networksecurity.NetworkScanner;
import com.avast.android.networksecurity.NetworkScannerError;
import com.avast.android.networksecurity.NetworkScannerProgress;
import com.avast.android.networksecurity.checks.results.EncryptionResult;
import com.avast.android.networksecurity.checks.results.NetworkInfo;
import com.avast.android.networksecurity.checks.results.NetworkScannerResult;
import com.avast.android.networksecurity.checks.results.RouterVulnerabilitiesResult;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

@AutoFactory
public class NetworkSecurityScanTask extends AsyncTask<Void, NetworkSecurityProgress, Boolean> {

    /**
     * May be null; every use checks for null first. AsyncTask invokes the callbacks that use it on
     * the main thread.
     */
    protected final ScanListener listener;

    protected final Context context;

    protected final NetworkScannerWrapper scanner;

    protected final NetworkSecurityResultDao resultsDao;

    protected final NetworkSecurityResultProcessor resultProcessor;

    protected final AppSettings settings;

    protected final Tracker analytics;

    protected final EventBus bus;

    /**
     * Status code sent with analytics events and stored as the last scan failure. It starts at 1,
     * becomes 5 when the gateway MAC is missing, and otherwise takes whatever cancelWithStatus
     * passes; reportFinished treats 3 as a cancelled scan.
     */
    private int status = 1;

    /**
     * Written by a scanner callback on another thread and read after the semaphore is acquired;
     * the callback sets it before releasing, so the waiting thread sees the value. On failure it
     * holds the partial result, which may be null.
     */
    private NetworkScannerResult scanResult;

    private NetworkScannerError scanError;

    /**
     * In-memory copy of this network's rows, taken before they are deleted; set to null once a
     * processed result replaces them or after restoreResults runs.
     */
    private List<NetworkSecurityResult> backedUpResults;

    private NetworkScannerWrapper.GatewayMacListener gatewayMacListener;

    private PowerManager.WakeLock wakeLock;

    /**
     * Set in backupResults and then used to tag progress updates and the last-failure record;
     * still null if the task is cancelled before that step.
     */
    protected String ssid;

    public interface ScanListener {

        void onScanStarted();

        void onScanProgress(NetworkSecurityProgress progress);

        void onScanResult(boolean success, NetworkInfo networkInfo);

        void onScanFinished();
    }

    public NetworkSecurityScanTask(
            ScanListener listener,
            @Application @Provided Context context,
            @Provided NetworkScannerWrapper scanner,
            @Provided NetworkSecurityResultDao resultsDao,
            @Provided NetworkSecurityResultProcessor resultProcessor,
            @Provided AppSettings settings,
            @Provided Tracker analytics,
            @Provided EventBus bus) {

        this.listener = listener;
        this.context = context;
        this.scanner = scanner;
        this.resultsDao = resultsDao;
        this.resultProcessor = resultProcessor;
        this.settings = settings;
        this.analytics = analytics;
        this.bus = bus;
    }

    /**
     * Runs on the main thread before doInBackground, so onScanStarted always comes before any
     * progress callback.
     */
    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onScanStarted();
        }
    }

    /**
     * Cancels the scan and the task.
     *
     * @param status the status reported for this task; 3 is reported as a cancelled scan.
     */
    void cancelWithStatus(int status) {
        // The status must be stored before cancel(true), because reportFinished on the background
        // thread and finishCancelled on the main thread both read it. cancel(true) may interrupt
        // the background thread, which breaks a blocked semaphore.acquire in scanWifi.
        this.status = status;
        // Cancel the scan.
        scanner.cancelScan();
        cancel(true);
    }

    /**
     * Order matters: backupResults needs nothing but the network identity, scanWifi relies on the
     * rows already being copied and deleted, and restoreResults only writes them back when the
     * task was cancelled. Any NetworkSecurityScanException skips the remaining steps, logs, sends
     * a scan_failed event and returns false; the finally block releases the wake lock on every
     * path.
     */
    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            acquireWakeLock();

            backupResults();

            scanWifi();

            restoreResults();

            reportFinished();

            return true;
        } catch (NetworkSecurityScanException e) {
            FeatureTags.networkSecurity.error(e, "NetworkSecurity scan failed.");
            sendScanEvent("scan_failed");
        } finally {
            releaseWakeLock();
        }

        return false;
    }

    private void scanWifi() throws NetworkSecurityScanException {

        // Starts with zero permits, so acquire blocks until one scanner callback (finish or
        // failure) releases it.
        final Semaphore semaphore = new Semaphore(0);

        // Start the WiFi scan.
        if (scanner.startScan(new NetworkScanner.NetworkScannerListener() {

            @Override
            public void onNetworkScannerFinished(NetworkScannerResult networkScannerResult) {
                // The result is stored before release so the waiting thread reads it; the logging
                // below runs after the waiting thread is already unblocked.
                scanResult = networkScannerResult;
                semaphore.release();

                // Log the results, if possible.
                RouterVulnerabilitiesResult vulnerabilitiesResult = networkScannerResult.getVulnerabilities();
                if (vulnerabilitiesResult != null) {
                    FeatureTags.networkSecurity.debug("Wifi scan finished. Router vulnerable: " + vulnerabilitiesResult.isRouterVulnerable());
                }
                EncryptionResult encryptionResult = networkScannerResult.getEncryptionResult();
                if (encryptionResult != null) {
                    FeatureTags.networkSecurity.debug("Wifi scan finished. Network encryption: " + encryptionResult.getEncryptionType());
                }
            }

            @Override
            public void onPreCheckUpdate(NetworkScannerProgress networkScannerProgress) {
                // publishProgress hands the update to the main thread, where onProgressUpdate
                // passes it to the listener tagged with the SSID read in backupResults.
                publishProgress(new NetworkSecurityProgress(networkScannerProgress, ssid));
            }

            @Override
            public void onPostCheckUpdate(NetworkScannerProgress networkScannerProgress) {
                publishProgress(new NetworkSecurityProgress(networkScannerProgress, ssid));
            }

            @Override
            public void onFailure(NetworkScannerError networkScannerError, NetworkScannerResult partialResult) {
                // Both fields are set before release, so the waiting thread can tell a failure
                // carrying a partial result apart from a success.
                scanError = networkScannerError;
                scanResult = partialResult;
                semaphore.release();
                FeatureTags.networkSecurity.debug("Wifi scan failed.");
            }
        })) {

            // Wait for the scan to complete.
            try {
                // An interrupt, for example from cancel(true), is only logged; isCancelled and the
                // stored fields then decide the outcome.
                semaphore.acquire();
            } catch (InterruptedException e) {
                FeatureTags.networkSecurity.debug(e, "Scan interrupted.");
            }

            // A cancelled task returns without processing anything, leaving backedUpResults intact
            // for restoreResults.
            if (isCancelled()) {
                return;
            }

            // Process the scan result and save it.
            if (scanResult == null) {
                // Outcome rules: with no result at all the message uses the scanner error if one
                // exists, else "Error unknown."; a partial result plus an error also fails; only a
                // result without an error is processed. Example: onFailure with an error and a
                // non-null partial result lands in the second branch.
                String error = scanError != null ? "Error " + scanError.getErrorCode() + ": " + scanError.getErrorMessage() : "Error unknown.";
                throw new NetworkSecurityScanException("The scan result was null. " + error);
            } else if (scanError != null) {
                throw new NetworkSecurityScanException(String.format(Locale.US, "Scan failed: %d: %s", scanError.getErrorCode(), scanError.getErrorMessage()));
            } else {
                try {
                    saveResult(scanResult);
                } catch (NetworkSecurityResultProcessorException e) {
                    throw new NetworkSecurityScanException("Processing of the scan result failed.", e);
                }
            }
        } else {
            // startScan returned false, so no callback will release the semaphore and waiting
            // would block for good.
            throw new NetworkSecurityScanException("The scan didn't even start.");
        }
    }

    /**
     * The processor runs first; if it throws, backedUpResults keeps the copy because the line that
     * clears it is never reached.
     */
    private void saveResult(NetworkScannerResult scannerResult) throws NetworkSecurityResultProcessorException {
        resultProcessor.process(scannerResult);

        // No need for those - all the results were saved.
        backedUpResults = null;
    }

    /**
     * Blocks until the wrapper reports the gateway MAC or says it is unavailable, then requires
     * both SSID and MAC because together they select the stored rows. A missing MAC sets status 5
     * before throwing, so the scan_failed event carries 5. On success the matching rows are copied
     * into backedUpResults and then deleted, and the copied and deleted counts are logged.
     */
    private void backupResults() throws NetworkSecurityScanException {
        // Get the current SSID and MAC and backup the results.
        ssid = WifiNetworkUtils.getSsid(context);
        final AtomicReference<String> gatewayMac = new AtomicReference<>();
        final Semaphore semaphore = new Semaphore(0);

        gatewayMacListener = new NetworkScannerWrapper.GatewayMacListener() {
            @Override
            public void onMacAddress(String address) {
                gatewayMac.set(address);
                semaphore.release();
            }

            @Override
            public void onMacUnavailable() {
                semaphore.release();
            }
        };

        scanner.requestGatewayMac(gatewayMacListener);

        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            throw new NetworkSecurityScanException("Interrupted while waiting for gateway MAC address.", e);
        }

        // If there's no mac or ssid, throw an exception.
        if (ssid == null) {
            throw new NetworkSecurityScanException("SSID is null.");
        } else if (gatewayMac.get() == null) {
            status = 5;
            throw new NetworkSecurityScanException("MAC address is unavailable.");
        }

        // The list is created before the query, so a null query result still leaves an empty,
        // non-null backup.
        try {
            backedUpResults = new ArrayList<>();
            List<NetworkSecurityResult> results = resultsDao.getResults(ssid, gatewayMac.get());
            if (results != null) {
                backedUpResults.addAll(results);
            }
            int deleted = resultsDao.deleteResults(ssid, gatewayMac.get());
            FeatureTags.networkSecurity.debug("Backed up %d results for %s, %s network, and deleted %d results.",
                    backedUpResults.size(), ssid, gatewayMac.get(), deleted);

        } catch (SQLException e) {
            throw new NetworkSecurityScanException("Failed to backup/delete the NetworkSecurityResult table.", e);
        }
    }

    /**
     * Only a cancelled task writes the copy back, one row at a time with createOrUpdate; the first
     * SQL error aborts and leaves the remaining rows unrestored. The field is cleared on every
     * path that does not throw, so a second call restores nothing.
     */
    private void restoreResults() throws NetworkSecurityScanException {
        // If the scan was cancelled, restore the backed-up results.
        if (isCancelled()) {
            if (backedUpResults != null) {
                for (int i = 0, count = backedUpResults.size(); i < count; i++) {
                    try {
                        resultsDao.createOrUpdate(backedUpResults.get(i));
                    } catch (SQLException e) {
                        throw new NetworkSecurityScanException("Failed to restore NetworkSecurityResult item.", e);
                    }
                }
                FeatureTags.networkSecurity.debug("Restored %d results.", backedUpResults.size());
            }
        }
        backedUpResults = null;
    }

    @SuppressLint ("WakelockTimeout")
    private void acquireWakeLock() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // Not reference counted, so the single release in releaseWakeLock frees it no matter
            // how many acquire calls ran; it is held until the scan ends.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Chooses the analytics label: not cancelled gives scan_finished, cancelled with status 3
     * gives scan_cancelled, and a cancel with any other status gives scan_failed.
     */
    private void reportFinished() {
        sendScanEvent(
                (isCancelled() ?
                        ((3 == status ? "scan_cancelled" :
                                "scan_failed")) : "scan_finished"));
    }

    private void sendScanEvent(String result) {
        // Every event carries the current status, so a failed MAC lookup reports 5 and an ordinary
        // success reports the starting value 1.
        analytics.track(new WifiScanStartedEvent(result, status));
    }

    /**
     * AsyncTask calls this on the main thread instead of onPostExecute once the task has been
     * cancelled.
     */
    @Override
    protected void onCancelled(Boolean result) {
        finishCancelled(result);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        finishScan(result);
    }

    @Override
    protected void onProgressUpdate(NetworkSecurityProgress... progress) {
        notifyProgress(progress);
    }

    /**
     * A cancelled scan is always recorded as a failure with the current status and SSID, whatever
     * result holds. No scan result reaches the listener and no bus event is posted.
     */
    protected void finishCancelled(Boolean result) {
        // Update the info that the current scan failed or succeeded.
        settings.getScanStatusSettings().setLastScanFailure(status, ssid);

        if (listener != null) {
            listener.onScanFinished();
        }
    }

    protected void finishScan(Boolean result) {
        // Update the info that the current scan failed or succeeded (reason 0: no failure; the
        // setting takes an int, so a null reason would not unbox).
        settings.getScanStatusSettings().setLastScanFailure(result ? 0 : status, result ? null : ssid);

        if (listener != null) {
            // A failure without any partial result passes null network info.
            if (scanResult == null) {
                listener.onScanResult(result, null);
            } else {
                listener.onScanResult(result, scanResult.getNetworkInfo());
            }
        }

        bus.post(new WifiSecurityScanFinishedEvent());
    }

    /**
     * Forwards every value in the array in order, although publishProgress here always passes a
     * single value.
     */
    protected void notifyProgress(NetworkSecurityProgress... progresses) {
        if (listener != null) {
            for (int i = 0; i < progresses.length; i++) {
                listener.onScanProgress(progresses[i]);
            }
        }
    }
}
