/*
 * Fills PowerSaveSettingsFragment's container and row fields from the inflated layout, and clears
 * them on unbind so the fragment holds no views after onDestroyView.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class PowerSaveSettingsFragment_ViewBinding implements Unbinder {
  private PowerSaveSettingsFragment target;

  /**
   * Every field is required: a missing id or a view of the wrong class makes the lookup fail here.
   * The failure happens during onCreateView rather than later when a listener is attached.
   * ActionRowMultiLine is expected only for the screen timeout row; the others must be
   * SwitchRowMultiLine.
   */
  public PowerSaveSettingsFragment_ViewBinding(PowerSaveSettingsFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.power_save_settings_container, "field 'mContainer'", ViewGroup.class);
    target.mWifiItem = Utils.findRequiredViewAsType(source, R.id.power_save_settings_wifi, "field 'mWifiItem'", SwitchRowMultiLine.class);
    target.mBluetoothItem = Utils.findRequiredViewAsType(source, R.id.power_save_settings_bluetooth, "field 'mBluetoothItem'", SwitchRowMultiLine.class);
    target.mGpsItem = Utils.findRequiredViewAsType(source, R.id.power_save_settings_gps, "field 'mGpsItem'", SwitchRowMultiLine.class);
    target.mMobileDataItem = Utils.findRequiredViewAsType(source, R.id.power_save_settings_mobile_data, "field 'mMobileDataItem'", SwitchRowMultiLine.class);
    target.mAutoSyncItem = Utils.findRequiredViewAsType(source, R.id.power_save_settings_autosync, "field 'mAutoSyncItem'", SwitchRowMultiLine.class);
    target.mAutoBrightnessItem = Utils.findRequiredViewAsType(source, R.id.power_save_settings_auto_brightness, "field 'mAutoBrightnessItem'", SwitchRowMultiLine.class);
    target.mScreenTimeoutItem = Utils.findRequiredViewAsType(source, R.id.power_save_settings_screen_timeout, "field 'mScreenTimeoutItem'", ActionRowMultiLine.class);
    target.mScreenOrientationItem = Utils.findRequiredViewAsType(source, R.id.power_save_settings_screen_orientation, "field 'mScreenOrientationItem'", SwitchRowMultiLine.class);
  }

  @Override
  public void unbind() {
    PowerSaveSettingsFragment target = this.target;
    // target is cleared before the fields, so a second unbind call always throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWifiItem = null;
    target.mBluetoothItem = null;
    target.mGpsItem = null;
    target.mMobileDataItem = null;
    target.mAutoSyncItem = null;
    target.mAutoBrightnessItem = null;
    target.mScreenTimeoutItem = null;
    target.mScreenOrientationItem = null;
  }
}
