/*
 * Burger event types start with the product's own prefix: prefixEventTypes returns a copy of the
 * given type path whose first element is that prefix (the burger_product_event_type_prefix
 * integer resource).
 */
package com.avast.android.mobilesecurity.util;

import android.content.Context;

import com.obvivik.tablet.R;

import java.util.Arrays;

public final class EventTypeHelper {

    private EventTypeHelper() {
    }

    public static int[] prefixEventTypes(Context context, int... eventTypes) {
        int[] types = Arrays.copyOf(eventTypes, eventTypes.length);
        if (types.length > 0) {
            types[0] = context.getResources().getInteger(R.integer.burger_product_event_type_prefix);
        }
        return types;
    }
}
