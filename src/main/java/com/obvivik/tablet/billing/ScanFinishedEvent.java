/*
 * Carries no data; only its type tells subscribers a scan finished.
 */
package com.obvivik.tablet.billing;

/**
 * Expresses a completion of virus scan.
 *
 */
public class ScanFinishedEvent {
    @Override
    public String toString() {
        return "ScanFinishedEvent{}";
    }
}
