/*
 * The call blocker's call helper (CallBlockingModule.provideCallHelper, CallBlockingService's
 * mCallHelper): endCall ends the ringing call. It also carries a test of whether a given timestamp
 * is due; each implementation defines what due means.
 */
package com.obvivik.tablet.billing;

/**
 * Helper the call blocker ends ringing calls through; isDue shows if the given timestamp is due
 *
 */
public interface CallHelper {
    boolean isDue(long timestamp);

    /**
     * Ends the ringing call on the given subscription (-1: the default one); the call blocker
     * reaches its call helper through this interface.
     */
    boolean endCall(long subscriptionId);
}
