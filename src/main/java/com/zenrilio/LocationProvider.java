package com.zenrilio;

import android.os.Bundle;

/**
 * start gives a single answer through the callback. startUpdates keeps updating until stop.
 */
public interface LocationProvider
{
    public interface LocationResultCallback
    {
        /**
         * resultAcquired is false when no location was found.
         */
        void onResult(boolean resultAcquired);
    }

    /**
     * Start a single location update request attempt
     */
    void start();

    /**
     * Starts requesting location at the preferred interval
     *
     * @param interval - preferred minimum interval between location updates
     */
    void startUpdates(long interval);

    /**
     * Stops trying to acquire location and releases requested resources
     */
    void stop();

    /**
     * Sets the callback to be called when the initial location acquisition
     * attempt is complete
     *
     * @param listener - the callback
     */
    void setCallback(LocationResultCallback listener);

    /**
     * Builds a bundle containing location data for including in a command result
     *
     * @return - Bundle containing location data
     */
    Bundle buildBundle();
}
