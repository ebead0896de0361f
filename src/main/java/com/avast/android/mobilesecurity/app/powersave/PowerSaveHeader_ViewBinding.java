/*
 * Fills PowerSaveHeader's four view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.avast.android.mobilesecurity.app.powersave;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public final class PowerSaveHeader_ViewBinding implements Unbinder {
  private PowerSaveHeader target;

  /**
   * Each lookup fails immediately if the id is missing or the view has another type, rather than
   * leaving a null field.
   */
  public PowerSaveHeader_ViewBinding(PowerSaveHeader target, View source) {
    this.target = target;

    target.mWarningSwitch = Utils.findRequiredViewAsType(source, R.id.power_save_warning_switch_item, "field 'mWarningSwitch'", SwitchRowMultiLine.class);
    target.mAutoPowerSaveSwitch = Utils.findRequiredViewAsType(source, R.id.power_save_auto_save_switch_item, "field 'mAutoPowerSaveSwitch'", SwitchRowMultiLine.class);
    target.mSettingsItem = Utils.findRequiredView(source, R.id.power_save_settings_item, "field 'mSettingsItem'");
    target.mActivateButton = Utils.findRequiredViewAsType(source, R.id.power_save_activate_button, "field 'mActivateButton'", Button.class);
  }

  @Override
  public void unbind() {
    PowerSaveHeader target = this.target;
    // Unbinding is one-shot; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWarningSwitch = null;
    target.mAutoPowerSaveSwitch = null;
    target.mSettingsItem = null;
    target.mActivateButton = null;
  }
}
