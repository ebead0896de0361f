package com.obvivik.tablet.billing;

/**
 * Result handler
 */
public interface ResultHandler<R, E> {

    /**
     * Success handler
     */
    void onResult(R result);

    /**
     * Error handler
     */
    void onError(E error);
}
