package com.obvivik.tablet.billing;

/**
 * Posted on the event bus once a new PIN or pattern has been set after a reset, so the reset
 * screens close.
 */
public class ResetPinDoneEvent {
}
