/*
 * Lists the DNS-SD service types that NsdDiscoverer.start searches, one discovery each, in
 * declaration order. getServiceType supplies the type string, and each constant also holds a
 * readable name.
 */
package com.avast.android.networksecurity.internal.scan.nsd;

/**
 * Represents type of NSD service.
 */
public enum  NsdServiceType {
    WORKSTATION_TCP("_workstation._tcp", "Workstation"),
    HTTP_TCP("_http._tcp", "Web Site"),
    HTTPS_TCP("_https._tcp", "Secure Web Site");

    private String serviceType;

    private String displayName;

    NsdServiceType(String serviceType, String displayName) {
        this.serviceType = serviceType;
        this.displayName = displayName;
    }

    public String getServiceType() {
        return serviceType;
    }
}
