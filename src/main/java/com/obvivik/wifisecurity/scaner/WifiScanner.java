package com.obvivik.wifisecurity.scaner;

import android.content.Context;

import com.avast.android.networksecurity.NetworkScanner;
import com.avast.android.networksecurity.NetworkScannerError;
import com.avast.android.networksecurity.NetworkScannerProgress;
import com.avast.android.networksecurity.checks.results.NetworkScannerResult;
import com.ixvozo.toolkit.log2.Logger;

/**
 * Scans the Wi-Fi the device is connected to with the network security engine
 * (NetworkSecurityInitializer starts it once the engine is initialised). The scan runs on its own
 * thread; its outcome goes to the log.
 */
public class WifiScanner implements NetworkScanner.NetworkScannerListener {

    private final NetworkScanner scanner;
    private boolean started;

    public WifiScanner(Context context) {
        scanner = new NetworkScanner(context.getApplicationContext());
    }

    /**
     * Starts a scan; a scanner already started scans again only when forced.
     */
    public synchronized void start(boolean force) {
        if (started && !force) {
            return;
        }
        started = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                scanner.scan(null, WifiScanner.this);
            }
        }, "WifiScanner").start();
    }

    @Override
    public void onNetworkScannerFinished(NetworkScannerResult result) {
        Logger.info("Wi-Fi scan finished, encryption: " + result.getEncryptionResult());
    }

    @Override
    public void onPreCheckUpdate(NetworkScannerProgress progress) {
    }

    @Override
    public void onPostCheckUpdate(NetworkScannerProgress progress) {
    }

    @Override
    public void onFailure(NetworkScannerError error, NetworkScannerResult partialResult) {
        Logger.info("Wi-Fi scan failed: " + error);
    }
}
