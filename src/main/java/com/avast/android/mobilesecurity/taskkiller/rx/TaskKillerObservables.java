/*
 * Produces the task killer's state for the status notification and the widgets: one value at
 * subscription and a new one after each finished kill run (TaskKillerFinishedEvent on the bus),
 * carrying the memory the last run freed as the microfeatures state holder stored it.
 */
package com.avast.android.mobilesecurity.taskkiller.rx;

import com.avast.android.mobilesecurity.taskkiller.TaskKillerFinishedEvent;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.BusEvents;
import com.obvivik.tablet.billing.EventBus;

import dagger.Lazy;
import io.reactivex.Observable;

import javax.inject.Inject;

public class TaskKillerObservables {

    private final Lazy<EventBus> eventBus;
    private final BrowserCleaner stateHolder;

    @Inject
    public TaskKillerObservables(Lazy<EventBus> eventBus, BrowserCleaner stateHolder) {
        this.eventBus = eventBus;
        this.stateHolder = stateHolder;
    }

    public Observable<TaskKillerState> observe() {
        return BusEvents.observeBusEvents(eventBus.get(), TaskKillerFinishedEvent.class)
                .cast(Object.class)
                .startWith(new Object())
                .map(event -> currentState());
    }

    private TaskKillerState currentState() {
        // the service stores the run's result before it posts the event; no run yet leaves 0
        long freed = stateHolder.getLastFreedMemory();
        return new TaskKillerState(false, freed > 0 ? freed : null);
    }
}
