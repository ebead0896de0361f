/*
 * Produces the clipboard cleaner's state for the status notification: one value at subscription
 * and a new one each time the clipboard changes or is cleared (ClipboardChangedEvent on the bus).
 * The clean run itself reaches the notification through the feature service's listener.
 */
package com.avast.android.mobilesecurity.clipboardcleaner.rx;

import com.obvivik.tablet.billing.BusEvents;
import com.obvivik.tablet.billing.ClipboardChangedEvent;
import com.obvivik.tablet.billing.EventBus;

import dagger.Lazy;
import io.reactivex.Observable;

import javax.inject.Inject;

public class ClipboardCleanerObservable {

    private final Lazy<EventBus> eventBus;

    @Inject
    public ClipboardCleanerObservable(Lazy<EventBus> eventBus) {
        this.eventBus = eventBus;
    }

    public Observable<ClipboardCleanerState> observe() {
        return BusEvents.observeBusEvents(eventBus.get(), ClipboardChangedEvent.class)
                .cast(Object.class)
                .startWith(new Object())
                .map(event -> new ClipboardCleanerState(false));
    }
}
