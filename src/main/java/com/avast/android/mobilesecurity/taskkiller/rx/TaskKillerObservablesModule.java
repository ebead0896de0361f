/*
 * Dagger module that provides a singleton Observable of TaskKillerState built once from
 * TaskKillerObservables.observe(); it replays the last state to each new subscriber.
 */
package com.avast.android.mobilesecurity.taskkiller.rx;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.observables.ConnectableObservable;

import javax.inject.Singleton;

@Module
public class TaskKillerObservablesModule {

    @Provides
    @Singleton
    public Observable<TaskKillerState> provideTaskKillerState(TaskKillerObservables taskKillerObservables) {
        ConnectableObservable<TaskKillerState> connectable = taskKillerObservables.observe()
                .replay(1);

        connectable.connect();
        return connectable;
    }
}
