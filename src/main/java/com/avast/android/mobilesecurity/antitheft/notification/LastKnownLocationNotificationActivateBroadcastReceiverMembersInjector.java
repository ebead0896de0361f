package com.avast.android.mobilesecurity.antitheft.notification;

/**
 * Sets the @Inject field of a LastKnownLocationNotificationActivateBroadcastReceiver (the graph
 * lives in another package).
 */
public final class LastKnownLocationNotificationActivateBroadcastReceiverMembersInjector {

    private LastKnownLocationNotificationActivateBroadcastReceiverMembersInjector() {
    }

    public static void setLastKnownLocationController(LastKnownLocationNotificationActivateBroadcastReceiver instance,
            LastKnownLocationController controller) {
        instance.mLastKnownLocationController = controller;
    }
}
