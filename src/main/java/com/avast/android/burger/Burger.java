package com.avast.android.burger;

import android.content.Context;
import android.util.Log;

import com.avast.android.burger.event.BaseEvent;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.event.ScheduledEvent;
import com.avast.android.burger.internal.BurgerCore;
import com.avast.android.burger.internal.backend.SendJob;
import com.avast.android.burger.internal.config.ConfigAccessor;
import com.avast.android.burger.internal.di.AppModule;
import com.avast.android.burger.internal.di.BurgerComponent;
import com.avast.android.burger.internal.di.DaggerBurgerComponent;
import com.avast.android.burger.internal.di.ConfigModule;
import com.avast.android.burger.internal.jobs.BurgerJobCreator;
import com.avast.android.burger.internal.jobs.Scheduler;
import com.avast.android.burger.logging.Loggers;
import com.avast.android.burger.storage.BurgerStorage;
import com.avast.android.listener.BundleDispatcher;
import com.avast.android.retry.RetryCallback;
import com.avast.android.retry.RetryManager;
import com.evernote.android.job.JobManager;

import javax.inject.Inject;

/**
 * The telemetry client: {@link #init} builds the graph once and starts the core; events added
 * are queued in records and sent in batches by the "BurgerJob" job; {@link #flush} sends now.
 */
public final class Burger {

    @Inject
    BurgerStorage storage;

    @Inject
    SendJob sendJob;

    @Inject
    Scheduler scheduler;

    @Inject
    ConfigAccessor config;

    private final BurgerCore core;

    private Burger(BurgerCore core) {
        this.core = core;
    }

    /**
     * @param dispatcher hands remote configuration bundles to the client (intervals, capacities,
     *                   filtering rules, A/B tests)
     */
    public static Burger init(Context context, BurgerConfig config, BundleDispatcher dispatcher) {
        Context appContext = context.getApplicationContext();
        // Log priorities VERBOSE (2) .. ASSERT (7) are the logger levels -3 .. 2.
        Loggers.burgerLogger.minLevel = config.getLogLevel() - Log.WARN;
        Loggers.eventsLogger.minLevel = config.getLogLevel() - Log.WARN;

        JobManager.create(appContext).addJobCreator(new BurgerJobCreator());

        BurgerComponent component = DaggerBurgerComponent.builder()
                .setConfigModule(new ConfigModule(config, dispatcher))
                .setAppModule(new AppModule(appContext))
                .build();
        // A send that fails without a response (network, server error) is retried under the job's
        // tag: the retry runs the sending job again.
        final Scheduler scheduler = component.getConfig();
        RetryManager.getInstance().initialize(appContext);
        RetryManager.getInstance().registerCallback("BurgerJob", new RetryCallback() {
            @Override
            public boolean shouldRetry() {
                scheduler.scheduleJob("BurgerJob");
                return true;
            }
        });

        BurgerCore core = BurgerCore.create(component);
        Burger burger = new Burger(core);
        component.inject(burger);
        core.start();
        return burger;
    }

    /**
     * A scheduled event carries its threshold: it is dropped while an event of its type was added
     * less than that long ago.
     */
    public void addEvent(BaseEvent event) {
        if (event instanceof ScheduledEvent) {
            ScheduledEvent scheduled = (ScheduledEvent) event;
            String key = scheduled.getTypeString();
            if (!EventUtils.isExpired(scheduled.getTimestamp(), storage.getLong(key), false)) {
                Loggers.eventsLogger.info("Threshold filter - ignoring event:\n" + event.toString());
                return;
            }
            storage.putLong(key, System.currentTimeMillis());
        }
        core.sendEvent(event);
    }

    /**
     * Sends the queued records now instead of at the next sending interval.
     */
    public void flush() {
        scheduler.scheduleJob("BurgerJob");
    }
}
