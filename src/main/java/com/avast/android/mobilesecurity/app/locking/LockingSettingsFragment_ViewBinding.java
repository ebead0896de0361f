/*
 * Binds and unbinds the three rows of LockingSettingsFragment. The constructor looks each required
 * view up by id and casts it to its row type, and unbind nulls the fields so the fragment holds no
 * views after its view is gone.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.SwitchRow;

public class LockingSettingsFragment_ViewBinding implements Unbinder {
  private LockingSettingsFragment target;

  public LockingSettingsFragment_ViewBinding(LockingSettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mChangePin = Utils.findRequiredViewAsType(source, R.id.locking_settings_change_pin, "field 'mChangePin'", ActionRow.class);
    target.mChangePattern = Utils.findRequiredViewAsType(source, R.id.locking_settings_change_pattern, "field 'mChangePattern'", ActionRow.class);
    target.mUnlockWithFingerprint = Utils.findRequiredViewAsType(source, R.id.locking_settings_fingerprint, "field 'mUnlockWithFingerprint'", SwitchRow.class);
  }

  @Override
  public void unbind() {
    LockingSettingsFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangePin = null;
    target.mChangePattern = null;
    target.mUnlockWithFingerprint = null;
  }
}
