package com.avast.android.feed.internal.device.di;

import android.content.Context;

/**
 * Holds the feed's device-state component; it is made on first use.
 */
public class ParamsComponentHolder {

    // transient: the conditions holding it are read from the card JSON, which never names these
    private final transient Context context;
    private transient ParamsComponent component;

    public ParamsComponentHolder(Context context) {
        this.context = context;
    }

    public synchronized ParamsComponent getComponent() {
        if (component == null) {
            component = new ParamsComponent(context);
        }
        return component;
    }
}
