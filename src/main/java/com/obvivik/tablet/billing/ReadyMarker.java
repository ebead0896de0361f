package com.obvivik.tablet.billing;

/**
 * Indication of readiness to be used.
 */
public interface ReadyMarker {
}
