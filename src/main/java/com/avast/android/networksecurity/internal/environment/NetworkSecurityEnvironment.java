package com.avast.android.networksecurity.internal.environment;

/**
 * Represents the environment. Can be one of PRODUCTION or TEST, each environment has its own API address.
 */
public enum NetworkSecurityEnvironment {
    /**
     * getUrl includes the scheme while getAuthHost is a bare host name, so the two values cannot
     * be used interchangeably by callers.
     */
    PRODUCTION("http://scan.service.example", "auth.service.example"),
    TEST("http://scan-test.service.example", "auth-test.service.example");

    private String url;

    private String authHost;

    NetworkSecurityEnvironment(String url, String authHost) {
        this.url = url;
        this.authHost = authHost;
    }

    /**
     * Returns URL of the environment.
     * @return URL of the environment.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Returns Auth host of the environment.
     * @return Auth host of the environment.
     */
    public String getAuthHost() {
        return authHost;
    }
}
