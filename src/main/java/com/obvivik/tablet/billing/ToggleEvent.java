/*
 * Burger event with no payload. Its type is the default or alternate path, chosen by
 * shouldUseAlternateTag and prefixed for the context.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.mobilesecurity.util.EventTypeHelper;

/**
 * Event with either the default or the alternate event type.
 */
public class ToggleEvent extends TemplateBurgerEvent {

    private static final int[] defaultPath = {25, 3, 6, 0};
    private static final int[] alternatePath = {25, 3, 7, 0};

    public ToggleEvent(Context context, boolean shouldUseAlternateTag) {
        super(builder().eventType(shouldUseAlternateTag ? EventTypeHelper.prefixEventTypes(context, alternatePath) : EventTypeHelper.prefixEventTypes(context, defaultPath)));
    }
}
