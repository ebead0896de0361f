/*
 * Looks up each bound view of PaginatedPromoMainFragment by id in the inflated root and assigns it
 * to the fragment's fields, and clears them again on unbind. findRequiredView fails when an id is
 * missing, and findRequiredViewAsType also fails when a view has the wrong type, so a layout
 * mismatch shows up when the view is created rather than later. Each field's description string
 * names the field in that failure.
 */
package com.avast.android.mobilesecurity.app.subscription.paginatedpromo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.SimpleViewPagerIndicator;

public class PaginatedPromoMainFragment_ViewBinding implements Unbinder {
  private PaginatedPromoMainFragment target;

  /**
   * Runs from ButterKnife.bind in onCreateView; the target is kept so that unbind can clear the
   * same fragment's fields.
   */
  public PaginatedPromoMainFragment_ViewBinding(PaginatedPromoMainFragment target, View source) {
    this.target = target;

    target.mTouchOverlay = Utils.findRequiredView(source, R.id.promo_touch_overlay, "field 'mTouchOverlay'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.promo_viewpager, "field 'mViewPager'", PaginatedPromoViewPager.class);
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.promo_viewpager_indicator, "field 'mViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_interstitial_remove_ads_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.txt_interstitial_remove_ads_desc, "field 'mDescription'", TextView.class);
    target.mIconBackground = Utils.findRequiredView(source, R.id.promo_icon_background, "field 'mIconBackground'");
    target.mIconBackgroundMask = Utils.findRequiredView(source, R.id.promo_icon_background_mask, "field 'mIconBackgroundMask'");
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.promo_icon, "field 'mIcon'", ImageView.class);
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.txt_promo_privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
    target.mButtonsContainer = Utils.findRequiredViewAsType(source, R.id.promo_buttons_container, "field 'mButtonsContainer'", ViewGroup.class);
    target.mUpgradeButton = Utils.findRequiredViewAsType(source, R.id.btn_interstitial_remove_ads, "field 'mUpgradeButton'", Button.class);
    target.mContinueButton = Utils.findRequiredViewAsType(source, R.id.btn_interstitial_remove_ads_continue, "field 'mContinueButton'", Button.class);
  }

  @Override
  public void unbind() {
    PaginatedPromoMainFragment target = this.target;
    // A second unbind fails instead of silently doing nothing, because the first call cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is what the animation listeners and
    // cancelAnimations rely on not happening before they run.
    target.mTouchOverlay = null;
    target.mViewPager = null;
    target.mViewPagerIndicator = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mIconBackground = null;
    target.mIconBackgroundMask = null;
    target.mIcon = null;
    target.mPrivacyPolicy = null;
    target.mButtonsContainer = null;
    target.mUpgradeButton = null;
    target.mContinueButton = null;
  }
}
