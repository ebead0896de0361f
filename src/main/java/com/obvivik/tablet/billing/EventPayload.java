/*
 * The e-commerce part of a trackable event: its type (for example "purchase"), the value and the
 * transaction id.
 */
package com.obvivik.tablet.billing;

public class EventPayload {

    private final String type;
    private double value;
    private String transactionId;

    public EventPayload(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
