/*
 * Which IP-info backend the library talks to.
 */
package com.avast.android.lib.ipinfo;

public enum BackendEnvironment {
    TEST,
    STAGE,
    PRODUCTION
}
