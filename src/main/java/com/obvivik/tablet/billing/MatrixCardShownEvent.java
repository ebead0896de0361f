/*
 * Feed event whose detail is the colon-joined header array; isLoggable always returns false.
 */
package com.obvivik.tablet.billing;

public class MatrixCardShownEvent extends FeedEvent {

    public MatrixCardShownEvent(String[] header1) {
        super("matrix_card_shown", header1);
    }

    @Override
    public boolean isLoggable() {
        return false;
    }
}
