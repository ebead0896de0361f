/*
 * Sends a device-info event only when its content has changed. onRunJob builds the event, hashes
 * its blob with SHA-1 and compares the hex digest with the fingerprint kept in BurgerStorage. A
 * changed digest causes the event to be enqueued through BurgerMessageService and the new digest
 * to be stored. Storage comes from field injection in the constructor, with a PreferencesStorage
 * fallback at run time.
 */
package com.avast.android.burger.internal.jobs;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.burger.event.DeviceInfoEvent;
import com.avast.android.burger.internal.BurgerMessageService;
import com.avast.android.burger.internal.di.BurgerComponent;
import com.avast.android.burger.internal.di.ComponentHolder;
import com.avast.android.burger.logging.Loggers;
import com.avast.android.burger.storage.BurgerStorage;
import com.avast.android.burger.storage.PreferencesStorage;
import com.avast.android.utils.hash.HashUtils;
import com.google.protobuf.ByteString;
import com.evernote.android.job.Job;

public final class DeviceInfoJob extends Job {

    BurgerStorage fingerprintStore;

    DeviceInfoJob() {
        final BurgerComponent component = ComponentHolder.getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    protected Result onRunJob(Params params) {
        final Result result;

        final Context context = getContext();
        // If injection did not happen, preferences-backed storage is created so that the
        // fingerprint check can still run.
        if (fingerprintStore == null) {
            Loggers.burgerLogger.info("DeviceInfoJob: DI failed for DeviceInfoJob, using default");
            fingerprintStore = new PreferencesStorage(context);
        }

        final DeviceInfoEvent event = DeviceInfoEvent.create(context);

        final ByteString payload = event.getEvent().getBlob();
        if (payload == null) {
            // don't mark job as done, it is possible we will have the data later
            Loggers.burgerLogger.info("DeviceInfoJob: Unable to get device info bytes");
            // A missing blob reschedules the job rather than failing it, and the done flag stays
            // unset so the job can retry.
            result = Result.RESCHEDULE;
        } else {
            final String fingerprint = HashUtils.sha1Hex(payload.toByteArray());
            if (TextUtils.isEmpty(fingerprint)) { // error, no further processing
                Loggers.burgerLogger.info("DeviceInfoJob: Unable to prepare fingerprint");
                result = Result.FAILURE;
            } else {
                //noinspection ConstantConditions
                if (!fingerprint.equals(fingerprintStore.getDeviceInfoFingerprint())) {
                    // fingerprint changed, enqueue the event
                    BurgerMessageService.enqueueEvent(context, event);
                    // The fingerprint is saved only after enqueueing, so a later run with an
                    // unchanged digest does not enqueue a duplicate event.
                    fingerprintStore.setDeviceInfoFingerprint(fingerprint);
                }
                // The job is marked done whether or not the fingerprint changed.
                fingerprintStore.markDeviceInfoDone();

                // we are done here
                result = Result.SUCCESS;
            }
        }

        return result;
    }
}
