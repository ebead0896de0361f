/*
 * Sets AdcJob's injected sender (the field is package-private).
 */
package com.avast.android.adc.sched;

import com.avast.android.adc.api.AdcSender;

public final class AdcJob_MembersInjector {

    private AdcJob_MembersInjector() {
    }

    public static void injectMAdcSender(AdcJob instance, AdcSender adcSender) {
        instance.mAdcSender = adcSender;
    }
}
