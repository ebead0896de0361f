/*
 * Binds the EULA helper to the settings-backed EulaAcceptanceManager.
 */
package com.avast.android.mobilesecurity.eula;

import dagger.Module;
import dagger.Provides;

@Module
public class EulaModule {

    @Provides
    EulaHelper provideEulaHelper(EulaAcceptanceManager manager) {
        return manager;
    }
}
