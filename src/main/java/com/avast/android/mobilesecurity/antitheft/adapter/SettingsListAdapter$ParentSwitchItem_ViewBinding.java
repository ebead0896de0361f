/*
 * Adds ParentSwitchItem's click wiring on top of BasicSwitchItem's bindings. The super constructor
 * fills the shared fields and sets a listener on item_container; this constructor sets another
 * one, which replaces the first. Both call onItemClicked, which resolves to ParentSwitchItem's
 * override.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class SettingsListAdapter$ParentSwitchItem_ViewBinding extends SettingsListAdapter$BasicSwitchItem_ViewBinding {
  private SettingsListAdapter.ParentSwitchItem target;

  private View itemContainer;

  public SettingsListAdapter$ParentSwitchItem_ViewBinding(
      final SettingsListAdapter.ParentSwitchItem target, View source) {
    // Runs first so the inherited fields exist before this class replaces the item_container
    // listener.
    super(target, source);

    this.target = target;

    View view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    itemContainer.setOnClickListener(null);
    itemContainer = null;

    // Runs last, after this class's own state is cleared, and nulls the inherited view fields.
    super.unbind();
  }
}
