/*
 * The network-security engine as the screens use it: it finds the MAC address of the connected
 * network's gateway (which, with the SSID, keys the stored results) and answers on the main thread.
 */
package com.obvivik.tablet.billing;

import android.os.Handler;
import android.os.Looper;

public class NetworkSecurityEngine {

    public interface GatewayListener {
        void onGatewayResolved(String gatewayMac);

        void onGatewayFailed();
    }

    private final NetworkScannerWrapper scanner;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NetworkSecurityEngine(NetworkScannerWrapper scanner) {
        this.scanner = scanner;
    }

    public void resolveGateway(final GatewayListener listener) {
        scanner.requestGatewayMac(new NetworkScannerWrapper.GatewayMacListener() {
            @Override
            public void onMacAddress(final String address) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGatewayResolved(address);
                    }
                });
            }

            @Override
            public void onMacUnavailable() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGatewayFailed();
                    }
                });
            }
        });
    }
}
