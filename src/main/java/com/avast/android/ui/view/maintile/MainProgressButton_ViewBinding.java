/*
 * Sets and clears the two child fields of MainProgressButton under ButterKnife's Unbinder
 * contract. The constructor finds each id in source and casts it to the field's type. unbind nulls
 * both fields, and each binding object can be unbound only once.
 */
package com.avast.android.ui.view.maintile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.BaseProgressCircle;

public class MainProgressButton_ViewBinding implements Unbinder {
  private MainProgressButton target;

  public MainProgressButton_ViewBinding(MainProgressButton target, View source) {
    this.target = target;

    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.main_progress_button_progress, "field 'mProgressView'", BaseProgressCircle.class);
    target.mActionButton = Utils.findRequiredViewAsType(source, R.id.main_progress_button_button, "field 'mActionButton'", MainActionButton.class);
  }

  @Override
  public void unbind() {
    MainProgressButton target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.mActionButton = null;
  }
}
