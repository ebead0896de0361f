/*
 * Fills a CompoundRow's view fields from an inflated hierarchy and clears them again on unbind.
 * The constructor looks up each id under source. Subtitle and label use optional lookups and may
 * stay null; the other lookups are required and fail when the id is missing or has another type.
 * unbind may run only once per binding.
 */
package com.avast.android.ui.view.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.billing.R;
import com.avast.android.ui.view.list.internal.ProBadgeTextView;

public class CompoundRow_ViewBinding implements Unbinder {
  private CompoundRow target;

  @UiThread
  public CompoundRow_ViewBinding(CompoundRow target, View source) {
    // Kept so that unbind knows which row to clear; set to null there to mark the binding as
    // spent.
    this.target = target;

    target.mIconContainer = Utils.findRequiredViewAsType(source, R.id.compound_row_icon_container, "field 'mIconContainer'", ViewGroup.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.compound_row_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.compound_row_title, "field 'mTitle'", ProBadgeTextView.class);
    target.mSubtitle = Utils.findOptionalViewAsType(source, R.id.compound_row_subtitle, "field 'mSubtitle'", TextView.class);
    target.mLabel = Utils.findOptionalViewAsType(source, R.id.compound_row_label, "field 'mLabel'", TextView.class);
    target.mCompoundButtonContainer = Utils.findRequiredViewAsType(source, R.id.compound_row_compound_button_container, "field 'mCompoundButtonContainer'", ViewGroup.class);
    // Separator and overlay are taken as plain View, so any view type works under those ids.
    target.mSeparator = Utils.findRequiredView(source, R.id.compound_row_separator, "field 'mSeparator'");
    target.mFocusedOverlay = Utils.findRequiredView(source, R.id.compound_row_focused_overlay, "field 'mFocusedOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompoundRow target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconContainer = null;
    target.mIcon = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mLabel = null;
    target.mCompoundButtonContainer = null;
    target.mSeparator = null;
    target.mFocusedOverlay = null;
  }
}
