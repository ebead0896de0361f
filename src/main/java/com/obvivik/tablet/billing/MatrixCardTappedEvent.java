/*
 * Feed event for a tap on a matrix card, with the category as detail.
 */
package com.obvivik.tablet.billing;

public class MatrixCardTappedEvent extends FeedEvent {
    public MatrixCardTappedEvent(String category) {
        super("matrix_card_tapped", category);
    }
}
