/*
 * Connects a DrawerFragment to the views of its inflated drawer layout and later releases them.
 * The constructor looks up each required view by id under the source view, checks its class, and
 * stores it straight into the fragment's package-visible fields. unbind() clears those same
 * fields, so the fragment stops referring to views it no longer shows. The constructor runs once
 * after the layout exists, and unbind() may follow at most once.
 */
package com.avast.android.mobilesecurity.app.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.sidedrawer.DrawerItem;

/**
 * Implements Unbinder, whose single unbind() undoes every assignment the constructor made.
 */
public final class DrawerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind() sets this to null and uses it to detect a
   * second call.
   */
  private DrawerFragment mTarget;

  /**
   * source must contain every id listed below. A missing id, or a view of another class, makes
   * findRequiredViewAsType throw, and the quoted field text names the failing field. Fields
   * assigned before the failure keep their views.
   */
  public DrawerFragment_ViewBinding(DrawerFragment target, View source) {
    this.mTarget = target;

    target.mDrawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'mDrawerContent'", ViewGroup.class);
    target.mDrawerXpromo = Utils.findRequiredViewAsType(source, R.id.drawer_xpromo, "field 'mDrawerXpromo'", ViewGroup.class);
    target.mLogoContainer = Utils.findRequiredViewAsType(source, R.id.drawer_logo_container, "field 'mLogoContainer'", ViewGroup.class);
    // The only plain TextView bound here. The other views are ViewGroup containers or DrawerItem
    // entries.
    target.mTrialCountDown = Utils.findRequiredViewAsType(source, R.id.drawer_trial_days_left, "field 'mTrialCountDown'", TextView.class);
    target.mRemoveAdsItem = Utils.findRequiredViewAsType(source, R.id.drawer_remove_ads, "field 'mRemoveAdsItem'", DrawerItem.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.drawer_home, "field 'mHome'", DrawerItem.class);
    target.mAppLockingItem = Utils.findRequiredViewAsType(source, R.id.drawer_app_locking, "field 'mAppLockingItem'", DrawerItem.class);
    target.mAntiTheftItem = Utils.findRequiredViewAsType(source, R.id.drawer_anti_theft, "field 'mAntiTheftItem'", DrawerItem.class);
    target.mVpnItem = Utils.findRequiredViewAsType(source, R.id.drawer_vpn, "field 'mVpnItem'", DrawerItem.class);
    target.mCallFilterItem = Utils.findRequiredViewAsType(source, R.id.drawer_call_filter, "field 'mCallFilterItem'", DrawerItem.class);
    target.mFirewallItem = Utils.findRequiredViewAsType(source, R.id.drawer_firewall, "field 'mFirewallItem'", DrawerItem.class);
    target.mNetworkScanItem = Utils.findRequiredViewAsType(source, R.id.drawer_network_scan, "field 'mNetworkScanItem'", DrawerItem.class);
    target.mNetworkSpeedCheckItem = Utils.findRequiredViewAsType(source, R.id.drawer_wifi_speed_check, "field 'mNetworkSpeedCheckItem'", DrawerItem.class);
    target.mPhotoVaultItem = Utils.findRequiredViewAsType(source, R.id.drawer_vault, "field 'mPhotoVaultItem'", DrawerItem.class);
    target.mAppInsightsItem = Utils.findRequiredViewAsType(source, R.id.drawer_app_insights, "field 'mAppInsightsItem'", DrawerItem.class);
    target.mPowerSaveItem = Utils.findRequiredViewAsType(source, R.id.drawer_power_save, "field 'mPowerSaveItem'", DrawerItem.class);
    target.mIgnoredIssuesItem = Utils.findRequiredViewAsType(source, R.id.drawer_ignored_issues, "field 'mIgnoredIssuesItem'", DrawerItem.class);
    target.mMyAvastItem = Utils.findRequiredViewAsType(source, R.id.drawer_my_avast, "field 'mMyAvastItem'", DrawerItem.class);
    target.mSupportItem = Utils.findRequiredViewAsType(source, R.id.drawer_item_support, "field 'mSupportItem'", DrawerItem.class);
    target.mSettingsItem = Utils.findRequiredViewAsType(source, R.id.drawer_settings, "field 'mSettingsItem'", DrawerItem.class);
    // Collects the same sixteen DrawerItem views again, so each entry is the same object as its
    // single field above. The list order differs from the field order: call filter comes before
    // VPN, and ignored issues comes last rather than after power save. Code that walks mItems sees
    // this sequence.
    target.mItems = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.drawer_remove_ads, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_home, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_app_locking, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_anti_theft, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_call_filter, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_vpn, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_my_avast, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_firewall, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_network_scan, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_wifi_speed_check, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_vault, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_app_insights, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_power_save, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_item_support, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_settings, "field 'mItems'", DrawerItem.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_ignored_issues, "field 'mItems'", DrawerItem.class));
  }

  /**
   * Releases the bindings. It must be called at most once per binding.
   */
  @Override
  public void unbind() {
    DrawerFragment target = this.mTarget;
    // A second call finds mTarget already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the fragment once unbinding
    // starts.
    this.mTarget = null;

    target.mDrawerContent = null;
    target.mDrawerXpromo = null;
    target.mLogoContainer = null;
    target.mTrialCountDown = null;
    target.mRemoveAdsItem = null;
    target.mHome = null;
    target.mAppLockingItem = null;
    target.mAntiTheftItem = null;
    target.mVpnItem = null;
    target.mCallFilterItem = null;
    target.mFirewallItem = null;
    target.mNetworkScanItem = null;
    target.mNetworkSpeedCheckItem = null;
    target.mPhotoVaultItem = null;
    target.mAppInsightsItem = null;
    target.mPowerSaveItem = null;
    target.mIgnoredIssuesItem = null;
    target.mMyAvastItem = null;
    target.mSupportItem = null;
    target.mSettingsItem = null;
    // The list is dropped as a whole rather than entry by entry. Every single field is also null,
    // so none of these fields lead to the drawer items any more.
    target.mItems = null;
  }
}
