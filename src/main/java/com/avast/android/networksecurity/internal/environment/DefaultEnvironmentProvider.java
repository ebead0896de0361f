/*
 * Supplies the environment the library runs against; getEnvironment returns PRODUCTION on every
 * call, with no other input.
 */
package com.avast.android.networksecurity.internal.environment;

/**
 * Default {@link EnvironmentProvider} implementation.
 */
public class DefaultEnvironmentProvider implements EnvironmentProvider {
    @Override
    public NetworkSecurityEnvironment getEnvironment() {
        return NetworkSecurityEnvironment.PRODUCTION;
    }
}
