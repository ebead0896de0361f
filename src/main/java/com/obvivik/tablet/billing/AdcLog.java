/*
 * Holds the shared logger, tagged "adc", for the ADC classes.
 */
package com.obvivik.tablet.billing;

public class AdcLog {
    public static final TaggedLogger LOG = new TaggedLogger("adc");
}
