package com.obvivik.tablet.billing;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Controls connection states of managed objects.
 */
public interface ConnectionController {
    /**
     * A listener which gets notified when the connection is established.
     */
    public interface ConnectionListener {
        /**
         * Connection has been established.
         */
        void onConnected();
    }

    /**
     * Check whether the connection has been established.
     *
     * @return true if the connection has been established. Otherwise false
     */
    boolean isReady();

    /**
     * Initiate connecting process.
     */
    void connect();

    /**
     * Initiate connection process to support activity resolution.
     */
    void connectForActivity(Activity activity, int requestCode);

    /**
     * Initiate connection process to support fragment resolution.
     */
    void connectForFragment(Fragment fragment, int requestCode);

    /**
     * Retry connecting process.
     */
    void retry();

    /**
     * Cancel connection process.
     */
    void cancel();

    /**
     * Reset the controller.
     */
    void reset();

    /**
     * Disconnect from the service.
     */
    void disconnect();
}
