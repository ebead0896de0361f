/*
 * Sets and clears MainStatusView's title and subtitle fields under ButterKnife's Unbinder
 * contract. The constructor finds each TextView by id in source, and unbind nulls them. Unbinding
 * a second time throws because target is already cleared.
 */
package com.avast.android.ui.view.maintile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class MainStatusView_ViewBinding implements Unbinder {
  private MainStatusView target;

  public MainStatusView_ViewBinding(MainStatusView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.main_status_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.main_status_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
