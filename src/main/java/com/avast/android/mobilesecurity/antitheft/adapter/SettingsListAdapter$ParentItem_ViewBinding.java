/*
 * Connects a ParentItem to its row. The constructor finds the title, pro badge and subtitle views
 * by id and sends debounced item_container clicks to onItemClicked. unbind clears the fields and
 * the listener and throws IllegalStateException if called twice.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class SettingsListAdapter$ParentItem_ViewBinding implements Unbinder {
  private SettingsListAdapter.ParentItem target;

  private View itemContainer;

  public SettingsListAdapter$ParentItem_ViewBinding(final SettingsListAdapter.ParentItem target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing, so part_settings_parent must contain these ids
    // and item_container.
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemProBadge = Utils.findRequiredViewAsType(source, R.id.item_pro_badge, "field 'mItemProBadge'", TextView.class);
    target.mItemSubTitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'mItemSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onItemClicked'");
    itemContainer = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a quick double tap
    // runs the action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    SettingsListAdapter.ParentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTitle = null;
    target.mItemProBadge = null;
    target.mItemSubTitle = null;

    itemContainer.setOnClickListener(null);
    itemContainer = null;
  }
}
