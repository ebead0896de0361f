package com.avast.android.urlinfo;

/**
 * Checked exception thrown by the UrlInfo engine.
 */
public class UrlInfoException extends Exception {

    /**
     * Checked, so callers of initialize and reinitialize must catch or declare it.
     */
    public UrlInfoException(final String detailMessage) {
        super(detailMessage);
    }
}
