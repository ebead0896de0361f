/*
 * Exposes the screen-off timeout in milliseconds as a check, write and read trio. -2 serves as the
 * read-failure marker, and setTimeout will not write it.
 */
package com.avast.android.device.settings.value;

public interface TimeoutSettings {

    /**
     * @return <code>true</code> if the screen timeout value
     * ({@link android.provider.Settings.System#SCREEN_OFF_TIMEOUT})
     * can be set (<code>false</code> otherwise))
     */
    boolean isAvailable();

    /**
     * Sets a device inactivity timeout (before the screen turns off)
     *
     * @param timeout the timeout value to be set (in milliseconds)
     */
    boolean setTimeout(int timeout);


    /**
     * @return current screen timeout, or <code>-2</code> if not available.
     */
    int getTimeout();

}
