package com.obvivik.ui.privacy;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Opened from the clear-browsing-history notification (BrowsingHistoryItem): asks to clear the
 * browsing history; closes once it is cleared, or when the user cancels.
 */
public class PrivacyDialogActivity extends FragmentActivity implements ClearHistoryHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new ClearBrowsingHistoryConfirmDialog().show(getSupportFragmentManager());
        }
    }

    @Override
    public void onHistoryCleared() {
        finish();
    }
}
