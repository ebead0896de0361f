package com.obvivik.tablet.billing;

/*
 * Marker interface for a vault implementation
 */
public interface VaultApi {
}
