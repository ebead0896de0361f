/*
 * Burger event with no payload; its type is the fixed base path run through
 * EventTypeHelper.prefixEventTypes for the given context at construction.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.mobilesecurity.util.EventTypeHelper;

/**
 * Simple Burger event with the prefixed event type {0, 0, 13}.
 */
public class ContextParamEvent extends TemplateBurgerEvent {

    private static final int[] eventPath = {0, 0, 13};

    public ContextParamEvent(Context context) {
        super(TemplateBurgerEvent.builder().eventType(EventTypeHelper.prefixEventTypes(context, eventPath)));
    }
}
