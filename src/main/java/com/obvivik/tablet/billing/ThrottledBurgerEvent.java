/*
 * Burger event built from the product event type prefix resource; getInterval gives the time
 * interval at which it is meant to be sent.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.obvivik.tablet.R;
import com.avast.android.burger.event.TemplateBurgerEvent;

import java.util.concurrent.TimeUnit;

/**
 * Burger event created with the product event type prefix and a time interval.
 *
 */
public class ThrottledBurgerEvent extends TemplateBurgerEvent {

    /**
     * A positive value here takes precedence; null, zero or a negative value falls back to the
     * built-in intervals.
     */
    private static Long cachedInterval = null;

    /**
     * 8 hours is 28,800,000 ms; the alternative below, 5 minutes, is 300,000 ms.
     */
    private static final long defaultInterval = TimeUnit.HOURS.toMillis(8);
    private static final long debugInterval = TimeUnit.MINUTES.toMillis(5);

    /**
     * @param context Application context.
     */
    public ThrottledBurgerEvent(Context context) {
        super(TemplateBurgerEvent.builder().eventType(new int[]{context.getResources().getInteger(R.integer.burger_product_event_type_prefix), 0, 6}));
    }

    public static long getInterval() {
        if (cachedInterval != null && cachedInterval > 0) {
            return cachedInterval;
        } else {
            return "dev".equals("tabletVendorBackendProd") ? debugInterval : defaultInterval;
        }
    }

}
