/*
 * Binds the fragment's four switch rows from its inflated layout and clears them again.
 * ButterKnife.bind in the fragment's onCreateView creates it, and the fragment keeps it as the
 * Unbinder called from onDestroyView.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class SettingsWifiNetworkingNotificationFragment_ViewBinding implements Unbinder {
  private SettingsWifiNetworkingNotificationFragment target;

  public SettingsWifiNetworkingNotificationFragment_ViewBinding(
      SettingsWifiNetworkingNotificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is not a SwitchRowMultiLine, so a layout change surfaces at bind time.
    target.mOccasionalWifiNotificationsRow = Utils.findRequiredViewAsType(source, R.id.settings_notifications_occasional_wifi_notifications, "field 'mOccasionalWifiNotificationsRow'", SwitchRowMultiLine.class);
    target.mNewWifiWarningNotificationRow = Utils.findRequiredViewAsType(source, R.id.settings_new_wifi_warning_notification, "field 'mNewWifiWarningNotificationRow'", SwitchRowMultiLine.class);
    target.mWifiSpeedCheckNotification = Utils.findRequiredViewAsType(source, R.id.settings_notifications_wifi_speed_check_notification, "field 'mWifiSpeedCheckNotification'", SwitchRowMultiLine.class);
    target.mAutoScanRow = Utils.findRequiredViewAsType(source, R.id.settings_notifications_autoscan_network, "field 'mAutoScanRow'", SwitchRowMultiLine.class);
  }

  @Override
  public void unbind() {
    SettingsWifiNetworkingNotificationFragment target = this.target;
    // Makes unbind one-shot: a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment once unbind returns.
    this.target = null;

    target.mOccasionalWifiNotificationsRow = null;
    target.mNewWifiWarningNotificationRow = null;
    target.mWifiSpeedCheckNotification = null;
    target.mAutoScanRow = null;
  }
}
