package com.obvivik.tablet.billing;

/**
 * What the feedback service does with a delivery besides storing it: NOTHING.
 */
public enum StreamBackOption {
    NOTHING
}
