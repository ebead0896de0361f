/*
 * Sets ActivityLogDumpShieldsReceiver's injected bus.
 */
package com.avast.android.mobilesecurity.activitylog;

import com.obvivik.tablet.billing.EventBus;

public final class ActivityLogDumpShieldsReceiverMembersInjector {

    private ActivityLogDumpShieldsReceiverMembersInjector() {
    }

    public static void injectBus(ActivityLogDumpShieldsReceiver instance, EventBus bus) {
        instance.mBus = bus;
    }
}
