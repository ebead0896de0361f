/*
 * Adds ExtraValueParentSwitchSettingsItem's own click wiring on top of the bindings of
 * ExtraValueSwitchSettingsItem. The super constructor fills the shared fields and sets a click
 * listener on item_container; this constructor then sets another one, which replaces the first
 * because a View holds one OnClickListener. Both listeners call onItemClicked, which resolves to
 * the override in the holder.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class SettingsListAdapter$ExtraValueParentSwitchSettingsItem_ViewBinding extends SettingsListAdapter$ExtraValueSwitchSettingsItem_ViewBinding {
  private SettingsListAdapter.ExtraValueParentSwitchSettingsItem target;

  private View itemContainer;

  public SettingsListAdapter$ExtraValueParentSwitchSettingsItem_ViewBinding(
      final SettingsListAdapter.ExtraValueParentSwitchSettingsItem target, View source) {
    // Runs first so the inherited fields and listener exist before this class replaces the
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
    // Guards on this class's own target; the superclass checks its own field in super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    itemContainer.setOnClickListener(null);
    itemContainer = null;

    // The superclass runs after this class's state is cleared and nulls the shared view fields.
    super.unbind();
  }
}
