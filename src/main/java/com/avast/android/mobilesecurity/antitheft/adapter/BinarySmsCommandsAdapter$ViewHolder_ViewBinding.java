/*
 * Binds the two TextViews of BinarySmsCommandsAdapter.ViewHolder to the views with ids txt_command
 * and txt_subtitle, and clears them again on unbind.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class BinarySmsCommandsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BinarySmsCommandsAdapter.ViewHolder target;

  public BinarySmsCommandsAdapter$ViewHolder_ViewBinding(BinarySmsCommandsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not a TextView. The quoted
    // field name appears in that error.
    target.vCommand = Utils.findRequiredViewAsType(source, R.id.txt_command, "field 'vCommand'", TextView.class);
    target.vSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'vSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BinarySmsCommandsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCommand = null;
    target.vSubtitle = null;
  }
}
