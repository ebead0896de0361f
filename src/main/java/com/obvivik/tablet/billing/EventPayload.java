/*
 * The sale a TrackableEvent reports: its kind (e.g. "purchase"), the amount and the transaction id.
 */
package com.obvivik.tablet.billing;

public class EventPayload {

    private final String type;
    private double value;
    private String transactionId;

    public EventPayload(String type) {
        this.type = type;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
