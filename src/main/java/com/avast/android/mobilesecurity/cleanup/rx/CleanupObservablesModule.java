/*
 * Dagger module that provides a singleton Observable of CleanupCheckResult built once from
 * CleanupObservables.observe(). The connect() call on the replaying ConnectableObservable runs at
 * provision time, before any consumer receives the instance.
 */
package com.avast.android.mobilesecurity.cleanup.rx;


import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.observables.ConnectableObservable;

import javax.inject.Singleton;

@Module
public class CleanupObservablesModule {

    @Provides
    @Singleton
    public Observable<CleanupCheckResult> provideCleanupCheckResults(CleanupObservables cleanupObservables) {
        ConnectableObservable<CleanupCheckResult> connectable = cleanupObservables.observe()
                .distinctUntilChanged()
                .replay(1);

        connectable.connect();
        return connectable;
    }
}
