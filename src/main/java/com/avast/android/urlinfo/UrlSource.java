/*
 * Where a checked URL came from: the browser whose address bar the web shield read it from.
 */
package com.avast.android.urlinfo;

public enum UrlSource {
    CHROME_M,
    OPERA,
    FIREFOX,
    UC_BROWSER,
    DOLPHIN
}
