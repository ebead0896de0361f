/*
 * Dagger module that provides a singleton dsb of CleanupCheckResult built once from
 * CleanupObservables.observe(). The a() call on the dxd runs at provision time, before any
 * consumer receives the instance.
 */
package com.avast.android.mobilesecurity.cleanup.rx;

import com.obvivik.tablet.billing.dsb;
import com.obvivik.tablet.billing.dxd;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CleanupObservablesModule {

    @Provides
    @Singleton
    public dsb<CleanupCheckResult> provideCleanupCheckResults(CleanupObservables cleanupObservables) {
        dxd<CleanupCheckResult> connectable = cleanupObservables.observe()
                .h()
                .a(1);

        connectable.a();
        return connectable;
    }
}
