/*
 * Fills HeaderItem's title view and registers no click handling. Both header layouts are bound
 * through this class, so each must contain item_title.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class SettingsListAdapter$HeaderItem_ViewBinding implements Unbinder {
  private SettingsListAdapter.HeaderItem target;

  public SettingsListAdapter$HeaderItem_ViewBinding(SettingsListAdapter.HeaderItem target,
      View source) {
    this.target = target;

    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsListAdapter.HeaderItem target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTitle = null;
  }
}
