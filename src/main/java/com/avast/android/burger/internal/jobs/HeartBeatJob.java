/*
 * Records a heartbeat event. onRunJob checks that the config and storage were injected, then
 * delegates to the static processHeartBeat, which can also be called directly with an explicit
 * config, storage and context. processHeartBeat builds a ScheduledEvent from the product prefix
 * and heartbeat interval. It then asks EventUtils whether the event passes against the time stored
 * under the event's type string, and if it does, enqueues the event and stores the current time
 * under that key.
 */
package com.avast.android.burger.internal.jobs;

import android.content.Context;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.ScheduledEvent;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.internal.BurgerMessageService;
import com.avast.android.burger.internal.di.BurgerComponent;
import com.avast.android.burger.internal.di.ComponentHolder;
import com.avast.android.burger.logging.Loggers;
import com.avast.android.burger.storage.BurgerStorage;
import com.evernote.android.job.Job;

public final class HeartBeatJob extends Job {

    BurgerConfig burger;
    BurgerStorage storage;

    HeartBeatJob() {
        final BurgerComponent component = ComponentHolder.getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    protected Result onRunJob(Params params) {
        Result ret;
        if (burger == null || storage == null) {
            Loggers.burgerLogger.error("Failed to run job with tag " + params.getTag() + ". DI failed.");
            ret = Result.FAILURE;
        } else {
            // The scheduled job path always passes true for forceAlways.
            final boolean forceSend = true;
            final boolean success = processHeartBeat(burger, storage, getContext(), forceSend);
            ret = success ? Result.SUCCESS : Result.FAILURE;
        }

        return ret;
    }

    /**
     * Processes heart beat job. It means it filters if the time is good enough to generate and save event.
     *
     * @return true if job was processed
     */
    public static boolean processHeartBeat(BurgerConfig config, BurgerStorage storage, Context context, boolean forceAlways) {
        boolean processed;

        final int prefix = config.getProductEventTypePrefix();
        // A zero prefix builds no event and returns false, which onRunJob turns into FAILURE.
        if (prefix == 0) {
            processed = false;
            Loggers.burgerLogger.info("HeartBeatJob: Prefix not set");
        } else {
            final long interval = config.getHeartbeatInterval();
            final ScheduledEvent event = new ScheduledEvent(prefix, interval);

            final String key = event.getTypeString();
            //noinspection ConstantConditions
            final boolean pass = EventUtils.isExpired(event.getTimestamp(), storage.getLong(key), forceAlways);

            if (!pass) {
                // don't save it
                Loggers.eventsLogger.info("HeartBeatJob: Threshold filter - ignoring event:\n" + event.toString());
            } else {
                // everything ok save it
                BurgerMessageService.enqueueEvent(context, event);
                // The wall-clock time is stored after enqueueing, and the next run compares
                // against this value.
                storage.putLong(key, System.currentTimeMillis());
            }

            // This is true even when the filter drops the event, so a filtered heartbeat still
            // counts as SUCCESS.
            processed = true;
        }

        return processed;
    }
}
