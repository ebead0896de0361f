/*
 * Connects an ExtraValueSwitchSettingsItem to its row. The constructor finds the switch, subtitle
 * and extra-value views by id and sends debounced item_container clicks to onItemClicked. unbind
 * nulls those fields, removes the listener and throws IllegalStateException if called a second
 * time.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class SettingsListAdapter$ExtraValueSwitchSettingsItem_ViewBinding implements Unbinder {
  private SettingsListAdapter.ExtraValueSwitchSettingsItem target;

  private View itemContainer;

  public SettingsListAdapter$ExtraValueSwitchSettingsItem_ViewBinding(
      final SettingsListAdapter.ExtraValueSwitchSettingsItem target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, so part_settings_default must contain item_switch, item_subtitle,
    // item_extra_value and item_container.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'mSwitch'", SwitchCompat.class);
    target.mItemSubTitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'mItemSubTitle'", TextView.class);
    target.mItemExtraValue = Utils.findRequiredViewAsType(source, R.id.item_extra_value, "field 'mItemExtraValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onItemClicked'");
    itemContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable for clearing after this.target is set to null.
    SettingsListAdapter.ExtraValueSwitchSettingsItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mItemSubTitle = null;
    target.mItemExtraValue = null;

    // Removing the listener keeps clicks from reaching a holder whose views are already cleared.
    itemContainer.setOnClickListener(null);
    itemContainer = null;
  }
}
