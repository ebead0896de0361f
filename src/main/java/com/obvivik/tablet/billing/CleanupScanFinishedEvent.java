/*
 * Posted when a junk cleanup scan has finished.
 */
package com.obvivik.tablet.billing;

public class CleanupScanFinishedEvent {
}
