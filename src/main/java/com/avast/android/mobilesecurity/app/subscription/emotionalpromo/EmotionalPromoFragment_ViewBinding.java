/*
 * Looks up the promo fragment's four views by id in the inflated layout and assigns them to its
 * fields, and unbind clears them again. findRequiredViewAsType fails, naming the quoted field, if
 * an id is missing or has another view type, so the layout must contain all four.
 */
package com.avast.android.mobilesecurity.app.subscription.emotionalpromo;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class EmotionalPromoFragment_ViewBinding implements Unbinder {
  private EmotionalPromoFragment target;

  public EmotionalPromoFragment_ViewBinding(EmotionalPromoFragment target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.interstitial_emo_scroll_container, "field 'mScrollView'", ScrollView.class);
    target.mRemoveAdsButton = Utils.findRequiredViewAsType(source, R.id.btn_interstitial_remove_ads, "field 'mRemoveAdsButton'", Button.class);
    target.mContinueWithAds = Utils.findRequiredViewAsType(source, R.id.btn_interstitial_remove_ads_continue, "field 'mContinueWithAds'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_interstitial_remove_ads_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EmotionalPromoFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently
    // clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mRemoveAdsButton = null;
    target.mContinueWithAds = null;
    target.mTitle = null;
  }
}
