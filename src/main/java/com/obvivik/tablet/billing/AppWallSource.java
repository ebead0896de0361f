/*
 * Tracking event that always passes "app_wall" to TrackingEvent together with the caller's
 * parameter.
 */
package com.obvivik.tablet.billing;

public class AppWallSource extends TrackingEvent {

    /**
     * Private, so instances come only through of.
     */
    private AppWallSource(String param) {
        super("app_wall", param);
    }

    /**
     * Obtains new {@link AppWallSource} instance initialized with passed param.
     */
    public static AppWallSource of(String param) {
        return new AppWallSource(param);
    }
}
