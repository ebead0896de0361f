/*
 * Connects a Toolbar's title and subtitle fields to TextViews in its inflated layout and clears
 * them on unbind; created by ButterKnife.bind(this) in Toolbar.
 */
package com.avast.android.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class Toolbar_ViewBinding implements Unbinder {
  private Toolbar target;

  public Toolbar_ViewBinding(Toolbar target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Toolbar target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
