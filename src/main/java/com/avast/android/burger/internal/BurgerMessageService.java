/*
 * Runs queued analytics events through filtering, batching into stored records and scheduling of
 * the sending job, one intent at a time on the IntentService worker thread. Callers use
 * enqueueEvent, which serializes the event proto into an intent extra. onHandleIntent injects
 * dependencies lazily, parses the bytes and routes the event. Events whose first type is set go
 * straight to processEvent, followed by a drain of the event store. Others go to dispatchEvent,
 * which either stamps the product prefix and processes them or parks them until config is
 * available.
 */
package com.avast.android.burger.internal;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.avast.analytics.burger.proto.BurgerProto.Record;
import com.avast.analytics.burger.proto.BurgerProto.Event;
import com.avast.analytics.burger.proto.BurgerProto.Identity;
import com.avast.analytics.burger.proto.BurgerProto.Product;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.BaseEvent;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.internal.di.BurgerComponent;
import com.avast.android.burger.internal.di.ComponentHolder;
import com.avast.android.burger.internal.jobs.BurgerJob;
import com.avast.android.burger.internal.jobs.Scheduler;
import com.avast.android.burger.internal.rules.RuleSet;
import com.avast.android.burger.internal.storage.EventQueue;
import com.avast.android.burger.internal.storage.EventStore;
import com.avast.android.burger.internal.storage.RecordStore;
import com.avast.android.burger.logging.Loggers;
import com.avast.android.burger.storage.BurgerStorage;
import com.evernote.android.job.JobManager;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

import javax.inject.Inject;

public final class BurgerMessageService extends IntentService {

    /**
     * Stays false until a component exists, so each intent retries injection until it succeeds.
     */
    private boolean initialized;

    @Inject
    BurgerConfig burgerApi;

    @Inject
    RecordStore eventFilter;

    @Inject
    Identity identityInfo;

    @Inject
    BurgerStorage storage;

    @Inject
    EventStore eventStore;

    @Inject
    RuleSet filteringRules;

    @Inject
    Scheduler jobScheduler;

    public BurgerMessageService() {
        super("BurgerMessageService");
    }

    public static <BurgerEvent extends BaseEvent> void enqueueEvent(Context context, BurgerEvent event) {
        Loggers.eventsLogger.verbose("Added event:\n%s", event.toString());

        Intent intent = new Intent(context, BurgerMessageService.class);
        // Only the proto bytes travel in the intent; the event is rebuilt by parsing on the
        // service side.
        intent.putExtra("intent.RECORD_EVENT", event.getEvent().toByteArray());
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // lazy injection
            if (!initialized) {
                BurgerComponent component = ComponentHolder.getComponent();
                if (component != null) {
                    component.inject(this);
                    initialized = true;
                }
            }

            if (intent.hasExtra("intent.RECORD_EVENT")) {
                processIntent(intent);
            }
        }
    }

    private void processIntent (Intent intent) {
        Event event = null;
        try {
            byte[] eventBytes = intent.getByteArrayExtra("intent.RECORD_EVENT");
            // A missing or empty payload ends processing without logging.
            if (eventBytes == null || eventBytes.length == 0) {
                return;
            }

            event = Event.parseFrom(eventBytes);
        } catch (InvalidProtocolBufferException | ClassCastException e) {
            Loggers.burgerLogger.debug(e, "Failed to recreate proto");
        }

        if (!EventUtils.hasSubtype(event)) {
            Loggers.burgerLogger.verbose("Unable to process, invalid proto.");
            return;
        }

        if (EventUtils.hasFirstTypeSet(event)) {
            // Without injection these are null and the event is dropped, not parked.
            if(filteringRules == null || eventFilter == null || identityInfo == null) {
                Loggers.burgerLogger.verbose("DI failed, unable to process");
                return;
            }

            processEvent(event);
            // processing new event, check if there is something stored in store
            processQueuedEvents();
        } else {
            dispatchEvent(event);
        }
    }

    // entry point for BurgerMessageService events
    private void processEvent(Event event) {
        // A true match means the event is discarded and only logged.
        if (!filteringRules.matches(event.getTypeList())) {
            BurgerComponent component = ComponentHolder.getComponent();
            if (component == null) {
                throw new IllegalArgumentException("Component not available.");
            }

            Product productInfo = component.getProductInfo();
            if (productInfo == null) {
                throw new IllegalArgumentException("Product info not available.");
            }

            // true if we should make attempt to schedule new sending job
            boolean scheduleJob = true;

            // 1. check if adding into existing record works
            if (!eventFilter.appendEvent(this, event, productInfo)) {
                // 2. append failed, we need to save whole message into the store
                scheduleJob &= eventFilter.saveRecord(this, buildRequest(event, productInfo));

                // scheduleJob starts true, so here it reflects only whether saving the record
                // succeeded.
                if (scheduleJob) {
                    // 3. can't schedule new job if there is already one
                    scheduleJob &= JobManager.create(this.getApplicationContext())
                            .getAllJobRequestsForTag("BurgerJob").size() == 0;

                    // The delay comes from BurgerJob.remainingDelay using the sending interval and
                    // the stored regular-job time, which ConfigListener may have shifted by
                    // jitter.
                    if (scheduleJob) {
                        jobScheduler.schedulePeriodic(BurgerJob.remainingDelay(burgerApi.getSendingInterval(), storage.getLastRegularJob()),
                                "BurgerJob");
                    }
                }
            }
        } else {
            Loggers.eventsLogger.verbose("Event didn't match filter: \n%s", EventUtils.toJson(event));
        }
    }

    private void processQueuedEvents() {
        if (eventStore == null || burgerApi == null) {
            return;
        }

        // Loads events parked by dispatchEvent and runs each through processEvent now that config
        // is present; the single-event branch and the loop give the same result.
        List<Event> events = eventStore.loadEvents(this, burgerApi);
        if (events.size() == 1) {
            // common case, just one event
            processEvent(events.get(0));
        } else if (events.size() > 0) {
            for (Event event : events) {
                processEvent(event);
            }
        }
    }

    // entry point for BurgerCore events, called during initialization
    private void dispatchEvent(Event event) {
        // burgerApi serves as the readiness test: once injected, the type at index 0 is replaced
        // and the event is processed like any other.
        if (burgerApi != null) {
            // replace system event prefix with product specific prefix
            processEvent(event.toBuilder().setType(0, burgerApi.getProductEventTypePrefix()).build());
        } else {
            if (eventStore == null) {
                // optimistically assign new event queue if DI is not ready till now and hope for the best
                eventStore = new EventQueue();
            }

            // Parked events are drained by processQueuedEvents, which runs only after an event
            // whose first type is already set.
            eventStore.saveEvent(this, event);
        }
    }

    /**
     * Each new record starts with just this one event, and a missing identity throws rather than
     * building a record without one.
     */
    private Record buildRequest(Event event, Product productInfo) {
        Record.Builder payload = Record.newBuilder();
        payload.setVersion(15);

        if (identityInfo == null) {
            throw new IllegalArgumentException("Identity info not available.");
        }
        payload.setIdentity(identityInfo);
        payload.setProduct(productInfo);
        payload.addEvent(event);

        return payload.build();
    }
}
