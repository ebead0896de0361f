/*
 * Dagger module that provides a singleton Observable of ClipboardCleanerState built once from
 * ClipboardCleanerObservable.observe(); it replays the last state to each new subscriber.
 */
package com.avast.android.mobilesecurity.clipboardcleaner.rx;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.observables.ConnectableObservable;

import javax.inject.Singleton;

@Module
public class ClipboardCleanerObservablesModule {

    @Provides
    @Singleton
    public Observable<ClipboardCleanerState> provideObservable(ClipboardCleanerObservable clipboardCleanerObservable) {
        ConnectableObservable<ClipboardCleanerState> connectable = clipboardCleanerObservable.observe()
                .replay(1);

        connectable.connect();
        return connectable;
    }
}
