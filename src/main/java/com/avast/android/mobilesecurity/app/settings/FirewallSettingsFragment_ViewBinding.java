/*
 * Assigns FirewallSettingsFragment's switch field from the required view of its id, and on unbind
 * clears that field and the target; a second unbind throws IllegalStateException.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.view.SwitchRow;

public class FirewallSettingsFragment_ViewBinding implements Unbinder {
  private FirewallSettingsFragment target;

  public FirewallSettingsFragment_ViewBinding(FirewallSettingsFragment target, View source) {
    this.target = target;

    target.mUppermostMode = Utils.findRequiredViewAsType(source, R.id.firewall_settings_uppermost_mode, "field 'mUppermostMode'", SwitchRow.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is reset, so its field can still be
    // cleared.
    FirewallSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUppermostMode = null;
  }
}
