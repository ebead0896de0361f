/*
 * Builds an event of the requested type; buildEventParams hands the type, the configValues array
 * prefixed for the given context, and a fixed 3 to a helper, and the resulting array seeds the
 * parent's builder.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.mobilesecurity.util.EventTypeHelper;

public class ContextBurgerEvent extends TemplateBurgerEvent {

    private final static int[] configValues = {25, 3, 9, 0};

    public ContextBurgerEvent(Context context, int type) {
        super(builder().eventType(buildEventParams(context, type)));
    }

    private static int[] buildEventParams(Context context, int type) {
        return com.avast.android.burger.event.EventUtils.withValueAt(type, EventTypeHelper.prefixEventTypes(context, configValues), 3);
    }
}
