/*
 * Binds the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them all again on unbind. Each lookup fails if the view is missing or of the wrong type.
 * A second unbind is rejected.
 */
package com.avast.android.mobilesecurity.app.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public final class InterstitialRemoveAdsFragment_ViewBinding implements Unbinder {
    private InterstitialRemoveAdsFragment target;

    public InterstitialRemoveAdsFragment_ViewBinding(InterstitialRemoveAdsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class. The quoted field name appears in that error.
        target.mRemoveAdsButton = Utils.findRequiredViewAsType(source, R.id.btn_interstitial_remove_ads, "field 'mRemoveAdsButton'", Button.class);
        target.mContinueWithAds = Utils.findRequiredViewAsType(source, R.id.btn_interstitial_remove_ads_continue, "field 'mContinueWithAds'", Button.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_interstitial_remove_ads_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_interstitial_remove_ads_desc, "field 'mTxtDesc'", TextView.class);
        target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.txt_interstitial_remove_ads_privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
        // mClose is a plain View, so no type cast is checked.
        target.mClose = Utils.findRequiredView(source, R.id.img_interstitial_close, "field 'mClose'");
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.img_interstitial_icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        InterstitialRemoveAdsFragment target = this.target;
        // Clearing target first means a second unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRemoveAdsButton = null;
        target.mContinueWithAds = null;
        target.mTxtTitle = null;
        target.mTxtDesc = null;
        target.mPrivacyPolicy = null;
        target.mClose = null;
        target.mIcon = null;
    }
}
