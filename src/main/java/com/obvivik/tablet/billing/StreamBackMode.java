package com.obvivik.tablet.billing;

/**
 * How the feedback service stores what it is sent: AGGREGATION appends it to the destination's
 * collection (the feedback reports).
 */
public enum StreamBackMode {
    AGGREGATION
}
