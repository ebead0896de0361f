package com.ixvozo.toolkit.comm;

/**
 * The priorities of a toolkit server request as the ZEN tasks name them.
 */
public class ModuleRequest {

    public enum RequestPriority {
        ASAP, REGULAR
    }
}
