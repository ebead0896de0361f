/*
 * Maps a duration literal to a Period value by parsing it with DurationParser and checking the
 * days and months of the result.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.model.Period;

import javax.xml.datatype.Duration;

public class LicensePeriodParser {

    /**
     * V závislosti na typu licence vrací délku konkrétní periody v enumu
     *
     * @see Period
     */
    public static Period parse(String literal) {
        BillingLog.log.verbose("License Period: '%s'", literal);
        // Null, empty and unparsable literals all give Period.NONE rather than an error.
        if (literal == null || literal.isEmpty())
            return Period.NONE;

        DurationParser dp = new DurationParser();
        Duration d = dp.newDuration(literal);
        // The checks run in order and each looks at a single field, so the first field that
        // matches decides the result. A literal parsed as 3 months matches none of the checks and
        // gives OTHER.
        if (d == null)
            return Period.NONE;
        else if (d.getDays() == 7)
            return Period.WEEK;
        else if (d.getDays() == 14)
            return Period.TWO_WEEKS;
        else if (d.getMonths() == 1)
            return Period.MONTH;
        else if (d.getMonths() == 6)
            return Period.SIX_MONTHS;
        else if (d.getMonths() == 12)
            return Period.YEAR;
        else
            return Period.OTHER;
    }

}
