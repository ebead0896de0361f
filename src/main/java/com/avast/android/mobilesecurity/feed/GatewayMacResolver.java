/*
 * Asks the network security engine's network scanner for the gateway MAC and turns its
 * asynchronous callback into a blocking call. resolve() stores the Wi-Fi details string, sends the
 * request, and waits on a semaphore that either callback releases. The result is read afterwards
 * through getResolvedMac().
 */
package com.avast.android.mobilesecurity.feed;

import android.content.Context;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.NetworkScannerWrapper;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.networksecurity.engine.di.NetworkSecurityEngineComponentHolder;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;

import java.util.concurrent.Semaphore;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class resolves the gateway MAC address. {@link #resolve()} will block until it either gets a reply or is
 * interrupted.
 */
@Singleton
public class GatewayMacResolver {

    private final Context context;
    private final NetworkScannerWrapper macProvider;
    /**
     * Starts with no permits, so acquire() waits for one release per request. A callback that
     * arrives before acquire() leaves its permit waiting, so the result is not lost.
     */
    private final Semaphore resultSemaphore;

    private String gatewayMac;
    private String resolvedMac;

    private final NetworkScannerWrapper.GatewayMacListener macCallback = new NetworkScannerWrapper.GatewayMacListener() {
        @Override
        public void onMacAddress(String mac) {
            // Written before release(), and the semaphore makes the write visible to the thread
            // returning from acquire().
            resolvedMac = mac;

            resultSemaphore.release();
        }

        @Override
        public void onMacUnavailable() {
            resolvedMac = null;

            resultSemaphore.release();
        }
    };

    @Inject
    public GatewayMacResolver(@Application Context context, NetworkSecurityEngineComponentHolder networkSecurityEngineComponentHolder) {
        this.context = context;
        macProvider = networkSecurityEngineComponentHolder.getComponent().getNetworkScanner();
        resultSemaphore = new Semaphore(0);
    }

    /**
     * Resolves the gateway MAC address. This method blocks until the result is delivered.
     */
    public void resolve() {
        gatewayMac = WifiNetworkUtils.getWifiDetails(context);
        resultSemaphore.drainPermits();
        macProvider.requestGatewayMac(macCallback);

        try {
            // If the thread is interrupted, the method returns without a result, resolvedMac is
            // cleared and the interrupt flag is restored.
            resultSemaphore.acquire();
        } catch (InterruptedException e) {
            resolvedMac = null;
            Thread.currentThread().interrupt();
            FeatureTags.networkSecurity.d(e, "Interrupted while waiting for gateway MAC address.");
        }
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public String getResolvedMac() {
        return resolvedMac;
    }
}
