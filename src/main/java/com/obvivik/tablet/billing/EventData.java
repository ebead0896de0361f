/*
 * Holds an event name and its Bundle extras in final fields; only code in this package can
 * construct one.
 */
package com.obvivik.tablet.billing;

import android.os.Bundle;

public class EventData {

    private final String name;
    private final Bundle extras;


    EventData(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    public String getName() {
        return name;
    }

    public Bundle getExtras(){
        return extras;
    }
}
