/*
 * Binds the performance notification fragment's views with ButterKnife: the constructor fills its
 * four switch fields from the inflated view by id. unbind clears those fields and the stored
 * target. The fragment creates this binding in onCreateView and releases it once in onDestroyView.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class SettingsPerformanceNotificationFragment_ViewBinding implements Unbinder {
  private SettingsPerformanceNotificationFragment target;

  public SettingsPerformanceNotificationFragment_ViewBinding(
      SettingsPerformanceNotificationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not a
    // SwitchRowMultiLine, so a layout that drops a row fails as soon as the view is created.
    target.mChargingBoosterNotification = Utils.findRequiredViewAsType(source, R.id.settings_notifications_charging_booster_notification, "field 'mChargingBoosterNotification'", SwitchRowMultiLine.class);
    target.mTaskKillerNotification = Utils.findRequiredViewAsType(source, R.id.settings_notifications_task_killer_notification, "field 'mTaskKillerNotification'", SwitchRowMultiLine.class);
    target.mLowBatteryAlertNotification = Utils.findRequiredViewAsType(source, R.id.settings_notifications_low_battery_alert_notification, "field 'mLowBatteryAlertNotification'", SwitchRowMultiLine.class);
    target.mJunkScanNotification = Utils.findRequiredViewAsType(source, R.id.settings_notifications_junk_scan_notification, "field 'mJunkScanNotification'", SwitchRowMultiLine.class);
  }

  @Override
  public void unbind() {
    SettingsPerformanceNotificationFragment target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChargingBoosterNotification = null;
    target.mTaskKillerNotification = null;
    target.mLowBatteryAlertNotification = null;
    target.mJunkScanNotification = null;
  }
}
