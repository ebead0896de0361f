/*
 * Decides on which threads an EventBus may be used: ANY allows every thread, MAIN only the main
 * Looper's thread.
 */
package com.obvivik.tablet.billing;

import android.os.Looper;

public interface BusThreadPolicy {

    void enforce(EventBus bus);

    BusThreadPolicy ANY = new BusThreadPolicy() {
        @Override
        public void enforce(EventBus bus) {
        }
    };

    BusThreadPolicy MAIN = new BusThreadPolicy() {
        @Override
        public void enforce(EventBus bus) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Event bus " + bus + " accessed from non-main thread " + Looper.myLooper());
            }
        }
    };
}
