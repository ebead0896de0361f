/*
 * Binds the notifications fragment's views with ButterKnife: the constructor finds each row by id
 * in the inflated view and stores it in the fragment's field. unbind clears those fields again.
 * Each binding can be unbound only once, so the fragment makes a new one for every view it
 * creates.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class SettingsNotificationsFragment_ViewBinding implements Unbinder {
  private SettingsNotificationsFragment target;

  public SettingsNotificationsFragment_ViewBinding(SettingsNotificationsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name appears in that error.
    target.mRealtimeProtection = Utils.findRequiredViewAsType(source, R.id.settings_notifications_realtime_protection, "field 'mRealtimeProtection'", ActionRow.class);
    target.mPerformance = Utils.findRequiredViewAsType(source, R.id.settings_notifications_performance, "field 'mPerformance'", ActionRow.class);
    target.mWifiNetworking = Utils.findRequiredViewAsType(source, R.id.settings_notifications_wifi_networking, "field 'mWifiNetworking'", ActionRow.class);
    target.mDataUsageAlerts = Utils.findRequiredViewAsType(source, R.id.settings_notifications_data_usage_alerts, "field 'mDataUsageAlerts'", ActionRow.class);
    target.mPromotions = Utils.findRequiredViewAsType(source, R.id.settings_notifications_promotions, "field 'mPromotions'", SwitchRowMultiLine.class);
  }

  @Override
  public void unbind() {
    SettingsNotificationsFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRealtimeProtection = null;
    target.mPerformance = null;
    target.mWifiNetworking = null;
    target.mDataUsageAlerts = null;
    target.mPromotions = null;
  }
}
