package com.obvivik.tablet.billing;

/**
 * Marker interface for callbacks attached to a data source.
 */
public interface Callback {
}
