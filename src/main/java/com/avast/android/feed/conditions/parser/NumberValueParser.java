/*
 * Reads numeric values one token at a time from the input tokenized by ValueParser. Each token
 * goes through Double.parseDouble, so every result is a Double, even for whole numbers such as 5.
 */
package com.avast.android.feed.conditions.parser;

import com.obvivik.tablet.billing.AppLogger;

public class NumberValueParser extends ValueParser<Number> {

    public NumberValueParser(String input) {
        super(input);
    }

    @Override
    public Number nextValue() {
        // Once the tokenizer has no tokens left, null is returned.
        if (getTokenizer().hasMoreTokens()) {
            String numberValue = getTokenizer().nextToken();
            Double number = null;
            if (numberValue != null) {
                try {
                    number = Double.parseDouble(numberValue);
                } catch (NumberFormatException e) {
                    // A token such as 12abc is logged and null is returned. The token has already
                    // been consumed, so the next call moves on to the following one.
                    AppLogger.LOGGER.error("Unable to convert token:'" + numberValue + "' to number");
                    return null;
                }
            }

            return number;
        }

        return null;
    }

}
