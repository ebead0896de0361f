package com.obvivik.core.scanners;

/**
 * What a scan message tells its callbacks: the message data's "action".
 */
public final class ScanEvents {

    public enum ScanEventAction {
        PENDING, PRE_PROGRESS, PROGRESS, IDLE, FINISHED, CANCEL
    }

    private ScanEvents() {
    }
}
