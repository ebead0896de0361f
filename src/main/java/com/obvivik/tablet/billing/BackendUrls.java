/*
 * Addresses of the billing backends: the licence query service (LQS), Vanheim (purchases, offers,
 * licences) and the licence dealer (ALD, vouchers and wallet keys). Each is read from a setting
 * (billing.lqs.url, billing.vanheim.url, billing.ald.url) whenever it is asked for, and points at
 * this machine unless the setting says otherwise.
 */
package com.obvivik.tablet.billing;

public final class BackendUrls {

    private static final String DEFAULT_BASE_URL = "http://localhost:8092";

    private static final BackendUrls INSTANCE = new BackendUrls();

    private BackendUrls() {
    }

    public static BackendUrls getInstance() {
        return INSTANCE;
    }

    public String getLqsUrl() {
        return System.getProperty("billing.lqs.url", DEFAULT_BASE_URL + "/lqs");
    }

    public String getVanheimUrl() {
        return System.getProperty("billing.vanheim.url", DEFAULT_BASE_URL + "/vanheim");
    }

    public String getLicenseDealerUrl() {
        return System.getProperty("billing.ald.url", DEFAULT_BASE_URL + "/ald");
    }
}
