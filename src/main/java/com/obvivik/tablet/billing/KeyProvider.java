/*
 * Supplies a single key string through one getter.
 */
package com.obvivik.tablet.billing;

/**
 * Interface describing a provider of key
 */
public interface KeyProvider {

    String getKey();
}
