/*
 * Butter Knife view binding for SettingsAppLockingFragment: the constructor looks up two ActionRow
 * views in the given root view and assigns them to the fragment's fields, and unbind clears them
 * so the fragment stops holding the destroyed view tree.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRow;

public class SettingsAppLockingFragment_ViewBinding implements Unbinder {
  private SettingsAppLockingFragment target;

  public SettingsAppLockingFragment_ViewBinding(SettingsAppLockingFragment target, View source) {
    this.target = target;

    target.mLockingSettings = Utils.findRequiredViewAsType(source, R.id.settings_locking, "field 'mLockingSettings'", ActionRow.class);
    target.mAppLockingTimeoutSettings = Utils.findRequiredViewAsType(source, R.id.settings_app_locking_timeout, "field 'mAppLockingTimeoutSettings'", ActionRow.class);
  }

  @Override
  public void unbind() {
    SettingsAppLockingFragment target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockingSettings = null;
    target.mAppLockingTimeoutSettings = null;
  }
}
