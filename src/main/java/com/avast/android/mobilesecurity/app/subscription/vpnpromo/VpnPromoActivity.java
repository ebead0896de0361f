/*
 * Hosts VpnPromoFragment as its single pane, with start as the launch helper; the ad consent hook
 * is overridden with an empty body, so it does nothing here.
 */
package com.avast.android.mobilesecurity.app.subscription.vpnpromo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.mobilesecurity.base.SinglePaneActivity;

public class VpnPromoActivity extends SinglePaneActivity {

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void showAdConsentIfNeeded() {
    }

    @Override
    protected Fragment createFragment() {
        return new VpnPromoFragment();
    }

    public static void start(Context context) {
        Intent i = new Intent(context, VpnPromoActivity.class);
        // Starting from a non-Activity context needs NEW_TASK; CLEAR_TOP finishes the activities
        // above an existing instance.
        if(!(context instanceof Activity)){
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }
}
