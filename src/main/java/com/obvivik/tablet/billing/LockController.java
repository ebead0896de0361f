package com.obvivik.tablet.billing;

/**
 * Controls the anti-theft lock of the device: the thief's message screen dismisses the lock
 * through it.
 */
public interface LockController {

    /** Lifts the device lock. */
    void unlock();
}
