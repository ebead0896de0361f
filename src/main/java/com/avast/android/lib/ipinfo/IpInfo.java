/*
 * Entry of the IP-info library: init sets up the session-director client for the chosen backend
 * environment; getIpAddressInfoSync asks it, on the calling thread, which public IP address the
 * device's traffic comes from.
 */
package com.avast.android.lib.ipinfo;

import com.avast.android.lib.ipinfo.exception.BackendException;
import com.avast.android.lib.ipinfo.internal.sessionIp.SessionIpManager;

import java.util.Collections;
import java.util.List;

import retrofit.RestAdapter;

public final class IpInfo {

    private static IpInfo instance;
    private static BackendEnvironment backendEnvironment = BackendEnvironment.PRODUCTION;

    private IpInfo() {
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static synchronized void setBackendEnvironment(BackendEnvironment environment) {
        backendEnvironment = environment;
    }

    public static synchronized BackendEnvironment getBackendEnvironment() {
        return backendEnvironment;
    }

    public static synchronized void init(RestAdapter.LogLevel logLevel) {
        SessionIpManager.init(logLevel);
        instance = new IpInfo();
    }

    public static synchronized IpInfo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You have to call init first");
        }
        return instance;
    }

    public List<AddressInfo> getIpAddressInfoSync() throws BackendException {
        return Collections.singletonList(new AddressInfo(SessionIpManager.get().fetchSessionDetails()));
    }
}
