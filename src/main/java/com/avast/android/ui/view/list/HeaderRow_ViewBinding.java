/*
 * Assigns HeaderRow's view fields from the inflated hierarchy and nulls them on unbind. Every
 * lookup here is required, so the layout must contain all six ids with matching types, and the
 * end-margin spacer must be a support Space.
 */
package com.avast.android.ui.view.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.billing.R;

public class HeaderRow_ViewBinding implements Unbinder {
  private HeaderRow target;

  @UiThread
  public HeaderRow_ViewBinding(HeaderRow target, View source) {
    // Remembered for unbind and cleared there, so a second unbind throws.
    this.target = target;

    target.mEndMarginSpace = Utils.findRequiredViewAsType(source, R.id.header_row_end_margin_space, "field 'mEndMarginSpace'", Space.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_row_title, "field 'mTitle'", TextView.class);
    target.mActionContainer = Utils.findRequiredViewAsType(source, R.id.header_row_action_container, "field 'mActionContainer'", ViewGroup.class);
    target.mActionText = Utils.findRequiredViewAsType(source, R.id.header_row_action_text, "field 'mActionText'", TextView.class);
    target.mActionIcon = Utils.findRequiredViewAsType(source, R.id.header_row_action_icon, "field 'mActionIcon'", ImageView.class);
    // The overlay is typed as plain View, so any view type works under that id.
    target.mFocusedOverlay = Utils.findRequiredView(source, R.id.header_row_focused_overlay, "field 'mFocusedOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEndMarginSpace = null;
    target.mTitle = null;
    target.mActionContainer = null;
    target.mActionText = null;
    target.mActionIcon = null;
    target.mFocusedOverlay = null;
  }
}
