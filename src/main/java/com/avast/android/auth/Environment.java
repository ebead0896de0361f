/*
 * Chooses which default auth server URL AuthConfig falls back to.
 */
package com.avast.android.auth;

public enum Environment {
    PRODUCTION,
    STAGE,
    SANDBOX,
    TEST
}
