/*
 * Binds the three views of VpnPromoFragment from a source view when constructed and clears them on
 * unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of the wrong type
 * fails at binding time with a message naming the field.
 */
package com.avast.android.mobilesecurity.app.subscription.vpnpromo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class VpnPromoFragment_ViewBinding implements Unbinder {
  private VpnPromoFragment target;

  public VpnPromoFragment_ViewBinding(VpnPromoFragment target, View source) {
    this.target = target;

    target.mKeepBasics = Utils.findRequiredViewAsType(source, R.id.btn_interstitial_remove_ads_continue, "field 'mKeepBasics'", Button.class);
    target.mShowUpgrades = Utils.findRequiredViewAsType(source, R.id.btn_interstitial_remove_ads, "field 'mShowUpgrades'", Button.class);
    target.mVpnPromoItems = Utils.findRequiredViewAsType(source, R.id.interstitial_vpn_items_layout, "field 'mVpnPromoItems'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VpnPromoFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeepBasics = null;
    target.mShowUpgrades = null;
    target.mVpnPromoItems = null;
  }
}
