package com.obvivik.tablet.billing;

/**
 * Indication of possible need to be configured.
 */
public interface ConfigMarker {
}
