/*
 * Event whose type array is built once per construction. The static helper hands three things to
 * EventUtils.withValueAt: the value, the thresholds array prefixed for the context, and the
 * position 2. The resulting builder then goes to the superclass constructor.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.burger.event.TemplateBurgerEvent;

public class AdConsentBurgerEvent extends TemplateBurgerEvent {

    private static final int[] thresholds = new int[]{25, 50, 0};

    public AdConsentBurgerEvent(Context context, int value) {
        super(TemplateBurgerEvent.builder().eventType(buildBurgerValues(context, value)));
    }

    private static int[] buildBurgerValues(Context context, int value) {
        return com.avast.android.burger.event.EventUtils.withValueAt(
                value,
                com.avast.android.mobilesecurity.util.EventTypeHelper.prefixEventTypes(context, thresholds),
                2);
    }
}
