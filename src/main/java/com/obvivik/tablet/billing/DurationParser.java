package com.obvivik.tablet.billing;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

/**
 * Reads an ISO 8601 duration literal such as "P1M" or "P7D".
 */
public class DurationParser {

    /**
     * @return the duration, or null when the literal is not one
     */
    public Duration newDuration(String literal) {
        try {
            return DatatypeFactory.newInstance().newDuration(literal);
        } catch (DatatypeConfigurationException | IllegalArgumentException | NullPointerException e) {
            BillingLog.log.warn("Not a duration: '%s'", literal);
            return null;
        }
    }
}
