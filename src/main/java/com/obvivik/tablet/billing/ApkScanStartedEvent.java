/*
 * APK scan start event with the package name as detail, built through the five-argument
 * constructor.
 */
package com.obvivik.tablet.billing;

public class ApkScanStartedEvent extends TrackingEvent {

    public ApkScanStartedEvent(String packageName) {
        super("apk_scan", "apk_scan_started", packageName, null, false);
    }
}
