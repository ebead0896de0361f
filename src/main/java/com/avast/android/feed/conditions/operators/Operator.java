package com.avast.android.feed.conditions.operators;

import com.avast.android.feed.conditions.parser.DateValueParser;
import com.avast.android.feed.conditions.parser.NumberValueParser;

import java.util.Date;

/**
 * A comparison of a condition: the device value on the left, the card definition's value on
 * the right. Numbers compare as numbers, dates as dates, anything else as text.
 */
public abstract class Operator {

    /**
     * @return the operator for its text ("==", "!=", "<", "<=", ">", ">=", "in", "not in"), or null
     */
    public static Operator of(String text) {
        if (text == null) {
            return null;
        }
        switch (text.trim().toLowerCase(java.util.Locale.US)) {
            case "=":
            case "==":
            case "eq":
                return new OperatorEquals();
            case "!=":
            case "<>":
            case "ne":
                return new OperatorNotEquals();
            case "<":
            case "lt":
                return new OperatorLessThan();
            case "<=":
            case "le":
                return new OperatorLessThanOrEquals();
            case ">":
            case "gt":
                return new OperatorGreaterThan();
            case ">=":
            case "ge":
                return new OperatorGreaterThanOrEquals();
            case "in":
                return new OperatorIn(String.class);
            case "not in":
            case "notin":
            case "!in":
                return new OperatorNotIn(String.class);
            default:
                return null;
        }
    }

    /**
     * Compares two values of the same kind.
     */
    public boolean eval(Object deviceValue, Object value) {
        if (deviceValue instanceof Number && value instanceof Number) {
            return compared(Double.compare(((Number) deviceValue).doubleValue(), ((Number) value).doubleValue()));
        }
        if (deviceValue instanceof Date && value instanceof Date) {
            return compared(((Date) deviceValue).compareTo((Date) value));
        }
        if (deviceValue instanceof Boolean || value instanceof Boolean) {
            return deviceValue != null && value != null
                    && compared(String.valueOf(deviceValue).compareToIgnoreCase(String.valueOf(value)));
        }
        if (deviceValue == null || value == null) {
            return nullCompared(deviceValue == value);
        }
        return compared(String.valueOf(deviceValue).compareTo(String.valueOf(value)));
    }

    /**
     * Compares the device value with a value given as text, read as the device value's kind.
     */
    public boolean evalUnknownType(Object deviceValue, String value) {
        if (deviceValue instanceof Number) {
            Number number = new NumberValueParser(value).nextValue();
            return number != null && eval(deviceValue, number);
        }
        if (deviceValue instanceof Date) {
            Date date = new DateValueParser(value).nextValue();
            return date != null && eval(deviceValue, date);
        }
        return eval(deviceValue, value);
    }

    /**
     * @param comparison the sign of (device value - value)
     */
    protected abstract boolean compared(int comparison);

    /**
     * The result when a value is missing; only (in)equality can hold.
     */
    protected boolean nullCompared(boolean bothNull) {
        return false;
    }
}
