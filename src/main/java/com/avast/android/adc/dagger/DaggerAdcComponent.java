/*
 * The device-control client's graph for one config: one state store, scheduler and sender (which
 * reports the client's packets).
 */
package com.avast.android.adc.dagger;

import com.obvivik.tablet.billing.AdcStateStore;
import com.avast.android.adc.AdcConfig;
import com.avast.android.adc.api.AdcSender;
import com.avast.android.adc.sched.AdcJob;
import com.avast.android.adc.sched.AdcJob_MembersInjector;
import com.avast.android.adc.sched.PeriodicUpdateScheduler;

import java.util.Map;

import okhttp3.OkHttpClient;
import okio.ByteString;

public final class DaggerAdcComponent implements AdcComponent {

    private final AdcStateStore stateStore;
    private final PeriodicUpdateScheduler periodicUpdateScheduler;
    private final AdcSender sender;

    private DaggerAdcComponent(AdcConfig config, Map<Integer, ByteString> packets) {
        stateStore = new AdcStateStore(config.getContext());
        periodicUpdateScheduler = new PeriodicUpdateScheduler(config);
        sender = new AdcSender(config, packets, new OkHttpClient());
    }

    public static AdcComponent create(AdcConfig config, Map<Integer, ByteString> packets) {
        return new DaggerAdcComponent(config, packets);
    }

    @Override
    public void inject(AdcJob job) {
        AdcJob_MembersInjector.injectMAdcSender(job, sender);
    }

    @Override
    public AdcStateStore getStateStore() {
        return stateStore;
    }

    @Override
    public PeriodicUpdateScheduler getPeriodicUpdateScheduler() {
        return periodicUpdateScheduler;
    }
}
