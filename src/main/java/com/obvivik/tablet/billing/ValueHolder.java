/*
 * The value a push condition compares against, as the push configuration gives it; a
 * ConditionResolver reads it and compares it with its own state using the condition's operator.
 */
package com.obvivik.tablet.billing;

public final class ValueHolder {

    private final String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
