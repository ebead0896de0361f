/*
 * URL bar lookup for the browser com.android.chrome.
 */
package com.obvivik.tablet.billing;

public class ChromeHelper extends WebShieldAccessibilityNodeHelper {

    private static final String[] URL_BAR_IDS = {"com.android.chrome:id/url_bar"};

    @Override
    protected String[] getUrlBarViewIds() {
        return URL_BAR_IDS;
    }
}
