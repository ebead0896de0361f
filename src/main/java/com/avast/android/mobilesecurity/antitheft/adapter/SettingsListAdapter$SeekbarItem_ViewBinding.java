/*
 * Fills SeekbarItem's title and seek bar fields from its row and registers no click handling.
 * unbind clears both fields and throws IllegalStateException if called twice.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.antitheft.view.LabelSeekBar;

public class SettingsListAdapter$SeekbarItem_ViewBinding implements Unbinder {
  private SettingsListAdapter.SeekbarItem target;

  public SettingsListAdapter$SeekbarItem_ViewBinding(SettingsListAdapter.SeekbarItem target,
      View source) {
    this.target = target;

    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    // findRequiredViewAsType throws when seekbar_wrapper is missing or is not a LabelSeekBar, so
    // part_settings_slider must provide one.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_wrapper, "field 'mSeekBar'", LabelSeekBar.class);
  }

  @Override
  public void unbind() {
    SettingsListAdapter.SeekbarItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTitle = null;
    target.mSeekBar = null;
  }
}
