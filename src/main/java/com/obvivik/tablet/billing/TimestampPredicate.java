/*
 * Single-method test of whether a given timestamp is due; each implementation defines what due
 * means.
 */
package com.obvivik.tablet.billing;

/**
 * A functional interface that shows if the given timestamp is due
 *
 */
public interface TimestampPredicate {
    boolean isDue(long timestamp);

    /**
     * Ends the ringing call on the given subscription (-1: the default one); the call blocker
     * reaches its call helper through this interface.
     */
    boolean endCall(long subscriptionId);
}
