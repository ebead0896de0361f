package com.ixvozo.toolkit.comm.scheduling;

/**
 * When a server request goes out: ASAP at once, REGULAR with the daily run.
 */
public enum RequestPriority {
    ASAP, REGULAR
}
