/*
 * URL bar lookup for the browser org.mozilla.firefox.
 */
package com.obvivik.tablet.billing;

public class FirefoxHelper extends WebShieldAccessibilityNodeHelper {

    private static final String[] URL_BAR_IDS = {"org.mozilla.firefox:id/url_bar_title"};

    @Override
    protected String[] getUrlBarViewIds() {
        return URL_BAR_IDS;
    }
}
