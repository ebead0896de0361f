/*
 * Binds and releases the four promo item views of a DrawerPromoImpl. The constructor finds each
 * required DrawerXPromoItem by id under source and assigns it to the matching field, throwing if
 * one is missing. unbind() sets those fields to null again.
 */
package com.avast.android.mobilesecurity.app.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.sidedrawer.DrawerXPromoItem;

public class DrawerPromoImpl_ViewBinding implements Unbinder {
  private DrawerPromoImpl mTarget;

  public DrawerPromoImpl_ViewBinding(DrawerPromoImpl target, View source) {
    this.mTarget = target;

    target.mPromoAcl = Utils.findRequiredViewAsType(source, R.id.drawer_promo_acl, "field 'mPromoAcl'", DrawerXPromoItem.class);
    target.mPromoSvpn = Utils.findRequiredViewAsType(source, R.id.drawer_promo_svpn, "field 'mPromoSvpn'", DrawerXPromoItem.class);
    target.mPromoAcx = Utils.findRequiredViewAsType(source, R.id.drawer_promo_acx, "field 'mPromoAcx'", DrawerXPromoItem.class);
    target.mPromoGal = Utils.findRequiredViewAsType(source, R.id.drawer_promo_gal, "field 'mPromoGal'", DrawerXPromoItem.class);
  }

  @Override
  public void unbind() {
    DrawerPromoImpl target = this.mTarget;
    // A second call throws, which is why DrawerPromoImpl unbinds only while mBound is true.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mPromoAcl = null;
    target.mPromoSvpn = null;
    target.mPromoAcx = null;
    target.mPromoGal = null;
  }
}
