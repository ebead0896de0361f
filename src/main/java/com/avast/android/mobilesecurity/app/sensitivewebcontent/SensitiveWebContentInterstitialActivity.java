/*
 * Hosts the sensitive-web-content interstitial as a single-pane activity whose only pane is a new
 * SensitiveWebContentInterstitialFragment.
 */
package com.avast.android.mobilesecurity.app.sensitivewebcontent;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class SensitiveWebContentInterstitialActivity extends SinglePaneActivity {
    /**
     * Builds a plain explicit intent with no flags or extras, so a caller using a non-activity
     * context must add a new-task flag itself.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SensitiveWebContentInterstitialActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return new SensitiveWebContentInterstitialFragment();
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
