/*
 * Reads date values one token at a time from the input handed to ValueParser, parsing each token
 * with the yyyy-MM-dd pattern in the US locale.
 */
package com.avast.android.feed.conditions.parser;

import com.obvivik.tablet.billing.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateValueParser extends ValueParser<Date> {

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public DateValueParser(String input) {
        super(input);
    }

    @Override
    public Date nextValue() {
        if (hasNextValue()) {
            String dateValue = getTokenizer().nextToken();
            Date date = null;
            try {
                date = dateFormat.parse(dateValue);
            } catch (ParseException e) {
                // A token such as 2020/01/05 does not match the pattern and is only logged. The
                // date stays null, so the caller gets null, and the token is still consumed.
                AppLogger.LOGGER.error("Unable to convert token:'" + dateValue + "' to date");
            }

            return date;
        }

        return null;
    }
}
