/*
 * Butter Knife binding for SettingsChargingBoosterFragment: the constructor finds the switch bar,
 * the hint overlay and the two radio rows in the inflated view and stores them in the fragment's
 * fields, failing if a required view is missing or has the wrong type. unbind sets all four fields
 * back to null.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.SwitchBar;
import com.avast.android.ui.view.list.RadioButtonRowMultiLine;

public class SettingsChargingBoosterFragment_ViewBinding implements Unbinder {
  private SettingsChargingBoosterFragment target;

  public SettingsChargingBoosterFragment_ViewBinding(SettingsChargingBoosterFragment target,
      View source) {
    this.target = target;

    target.mSwitchBar = Utils.findRequiredViewAsType(source, R.id.charging_booster_switch_bar, "field 'mSwitchBar'", SwitchBar.class);
    target.mHintOverlay = Utils.findRequiredView(source, R.id.charging_screen_overlay, "field 'mHintOverlay'");
    target.mActivateAlways = Utils.findRequiredViewAsType(source, R.id.settings_charging_booster_activate_always_radio, "field 'mActivateAlways'", RadioButtonRowMultiLine.class);
    target.mActivateWhenScreenOff = Utils.findRequiredViewAsType(source, R.id.settings_charging_booster_activate_when_screen_off_radio, "field 'mActivateWhenScreenOff'", RadioButtonRowMultiLine.class);
  }

  @Override
  public void unbind() {
    SettingsChargingBoosterFragment target = this.target;
    // target doubles as the bound flag: it is nulled below, so a repeated unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchBar = null;
    target.mHintOverlay = null;
    target.mActivateAlways = null;
    target.mActivateWhenScreenOff = null;
  }
}
