package com.obvivik.tablet.billing;

/**
 * How a push message's condition compares the app's value with the message's.
 */
public enum ComparisonOperator {
    EQUALS, NOT_EQUALS, LESS_THAN, LESS_THAN_OR_EQUALS, GREATER_THAN, GREATER_THAN_OR_EQUALS
}
