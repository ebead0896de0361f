/*
 * The browser history cleaner screen (route 31): one BrowserHistoryCleanerFragment.
 */
package com.avast.android.mobilesecurity.app.browsercleaning;

import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class BrowserHistoryCleanerActivity extends SinglePaneActivity {

    @Override
    protected Fragment createFragment() {
        return new BrowserHistoryCleanerFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
