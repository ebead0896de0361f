package com.obvivik.tablet.billing;

/**
 * Told about the offers the billing library loads, when enabled.
 */
public interface OffersListener {

    void onOffersEvent(OffersEvent offersEvent);

    boolean isEnabled();
}
