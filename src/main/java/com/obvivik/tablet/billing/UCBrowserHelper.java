/*
 * URL bar lookup for the browser com.UCMobile.intl.
 */
package com.obvivik.tablet.billing;

public class UCBrowserHelper extends WebShieldAccessibilityNodeHelper {

    private static final String[] URL_BAR_IDS = {"com.UCMobile.intl:id/url"};

    @Override
    protected String[] getUrlBarViewIds() {
        return URL_BAR_IDS;
    }
}
