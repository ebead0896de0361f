/*
 * Bus event: the cleanup's state changed, so its observers evaluate the junk again.
 */
package com.obvivik.tablet.billing;

public class CleanupStateChangedEvent {
}
