/*
 * Posted on the bus when the main activity clears its back stack to return to a root screen.
 */
package com.avast.android.mobilesecurity.app.main;

public class MainEvent {

    @Override
    public String toString() {
        return "MainEvent{}";
    }
}
