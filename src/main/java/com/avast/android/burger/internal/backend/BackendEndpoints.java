/*
 * Supplies the auth and analytics server addresses for one backend environment.
 */
package com.avast.android.burger.internal.backend;

public interface BackendEndpoints {

    enum Environment {
        Production,
        Test,
        Dev
    }

    String getAuthUrl();

    String getAnalyticsUrl();
}
