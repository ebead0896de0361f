package com.obvivik.tablet.billing;

/**
 * Posted on the bus when the app-locking lock view has been taken off the screen (the overlay
 * service unbound after an unlock or a cancel).
 */
public class LockViewDetachedEvent {
}
