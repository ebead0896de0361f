package com.ixvozo.ui.badge;

import android.content.Context;

/**
 * The store of the launcher badge (counter, triggers' and alarms' states).
 */
public class BadgeStorageFactory {

    public BadgeStore create(Context context) {
        return new BadgeStore(context);
    }
}
