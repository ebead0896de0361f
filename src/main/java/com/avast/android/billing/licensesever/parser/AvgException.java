package com.avast.android.billing.licensesever.parser;

/**
 * A licence key could not be read; the code says why (3: a segment is missing).
 */
public class AvgException extends Exception {

    private final long code;

    public AvgException(long code) {
        super("Licence key error " + code);
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
