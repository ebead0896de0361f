package com.obvivik.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.license.License;
import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.core.scanners.ScanEvents.ScanEventAction;
import com.obvivik.core.scanners.ScanFrequency;
import com.obvivik.core.scanners.results.message.LongScanResultsMessage;
import com.obvivik.licensing.LicenseManager;
import com.obvivik.ui.protection.ScanFragment;
import com.obvivik.ui.scan.scanProgressRedesign.view.ScanProgressView;

/**
 * The main screen's link to the scan feature of the toolkit service (AVService, feature 2000): it
 * is the Handler.Callback the screen registers through the service binder for LONG scans (the
 * service's messages go on to the screen through ScanMessageHandler), keeps the scan's state
 * (running, last results), sends the screen's scan requests (2000 / 1) and hands the screen's
 * button taps to its listener.
 */
public class ScanCallback extends ScanMessageHandler<ScanFragment> {

    /** What the main screen does for the scan callback's events and button taps. */
    public interface ScanViewListener {
        void navigateToProtection();

        void navigateToPerformance();

        void navigateToAntiTheft();

        void navigateToPrivacy();

        /** The first scan of the device started. */
        void showFirstScanToast();

        void setFirstScanPending(boolean state);

        /** The virus definitions are missing: no scan can run. */
        void onNoDatabase(ScanProgressView.DisplayType finishDisplayType);

        void onScanResultRedirected(Bundle finishBundleState, boolean resultRedirected);

        void onDatabaseUpdateFinished(Bundle finishBundleState, boolean isScanDownloadDatabaseOnly);

        /** A scan asked for from outside the screen (with its parameters). */
        void onCheckScanRequest(String parametersBundle);
    }

    /** What the main screen does when the licence changes under it. */
    public interface ScanStateListener {
        /** The paid licence has ended. */
        void onSubscriptionEnded();
    }

    private final Context context;
    private boolean scanRunning;
    private boolean resultScreenShown;
    private LongScanResultsMessage lastResults;
    private boolean wasPaid;

    private final BroadcastReceiver licenseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            License license = LicenseManager.getLicense();
            boolean paid = license != null && license.isPro();
            if (wasPaid && !paid && fragmentRef.get() instanceof ScanStateListener) {
                ((ScanStateListener) fragmentRef.get()).onSubscriptionEnded();
            }
            wasPaid = paid;
        }
    };
    private boolean receiversRegistered;

    public ScanCallback(ScanFragment fragment) {
        super(fragment);
        context = fragment.getActivity() != null ? fragment.getActivity().getApplicationContext() : null;
    }

    @Override
    public boolean handleMessage(Message message) {
        Bundle data = message.getData();
        ScanEventAction action = data != null ? (ScanEventAction) data.getSerializable("action") : null;
        if (action != null) {
            switch (action) {
                case PRE_PROGRESS:
                    scanRunning = true;
                    if (context != null && new DatabaseStatusChecker(context).getLastScanTime() == 0) {
                        ScanViewListener listener = getListener();
                        if (listener != null) {
                            listener.setFirstScanPending(true);
                            listener.showFirstScanToast();
                        }
                    }
                    break;
                case PROGRESS:
                    scanRunning = true;
                    break;
                case FINISHED:
                case IDLE:
                    scanRunning = false;
                    LongScanResultsMessage results = data.getParcelable("results");
                    if (results != null) {
                        lastResults = results;
                    }
                    break;
                case CANCEL:
                    scanRunning = false;
                    break;
                default:
                    break;
            }
        }
        return super.handleMessage(message);
    }

    private ScanViewListener getListener() {
        ScanFragment fragment = fragmentRef.get();
        return fragment instanceof ScanViewListener ? (ScanViewListener) fragment : null;
    }

    /** A new scan can be asked for only while none runs. */
    public boolean canRequestScan() {
        return !scanRunning;
    }

    /** Asks the service for a long scan; origScreen says where it was asked from. */
    public void requestScan(String origScreen) {
        if (context == null) {
            return;
        }
        Bundle scan = new Bundle();
        scan.putSerializable("ScanType", ScanFrequency.LONG);
        scan.putString("origScreen", origScreen);
        ServiceMessenger.send(context, 2000, 1, scan);
    }

    /** Asks the service to stop the running scan. */
    public void stopScan() {
        if (context != null && scanRunning) {
            Bundle scan = new Bundle();
            scan.putSerializable("ScanType", ScanFrequency.LONG);
            ServiceMessenger.send(context, 2000, 2, scan);
        }
    }

    /** True while a scan runs in the service (it goes on when the screen is left). */
    public boolean isScanRunningInBackground() {
        return scanRunning;
    }

    /** The last scan found threats that the results screen lists. */
    public boolean hasScanResults() {
        return lastResults != null && lastResults.getThreatCount() > 0;
    }

    public boolean isResultScreenShown() {
        return resultScreenShown;
    }

    public void setResultScreenShown(boolean shown) {
        resultScreenShown = shown;
    }

    public void onProtectionClicked() {
        ScanViewListener listener = getListener();
        if (listener != null) {
            listener.navigateToProtection();
        }
    }

    public void onPerformanceClicked() {
        ScanViewListener listener = getListener();
        if (listener != null) {
            listener.navigateToPerformance();
        }
    }

    public void onAntiTheftClicked() {
        ScanViewListener listener = getListener();
        if (listener != null) {
            listener.navigateToAntiTheft();
        }
    }

    public void onPrivacyClicked() {
        ScanViewListener listener = getListener();
        if (listener != null) {
            listener.navigateToPrivacy();
        }
    }

    /** Listens for licence changes (com.ixvozo.LICENSE_CHANGED) while the screen is shown. */
    public void registerReceivers() {
        if (context != null && !receiversRegistered) {
            License license = LicenseManager.getLicense();
            wasPaid = license != null && license.isPro();
            context.registerReceiver(licenseReceiver, new IntentFilter("com.ixvozo.LICENSE_CHANGED"));
            receiversRegistered = true;
        }
    }

    public void unregisterReceivers() {
        if (context != null && receiversRegistered) {
            context.unregisterReceiver(licenseReceiver);
            receiversRegistered = false;
        }
    }

    /** The screen shows the state of the service again (after the binder handed the current one). */
    public void refreshState() {
        ScanFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded() && fragment.getView() != null) {
            fragment.refreshView(fragment.getView());
        }
    }
}
