/*
 * Burger event whose type is the base path prefixed for the context, with the caller's index
 * passed at position 2, so a single class serves every index value.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.mobilesecurity.util.EventTypeHelper;

/**
 * Event with the given index set at position 2 of the event type.
 */
public class IndexedTemplateEvent extends TemplateBurgerEvent {

    private static final int[] eventPath = {0, 51, 0};

    public IndexedTemplateEvent(Context context, int index) {
        super(TemplateBurgerEvent.builder().eventType(buildEventPath(context, index)));
    }

    private static int[] buildEventPath(Context context, int index) {
        int[] typedEventPath = EventTypeHelper.prefixEventTypes(context, eventPath);
        typedEventPath = com.avast.android.burger.event.EventUtils.withValueAt(index, typedEventPath, 2);
        return typedEventPath;
    }
}
