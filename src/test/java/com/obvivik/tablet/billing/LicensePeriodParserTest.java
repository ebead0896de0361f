package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;

import com.avast.android.sdk.billing.model.Period;

import org.junit.Test;

/** An offer's period literal becomes the period its price is shown per. */
public class LicensePeriodParserTest {

    @Test
    public void knownPeriodsAreRecognised() {
        assertEquals(Period.WEEK, LicensePeriodParser.parse("P7D"));
        assertEquals(Period.TWO_WEEKS, LicensePeriodParser.parse("P14D"));
        assertEquals(Period.MONTH, LicensePeriodParser.parse("P1M"));
        assertEquals(Period.SIX_MONTHS, LicensePeriodParser.parse("P6M"));
        assertEquals(Period.YEAR, LicensePeriodParser.parse("P12M"));
    }

    @Test
    public void otherOrBadLiteralsAreNotGuessed() {
        assertEquals(Period.OTHER, LicensePeriodParser.parse("P3M"));
        assertEquals(Period.NONE, LicensePeriodParser.parse("monthly"));
        assertEquals(Period.NONE, LicensePeriodParser.parse(""));
        assertEquals(Period.NONE, LicensePeriodParser.parse(null));
    }
}
