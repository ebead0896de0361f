/*
 * The device-control client's object graph: the job that sends the report is injected from it, and
 * the client reads its state store and the periodic scheduler from it.
 */
package com.avast.android.adc.dagger;

import com.obvivik.tablet.billing.AdcStateStore;
import com.avast.android.adc.sched.AdcJob;
import com.avast.android.adc.sched.PeriodicUpdateScheduler;

public interface AdcComponent {

    void inject(AdcJob job);

    AdcStateStore getStateStore();

    PeriodicUpdateScheduler getPeriodicUpdateScheduler();
}
