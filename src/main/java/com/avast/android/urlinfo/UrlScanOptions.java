/*
 * Options of a URL scan through the engine: whether typo-squatted addresses are checked too.
 */
package com.avast.android.urlinfo;

public class UrlScanOptions {

    public final boolean checkTypoSquatting;

    public UrlScanOptions(boolean checkTypoSquatting) {
        this.checkTypoSquatting = checkTypoSquatting;
    }
}
