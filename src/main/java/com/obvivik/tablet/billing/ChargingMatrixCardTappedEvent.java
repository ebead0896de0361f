/*
 * Feed event for a tap on the charging matrix card, with the button as detail.
 */
package com.obvivik.tablet.billing;

public class ChargingMatrixCardTappedEvent extends FeedEvent {

    public ChargingMatrixCardTappedEvent(String button) {
        super("charging_matrix_card_tapped", button);
    }
}
