/*
 * URL bar lookup for the browser mobi.mgeek.TunnyBrowser.
 */
package com.obvivik.tablet.billing;

public class DolphinHelper extends WebShieldAccessibilityNodeHelper {

    private static final String[] URL_BAR_IDS = {"mobi.mgeek.TunnyBrowser:id/title"};

    @Override
    protected String[] getUrlBarViewIds() {
        return URL_BAR_IDS;
    }
}
