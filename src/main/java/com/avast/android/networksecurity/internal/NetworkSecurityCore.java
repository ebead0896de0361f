package com.avast.android.networksecurity.internal;

import com.avast.android.networksecurity.logging.Logger;

public final class NetworkSecurityCore {

    private NetworkSecurityCore() {
    }

    public static Logger getLogger() {
        return NetworkSecurityInstance.getLogger();
    }
}
