package com.obvivik.tablet.billing;

/**
 * The outcome of a call to a store provider.
 */
public enum StoreStatus {
    SUCCESS,
    USER_CANCELLED,
    SERVICE_NOT_AVAILABLE,
    BILLING_NOT_AVAILABLE,
    ITEM_NOT_AVAILABLE,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED,
    ASYNC_IN_PROGRESS,
    KNOWN_ERROR,
    UNKNOWN_ERROR
}
