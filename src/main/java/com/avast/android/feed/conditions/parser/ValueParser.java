package com.avast.android.feed.conditions.parser;

import java.util.StringTokenizer;

/**
 * Reads the values of a condition's value text one by one; values are separated by commas.
 */
public abstract class ValueParser<T> {

    private final StringTokenizer tokenizer;

    protected ValueParser(String input) {
        tokenizer = new StringTokenizer(input == null ? "" : input, ",");
    }

    protected StringTokenizer getTokenizer() {
        return tokenizer;
    }

    public boolean hasNextValue() {
        return tokenizer.hasMoreTokens();
    }

    /**
     * @return the next value, or null when there is none or it can't be read
     */
    public abstract T nextValue();
}
