/*
 * Typed event whose getEventName reports "addToCart"; it also holds a package-level BigDecimal
 * constant equal to one million.
 */
package com.obvivik.tablet.billing;

import java.math.BigDecimal;

/**
 * An event for item or service added to cart in your application.
 */
public class AddToCartEvent extends TypedEvent<AddToCartEvent> {

    static final BigDecimal ONE_MILLION = BigDecimal.valueOf(1000000L);

    @Override
    String getEventName() {
        return "addToCart";
    }
}
