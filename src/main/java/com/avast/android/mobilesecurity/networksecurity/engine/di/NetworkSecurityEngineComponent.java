/*
 * What the network-security engine offers the app once it is set up.
 */
package com.avast.android.mobilesecurity.networksecurity.engine.di;

import com.obvivik.tablet.billing.NetworkScannerWrapper;
import com.obvivik.tablet.billing.NetworkSecurityEngine;

public class NetworkSecurityEngineComponent {

    private final NetworkScannerWrapper scanner;

    private final NetworkSecurityEngine engine;

    NetworkSecurityEngineComponent(NetworkScannerWrapper scanner) {
        this.scanner = scanner;
        this.engine = new NetworkSecurityEngine(scanner);
    }

    public NetworkSecurityEngine getNetworkSecurityEngine() {
        return engine;
    }

    public NetworkScannerWrapper getNetworkScanner() {
        return scanner;
    }
}
