package com.avast.android.networksecurity.internal.environment;

/**
 * Provides information about application environment.
 */
public interface EnvironmentProvider {
    /**
     * Returns desired environment
     * @return environment for which the library should work.
     */
    public NetworkSecurityEnvironment getEnvironment();
}
