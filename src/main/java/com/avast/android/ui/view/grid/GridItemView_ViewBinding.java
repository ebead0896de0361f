/*
 * Connects a GridItemView to the child views and drawable its annotated fields need. The
 * constructor looks up each child by id in the inflated view and stores it in the matching field,
 * failing through ButterKnife if a view is missing or has the wrong type. unbind reverses this
 * once and clears the view references.
 */
package com.avast.android.ui.view.grid;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.billing.R;

public class GridItemView_ViewBinding implements Unbinder {
  private GridItemView target;

  public GridItemView_ViewBinding(GridItemView target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.grid_info, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.grid_icon, "field 'mIcon'", ImageView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.grid_title, "field 'mSubtitle'", TextView.class);
    target.mCheckboxSimple = Utils.findRequiredViewAsType(source, R.id.grid_check_simple, "field 'mCheckboxSimple'", CheckBox.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.grid_check, "field 'mCheckbox'", CheckBox.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.grid_overlay, "field 'mOverlay'", ViewGroup.class);
    target.mLayoutCheckboxSimple = Utils.findRequiredViewAsType(source, R.id.layout_checkbox_simple, "field 'mLayoutCheckboxSimple'", ViewGroup.class);
    target.mCheckboxSimpleLayoutBackground = Utils.findRequiredView(source, R.id.checkbox_background, "field 'mCheckboxSimpleLayoutBackground'");
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout_bottom, "field 'mBottomLayout'", ViewGroup.class);
    // The drawable is loaded from the view's context through ContextCompat, not found in the view
    // tree.
    target.mOverlayNormal = ContextCompat.getDrawable(source.getContext(), R.drawable.ui_grid_overlay_normal);
  }

  @Override
  public void unbind() {
    GridItemView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mSubtitle = null;
    target.mCheckboxSimple = null;
    target.mCheckbox = null;
    target.mOverlay = null;
    target.mLayoutCheckboxSimple = null;
    target.mCheckboxSimpleLayoutBackground = null;
    // mOverlayNormal is a drawable, not a view, and is left assigned.
    target.mBottomLayout = null;
  }
}
