/*
 * The device-control client: keeps the latest data packet of each kind (1 versions, 4
 * subscription, ...) for the report to the device-control server. Before initialize succeeds a
 * send request is only logged and the packets wait. initialize needs the device identifier (the
 * config's guid; without it, it returns false and can be called again once the identity is known);
 * it schedules the periodic "adc" job once, and from then on send runs the "adc" job now, which
 * posts the report to the server.
 */
package com.avast.android.adc;

import android.text.TextUtils;

import com.obvivik.tablet.billing.AdcLog;
import com.avast.android.adc.dagger.AdcComponent;
import com.avast.android.adc.dagger.DaggerAdcComponent;
import com.avast.android.adc.sched.AdcJob;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

public final class Adc {

    private static final Adc INSTANCE = new Adc();

    private final Map<Integer, ByteString> packets = new ConcurrentHashMap<>();

    private volatile AdcComponent component;

    private Adc() {
    }

    public static Adc getInstance() {
        return INSTANCE;
    }

    public synchronized boolean initialize(AdcConfig config) {
        if (component != null) {
            return true;
        }
        if (TextUtils.isEmpty(config.getGuid())) {
            AdcLog.LOG.debug("ADC has no device identifier yet");
            return false;
        }
        JobManager.create(config.getContext()).addJobCreator(tag -> "adc".equals(tag) ? new AdcJob() : null);
        component = DaggerAdcComponent.create(config, packets);
        if (!component.getStateStore().isInitialized()) {
            component.getPeriodicUpdateScheduler().schedule();
            component.getStateStore().markInitialized();
        }
        return true;
    }

    public AdcComponent getComponent() {
        return component;
    }

    /**
     * Replaces the packet of that kind.
     */
    public void setData(int type, ByteString data) {
        packets.put(type, data);
    }

    public void addPacket(int type, ByteString data) {
        setData(type, data);
    }

    public void send() {
        if (component == null) {
            AdcLog.LOG.debug("ADC send requested before initialization, %d packet(s) pending", packets.size());
            return;
        }
        new JobRequest.Builder("adc").startNow().build().schedule();
    }
}
