/*
 * Binds the twelve rows of the main settings layout into the fragment's fields and clears them
 * again in unbind. Unlike the developer popups binding, it attaches no click listeners, because
 * the fragment sets those itself in onViewCreated. The fragment creates it through
 * ButterKnife.bind in onCreateView and calls unbind once from onDestroyView.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRow;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used to reject a second call.
   */
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an ActionRow, so a layout missing
    // any row fails when the view is bound rather than at the first click.
    target.mActivityLog = Utils.findRequiredViewAsType(source, R.id.settings_activity_log, "field 'mActivityLog'", ActionRow.class);
    target.mChargingBooster = Utils.findRequiredViewAsType(source, R.id.settings_charging_booster, "field 'mChargingBooster'", ActionRow.class);
    target.mRealtimeProtection = Utils.findRequiredViewAsType(source, R.id.settings_realtime_protection, "field 'mRealtimeProtection'", ActionRow.class);
    target.mAdFree = Utils.findRequiredViewAsType(source, R.id.settings_ad_free, "field 'mAdFree'", ActionRow.class);
    target.mLockingSettings = Utils.findRequiredViewAsType(source, R.id.settings_locking, "field 'mLockingSettings'", ActionRow.class);
    target.mAppLockingSettings = Utils.findRequiredViewAsType(source, R.id.settings_app_locking, "field 'mAppLockingSettings'", ActionRow.class);
    target.mDataUsageSettings = Utils.findRequiredViewAsType(source, R.id.settings_data_usage, "field 'mDataUsageSettings'", ActionRow.class);
    target.mUpdates = Utils.findRequiredViewAsType(source, R.id.settings_updates, "field 'mUpdates'", ActionRow.class);
    target.mSubscription = Utils.findRequiredViewAsType(source, R.id.settings_subscription, "field 'mSubscription'", ActionRow.class);
    target.mNotifications = Utils.findRequiredViewAsType(source, R.id.settings_notifications, "field 'mNotifications'", ActionRow.class);
    target.mCommunity = Utils.findRequiredViewAsType(source, R.id.settings_community, "field 'mCommunity'", ActionRow.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.settings_about, "field 'mAbout'", ActionRow.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A repeated unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old view hierarchy be released while the fragment survives;
    // the fields stay null until the next bind.
    target.mActivityLog = null;
    target.mChargingBooster = null;
    target.mRealtimeProtection = null;
    target.mAdFree = null;
    target.mLockingSettings = null;
    target.mAppLockingSettings = null;
    target.mDataUsageSettings = null;
    target.mUpdates = null;
    target.mSubscription = null;
    target.mNotifications = null;
    target.mCommunity = null;
    target.mAbout = null;
  }
}
