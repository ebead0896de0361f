package com.ixvozo.toolkit.comm;

/**
 * When a server request goes out: ASAP at once, REGULAR with the daily run.
 */
public enum RequestPriority {
    ASAP, REGULAR
}
