/*
 * Connects a BasicSwitchItem to its inflated row. The constructor looks up the switch, pro
 * variant, title, subtitle and extra-value views by id and sends item_container clicks to the
 * holder's onItemClicked. unbind clears those fields and the click listener and works only once.
 * ParentSwitchItem's binding extends this class and calls this constructor first.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class SettingsListAdapter$BasicSwitchItem_ViewBinding implements Unbinder {
  private SettingsListAdapter.BasicSwitchItem target;

  private View itemContainer;

  public SettingsListAdapter$BasicSwitchItem_ViewBinding(
      final SettingsListAdapter.BasicSwitchItem target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing, so every layout used with this holder must
    // contain all five ids and item_container.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'mSwitch'", SwitchCompat.class);
    target.mItemPro = Utils.findRequiredView(source, R.id.item_pro_variant, "field 'mItemPro'");
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemSubTitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'mItemSubTitle'", TextView.class);
    target.mItemExtraValue = Utils.findRequiredViewAsType(source, R.id.item_extra_value, "field 'mItemExtraValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onItemClicked'");
    itemContainer = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is cleared; a second unbind
    // finds null and throws.
    SettingsListAdapter.BasicSwitchItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mItemPro = null;
    target.mItemTitle = null;
    target.mItemSubTitle = null;
    target.mItemExtraValue = null;

    // Removing the listener stops later clicks from reaching a holder whose fields are now null.
    itemContainer.setOnClickListener(null);
    itemContainer = null;
  }
}
