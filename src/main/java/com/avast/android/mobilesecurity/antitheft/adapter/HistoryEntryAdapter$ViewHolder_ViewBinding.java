/*
 * Binds vCommand and vDetail of HistoryEntryAdapter.ViewHolder to the txt_command and txt_subtitle
 * views, and nulls them on unbind. Each binding object can be unbound only once.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class HistoryEntryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryEntryAdapter.ViewHolder target;

  public HistoryEntryAdapter$ViewHolder_ViewBinding(HistoryEntryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if a view is missing or not a TextView. The quoted field name is used in
    // that error.
    target.vCommand = Utils.findRequiredViewAsType(source, R.id.txt_command, "field 'vCommand'", TextView.class);
    target.vDetail = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'vDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryEntryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCommand = null;
    target.vDetail = null;
  }
}
