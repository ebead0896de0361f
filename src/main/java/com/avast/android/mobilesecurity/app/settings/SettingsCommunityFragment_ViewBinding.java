/*
 * Butter Knife binding for SettingsCommunityFragment: the constructor looks up the three switch
 * rows and the bottom notice TextView by id in the fragment's root view and assigns them to its
 * fields, throwing if one is missing or has another type. unbind nulls those fields so the
 * fragment releases the destroyed views.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class SettingsCommunityFragment_ViewBinding implements Unbinder {
  private SettingsCommunityFragment target;

  public SettingsCommunityFragment_ViewBinding(SettingsCommunityFragment target, View source) {
    this.target = target;

    target.mCommunityIQ = Utils.findRequiredViewAsType(source, R.id.settings_community_IQ, "field 'mCommunityIQ'", SwitchRowMultiLine.class);
    target.mProductDevelopment = Utils.findRequiredViewAsType(source, R.id.settings_product_development, "field 'mProductDevelopment'", SwitchRowMultiLine.class);
    target.mThirdPartyAnalytics = Utils.findRequiredViewAsType(source, R.id.settings_third_party_analytics, "field 'mThirdPartyAnalytics'", SwitchRowMultiLine.class);
    target.mBottomNotice = Utils.findRequiredViewAsType(source, R.id.settings_bottom_notice, "field 'mBottomNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsCommunityFragment target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommunityIQ = null;
    target.mProductDevelopment = null;
    target.mThirdPartyAnalytics = null;
    target.mBottomNotice = null;
  }
}
