package com.obvivik.tablet.billing;

/**
 * A marker interface.
 */
public interface FflMarker {
}
