package com.avast.android.networksecurity.internal.environment;

/**
 * Default {@link EnvironmentProvider} implementation.
 */
public class DefaultEnvironmentProvider implements EnvironmentProvider {
    @Override
    public Environment2 getEnvironment() {
        // Never returns TEST; a different EnvironmentProvider implementation is needed to reach
        // the test environment.
        return Environment2.PRODUCTION;
    }
}
