/*
 * Returns a new DefaultEnvironmentProvider as the EnvironmentProvider on every call to
 * provideScanEngine.
 */
package com.avast.android.networksecurity.internal.di;

import com.avast.android.networksecurity.internal.environment.DefaultEnvironmentProvider;
import com.avast.android.networksecurity.internal.environment.EnvironmentProvider;

public class ScanModule {

    public EnvironmentProvider provideScanEngine() {
        return new DefaultEnvironmentProvider();
    }
}
