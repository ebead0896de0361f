/*
 * Binds the recycler view and empty-state text of a CommandHistoryFragment by id, and clears both
 * fields in unbind. Both ids must be present in the inflated layout with these types, or the
 * constructor throws.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class CommandHistoryFragment_ViewBinding implements Unbinder {
  private CommandHistoryFragment target;

  public CommandHistoryFragment_ViewBinding(CommandHistoryFragment target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.antitheft_command_history_recycler, "field 'vRecyclerView'", RecyclerView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.antitheft_command_history_empty, "field 'vEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    CommandHistoryFragment target = this.target;
    // Unbinding twice throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vEmpty = null;
  }
}
