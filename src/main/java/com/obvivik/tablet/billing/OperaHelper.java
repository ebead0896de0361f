/*
 * URL bar lookup for the browser com.opera.browser.
 */
package com.obvivik.tablet.billing;

public class OperaHelper extends WebShieldAccessibilityNodeHelper {

    private static final String[] URL_BAR_IDS = {"com.opera.browser:id/url_field"};

    @Override
    protected String[] getUrlBarViewIds() {
        return URL_BAR_IDS;
    }
}
