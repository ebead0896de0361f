/*
 * EULA screen event with three forms: a bare screen action, a screen plus a detail, or a numeric
 * screen turned into a "view" action whose detail is the number, so 2 gives "2".
 */
package com.obvivik.tablet.billing;

public class EulaScreenEvent extends TrackingEvent {

    public EulaScreenEvent(String screen) {
        super("eula_screen", screen);
    }

    public EulaScreenEvent(String screen, String action) {
        super("eula_screen", screen, action);
    }

    public EulaScreenEvent(int screen) {
        super("eula_screen", "view", Integer.toString(screen));
    }
}
