/*
 * Wires a ProgressActionRow's mProgressBar to the view with id action_row_progress_bar on top of
 * the parent row's bindings, failing at bind time if that view is missing.
 */
package com.avast.android.ui.view.list;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.obvivik.tablet.billing.R;

public class ProgressActionRow_ViewBinding extends ActionRow_ViewBinding {
  private ProgressActionRow target;

  public ProgressActionRow_ViewBinding(ProgressActionRow target, View source) {
    super(target, source);

    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.action_row_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProgressActionRow target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;

    super.unbind();
  }
}
