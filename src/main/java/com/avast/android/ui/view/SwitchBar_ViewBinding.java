/*
 * Connects a SwitchBar's title, label and switch fields to views in its inflated layout and clears
 * them on unbind; ButterKnife.bind(this) in SwitchBar creates it.
 */
package com.avast.android.ui.view;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class SwitchBar_ViewBinding implements Unbinder {
  private SwitchBar target;

  public SwitchBar_ViewBinding(SwitchBar target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.switch_bar_title, "field 'mTitle'", TextView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.switch_bar_label, "field 'mLabel'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_bar_switch, "field 'mSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SwitchBar target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLabel = null;
    target.mSwitch = null;
  }
}
